/*
 * Draws a horizontal meter of ten equal bars with gaps between them, and fills the leading bars in
 * the progress color to show a 0–100 value in tenths. The constructors store the context and then
 * call initAttrs, which creates the paint and reads both colors before any drawing happens.
 * Setting progress rescales the value and invalidates the view so onDraw repaints it. A per-id
 * cache for child view lookups is also kept.
 */
package com.dalritro.pipi.wallpaper.widget.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder

class ChargeProgressView : FrameLayout {

        val views = mutableMapOf<Int, View>()


        private var context: Context
        /**
         * 进度条颜色
         * */
        private var progressColor = 0
        /**
         * 进度条背景颜色
         * */
        private var backgroundColor = 0

        private var paint: Paint? = null

        /***
         * 进度
         */
        var progress: Int = 0
                set(progress) {
                        // Stored as a bar count, since integer division drops the remainder: 57
                        // becomes 5 filled bars and 100 becomes all 10.
                        field = progress / 10
                        invalidate()
                }

        @JvmOverloads
        constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
                this.context = context
                initAttrs(attrs)
        }

        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
                this.context = context
                initAttrs(attrs)
        }

        override fun onDraw(canvas: Canvas) {
                super.onDraw(canvas)
                // Ten bars plus nine gaps of a third of a bar make 13 units, so the bars span the
                // whole width: for width 130 each bar is 10 wide, each gap is about 3.33, and the
                // last bar ends at 130.
                val ui = width / 13.0f
                var space = ui / 3.0f
                paint!!.color = backgroundColor
                paint!!.isAntiAlias = true
                for (i in 0..9) {
                        canvas.drawRect(i * ui + i * space, 0f, (i + 1) * ui + i * space, height.toFloat(), paint!!)
                }
                paint!!.color = progressColor
                // Filled bars are drawn over the background bars at the same positions, so only
                // the first progress bars change color.
                for (i in 0 until progress) {
                        canvas.drawRect(i * ui + i * space, 0f, (i + 1) * ui + i * space, height.toFloat(), paint!!)
                }
        }

        /**
         * 初始化属性
         *
         * @param attrs 属性
         */
        fun initAttrs(attrs: AttributeSet?) {
                paint = Paint()
                // A FrameLayout skips onDraw unless told it draws.
                setWillNotDraw(false)
                val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChargeProgressView)
                backgroundColor = typedArray.getColor(0, Color.parseColor(StringDecoder.decode("DnR2Ag93enEE")))
                progressColor = typedArray.getColor(1, Color.parseColor(StringDecoder.decode("DnR2BARwfHUN")))
        }

        /**
         * Call this after children are replaced so that stale cached views are not returned.
         */
        fun clearViewCache() {
                views.clear()
        }

        fun findViewCached(id: Int): View? {
                var cacheView = views[id]
                if (cacheView == null) {
                    cacheView = findViewById(id)
                    // Missing ids are not cached, so later calls look them up again.
                    if (cacheView == null)
                        return null
                    else
                        views[id] = cacheView
                }
                return cacheView
        }


}
