package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import unnamed.StringDecoder

class DragProgressBar @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    // 视图缓存
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private val strokeWidthPx = ConvertUtils.dp2px(4f).toFloat()
    private val thumbSizePx = ConvertUtils.dp2px(16f).toFloat()
    private val trackColor = Color.parseColor(StringDecoder.decode(""))

    private val progressColor = Color.parseColor(StringDecoder.decode(""))

    private val thumbColor = Color.parseColor(StringDecoder.decode(""))
    private val thumbInnerColor = Color.WHITE
    private val textSizePx = 30f
    private val textColor = Color.WHITE

    private val touchSlop = 10f

    private val labelOffset = 20f
    private val labelPadding = 10f

    private var progressPaint: Paint? = null
    private var thumbOuterPaint: Paint? = null
    private var thumbInnerPaint: Paint? = null
    private var textPaint: Paint? = null
    private var fontMetrics: Paint.FontMetricsInt? = null

    private var trackPath: Path? = null
    private var segmentPath: Path? = null
    private var pathMeasure: PathMeasure? = null

    /**
     * 进度记录
     */
    var progress: Float = 0.5f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 是否在拖动中
     */
    private var dragging = false
    /**
     * 上次触点X坐标
     */
    private var lastTouchX = 0f
    private var thumbRect: RectF? = null
    private val label = StringDecoder.decode("")
    private var progressCallback: ProgressCallback? = null


    init {
        initPaints()
    }

    private fun initPaints() {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeWidth = strokeWidthPx
        }
        thumbOuterPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = thumbColor
        }
        thumbInnerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = thumbInnerColor
        }
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 1f
            style = Paint.Style.FILL
            color = textColor
            textSize = textSizePx
        }
        textPaint?.textAlign = Paint.Align.CENTER
        fontMetrics = textPaint?.fontMetricsInt
        trackPath = Path()
        segmentPath = Path()
        pathMeasure = PathMeasure()
    }

    private fun notifyProgress(canvas: Canvas) {
        val finalProgress = Math.floor((100 * progress).toDouble()).toInt()
        progressCallback?.onProgressChanged(finalProgress)
    }

    private fun measureWidth(widthMeasureSpec: Int): Int {
        var width: Int
        val specMode = MeasureSpec.getMode(widthMeasureSpec)
        val specSize = MeasureSpec.getSize(widthMeasureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            width = specSize
        } else {
            width = Math.min(specSize, 200)
        }
        return width
    }

    /**
     * 绘制进度条
     */
    private fun drawTrack(canvas: Canvas) {
        segmentPath!!.reset()

        // draw background
        progressPaint!!.color = trackColor
        canvas.drawPath(trackPath!!, progressPaint!!)

        // draw foreground
        pathMeasure!!.getSegment(0f, pathMeasure!!.length * progress, segmentPath!!, true)
        progressPaint!!.color = progressColor
        canvas.drawPath(segmentPath!!, progressPaint!!)
    }

    private fun measureHeight(heightMeasureSpec: Int): Int {
        var height: Int
        val specMode = MeasureSpec.getMode(heightMeasureSpec)
        val specSize = MeasureSpec.getSize(heightMeasureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            height = specSize
        } else {
            height = thumbSizePx.toInt()
            if (specMode == MeasureSpec.AT_MOST) {
                height = thumbSizePx.toInt()
            }
        }
        return height
    }

    /**
     * 绘制滑块
     */
    private fun drawThumb(canvas: Canvas) {
        val x = pathMeasure!!.length * progress + thumbSizePx / 2f
        thumbRect = RectF(
            x - thumbSizePx / 2f,
            height / 2f - thumbSizePx / 2f,
            x + thumbSizePx / 2f,
            height / 2f + thumbSizePx / 2f
        )
        canvas.drawCircle(
            thumbRect!!.centerX(),
            thumbRect!!.centerY(),
            thumbSizePx / 2f,
            thumbOuterPaint!!
        )
        canvas.drawCircle(
            thumbRect!!.centerX(),
            thumbRect!!.centerY(),
            thumbSizePx / 2f - ConvertUtils.dp2px(4f),
            thumbInnerPaint!!
        )
    }


    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawTrack(canvas)
        drawThumb(canvas)
        notifyProgress(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            measureWidth(widthMeasureSpec),
            measureHeight(heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        trackPath!!.reset()
        trackPath!!.moveTo(thumbSizePx / 2f, h / 2f)
        trackPath!!.lineTo(w - thumbSizePx / 2f, h / 2f)
        pathMeasure!!.setPath(trackPath, false)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (thumbRect != null && thumbRect!!.contains(event.x, event.y)) {
                    lastTouchX = event.x
                    dragging = true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    var thumbDistance = progress * pathMeasure!!.length + (event.x - lastTouchX)
                    if (thumbDistance < 0) {
                        thumbDistance = 0f
                    } else if (thumbDistance > pathMeasure!!.length) {
                        thumbDistance = pathMeasure!!.length
                    }
                    progress = thumbDistance / pathMeasure!!.length
                    invalidate()
                    lastTouchX = event.x
                }
            }

            MotionEvent.ACTION_UP -> {
                dragging = false
            }
        }
        return dragging
    }

    fun setProgressCallBack(callback: ProgressCallback) {
        progressCallback = callback
    }

    // 清空缓存
    fun clearViewCache() {
        viewCache.clear()
    }

    fun findViewCached(id: Int): View? {
        // 首先检查缓存
        viewCache[id]?.let { return it }

        // 如果缓存中没有，使用原始查找方法
        val view = findViewById<View?>(id)

        // 如果找到了，放入缓存
        view?.let {
            viewCache[id] = it
        }

        return view
    }

    interface ProgressCallback {
        fun onProgressChanged(progress: Int)
    }
}
