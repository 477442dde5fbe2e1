/*
 * Draws a circular progress ring: a full background circle, a clockwise arc from the top for the
 * progress, a round dot that caps the end of the arc, and optional centered text. The constructors
 * store the context before initAttrs reads colors, stroke width and boldness and creates the paint
 * that onDraw depends on. Setting progress or text updates the state and invalidates the view so
 * it redraws. All geometry comes from the width alone, so the ring is centered only when the view
 * is square. Child view lookups are also cached by id.
 */
package com.dalritro.pipi.wallpaper.widget.custom

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder

class CircleProgressView : FrameLayout {

        /**
         * 原型宽度
         */
        private var strokeWidth = 0

        /**
         * 字体大小
         */
        private var textSize = 0f

        /**
         * 字体是否设置为粗体
         */
        private var bold = false

        private var primaryColor = 0

        /**
         * 剩余值
         */
        private var spareValue = 0

        /**
         * 设置进度条显示文字内容
         */
        var text: String? = null
            set(text) {
                field = text
                invalidate()
            }
        /**
         * 进度条颜色
         */
        private var progressColor = 0

        /**
         * 字体颜色
         * 接受用户使用
         */
        private var textColor = 0

        /**
         * 进度条背景颜色
         */
        private var backgroundColor = 0

        /**
         * 心走的角度
         */
        private var sweepAngle = 0

        private var context: Context

        /**
         * 进度条画笔
         */
        private var paint: Paint? = null

        /***
         * 进度值
         */
        var progress = 0
            set(progress) {
                // Values above 100 clamp to a full turn. Otherwise the angle is scaled with
                // integer math, so 25 gives 90 degrees and 33 gives 118.
                if (progress > MAX_PROGRESS) {
                    field = 100
                    sweepAngle = 360
                } else {
                    field = progress
                    sweepAngle = 360 * progress / 100
                }
                invalidate()
            }

        val views = mutableMapOf<Int, View>()

        @JvmOverloads
        constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
                this.context = context
                initAttrs(attrs)
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
                this.context = context
                initAttrs(attrs)
        }

        companion object{
                /**
                 * 最大进度
                 */
                private const val MAX_PROGRESS = 100
        }

        @SuppressLint("DrawAllocation")
        override fun onDraw(canvas: Canvas) {
                super.onDraw(canvas)
                val center = width / 2
                // The radius is inset by half the stroke so the ring's outer edge meets the view
                // edge: width 200 and stroke 10 give center 100 and radius 95.
                val radius = center - strokeWidth / 2

                paint!!.color = backgroundColor
                paint!!.strokeWidth = strokeWidth.toFloat()
                paint!!.style = Paint.Style.STROKE
                paint!!.isAntiAlias = true
                canvas.drawCircle(center.toFloat(), center.toFloat(), radius.toFloat(), paint!!)
                paint!!.color = progressColor
                val rectF = RectF((center - radius).toFloat(), (center - radius).toFloat(), (center + radius).toFloat(), (center + radius).toFloat())
                // Starts at -90 degrees, which is the top, and sweeps clockwise by sweepAngle.
                canvas.drawArc(rectF, -90f, sweepAngle.toFloat(), false, paint!!)
                // Rotating to the arc's end angle and then moving out by the radius places a dot
                // with a diameter equal to the stroke width at that point. The restore call undoes
                // this transform before the next steps.
                canvas.save()
                paint!!.style = Paint.Style.FILL
                canvas.translate(center.toFloat(), center.toFloat())
                canvas.rotate((sweepAngle - 90).toFloat())
                canvas.translate(radius.toFloat(), 0f)
                canvas.drawCircle(0f, 0f, strokeWidth.toFloat() / 2, paint!!)
                canvas.restore()
                // This translation is left in place, so the text coordinates below are relative to
                // the circle's center.
                canvas.translate(center.toFloat(), center.toFloat())
                paint!!.strokeWidth = 0f
                paint!!.color = textColor
                if (bold) paint!!.typeface = Typeface.DEFAULT_BOLD
                if (!TextUtils.isEmpty(text)) {
                        // Longer text gets smaller type: radius 95 with "50%" gives a size of
                        // about 31.7.
                        textSize = radius / text!!.length.toFloat()
                        paint!!.textSize = textSize
                        val textWidth = paint!!.measureText(text)
                        // The text is centered horizontally by shifting it left by half its
                        // measured width, and placing the baseline half the text size below center
                        // roughly centers it vertically.
                        canvas.drawText(text!!, -textWidth / 2, (textSize / 2).toFloat(), paint!!)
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
                // Attribute indices map as follows: 0 primary color, 1 stroke width, 2 background,
                // 3 progress color, 4 bold and 5 text color. Missing attributes fall back to the
                // defaults given.
                val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar)
                backgroundColor = typedArray.getColor(2, Color.parseColor(StringDecoder.decode("DgAEAwZ1ewYN")))
                primaryColor = typedArray.getColor(0, resources.getColor(R.color.blue))
                progressColor = typedArray.getColor(3, Color.parseColor(StringDecoder.decode("DnR2AwZ1ewYN")))
                bold = typedArray.getBoolean(4, false)
                textColor = typedArray.getColor(5, Color.BLACK)
                // The default stroke is 4dp converted to pixels.
                strokeWidth = typedArray.getDimensionPixelOffset(1, ConvertUtils.dp2px(4f))
                typedArray.recycle()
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
                        // A lookup that finds nothing is not cached and is tried again on the next
                        // call.
                        if (cacheView == null)
                                return null
                        else
                                views[id] = cacheView
                }
                return cacheView
        }
}
