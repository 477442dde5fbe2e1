/*
 * Draws outlined clock text by running the parent's onDraw twice per frame. The first pass uses a
 * stroke-style paint in the stroke color, and the second pass uses a fill paint in the original
 * text color. The fill therefore sits on top of the outline. The stroke color and width come from
 * XML attributes, defaulting to black and the pipi_dp_2 dimension.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2

/**
 * 支持文字描边的 TextClock
 *
 */
class WidgetStrokeTextClock @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = -1
) : WidgetTextClock(context, attrs, defStyle) {
    private var strokeWidth = getDimensionPixelSize2(context, R.dimen.pipi_dp_2)
    private var strokeColor = Color.BLACK

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.WidgetStrokeTextClock)
            // Indexes 0 and 1 are positions in the WidgetStrokeTextClock styleable array, not
            // attribute ids.
            strokeColor = typedArray.getColor(0, Color.BLACK)
            strokeWidth = typedArray.getDimensionPixelOffset(
                1,
                getDimensionPixelSize2(context, R.dimen.pipi_dp_2)
            )
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        val textPaint = paint
        // Read before the stroke pass changes the color, so the fill pass can restore it.
        val originalColor = currentTextColor

        // Set to stroke style
        textPaint.style = Paint.Style.STROKE
        textPaint.strokeWidth = strokeWidth.toFloat()
        setTextColor(strokeColor)

        super.onDraw(canvas)

        // Reset to fill style
        textPaint.style = Paint.Style.FILL
        setTextColor(originalColor)

        super.onDraw(canvas)
    }

    ///////////////////////////////////////////////////////////////////////////
    // 实现：findViewById
    ///////////////////////////////////////////////////////////////////////////

    private val viewCache237 = mutableMapOf<Int, View>()

    /**
     * 清除缓存
     */
    override fun clearViewCache() {
        viewCache237.clear()
    }

    /**
     * 查找View，有缓存
     */
    override fun findCachedViewById(id: Int): View? {
        return viewCache237.getOrPut(id) {
            findViewById<View>(id) ?: return null
        }
    }
}
