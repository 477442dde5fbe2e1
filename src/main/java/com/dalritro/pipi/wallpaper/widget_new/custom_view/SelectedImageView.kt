/*
 * Image view that outlines itself with a black rounded-rectangle stroke while it is selected.
 * onSizeChanged rebuilds clipPath from the current size and the pipi_dp_8 radius. onDraw strokes
 * that path after the image is drawn, and the path is never used to clip the image itself.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2

class SelectedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val clipPath = Path()

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = context.getDimensionPixelSize2(R.dimen.pipi_dp_4).toFloat()
    }

    // --- 视图ID缓存 ---
    @JvmField
    var viewCache = mutableMapOf<Int, View>()

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Drawn after super.onDraw so the outline sits on top of the image; toggling isSelected
        // through setSelected triggers the redraw.
        if (isSelected) {
            canvas?.drawPath(clipPath, borderPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Resetting makes a resize replace the outline rather than add a second one.
        clipPath.reset()
        // 注意：这里给的是宽高（w,h），不是半径！
        clipPath.addRoundRect(
            RectF(0f, 0f, w * 1f, h * 1f),
            context.getDimensionPixelSize2(R.dimen.pipi_dp_8).toFloat(),
            context.getDimensionPixelSize2(R.dimen.pipi_dp_8).toFloat(),
            Path.Direction.CW
        )
    }

    // =================================================================================
    // 公共方法
    // =================================================================================

    fun clearViewCache() {
        viewCache.clear()
    }

    fun getCachedView(viewId: Int): View? {
        // A miss returns null without caching, so the same id is looked up again on the next call.
        return viewCache.getOrPut(viewId) { findViewById(viewId) ?: return null }
    }
}
