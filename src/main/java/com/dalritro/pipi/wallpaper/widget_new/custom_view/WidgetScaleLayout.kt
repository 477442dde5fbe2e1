/*
 * Shows a widget at a fixed design size scaled to fill whatever size its parent gives it. Children
 * are measured and laid out at the widget size that getWidgetSize returns. The view itself keeps
 * the size its parent gave. dispatchDraw scales the canvas by the ratio of the two sizes and
 * stores that ratio in scaleX and scaleY. dispatchTouchEvent divides touch coordinates by the same
 * stored ratio, so touches that arrive before the first draw use a ratio of 1.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import unnamed.StringDecoder
import unnamed.WidgetSizeUtils

/**
 * 可根据指定的尺寸进行缩放，使界面完整展示。
 *
 */
class WidgetScaleLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(context, attr, defStyleAttr) {
    /**
     * When true, dispatchTouchEvent returns false at once and no child receives the event.
     */
    var forceInterceptTouchEvent: Boolean = false
    private var scaleX = 1f
    private var scaleY = 1f
    /**
     * Set only by setForceWidgetSize, and cleared by the category setter, so it takes precedence
     * only until category is next assigned.
     */
    private var widgetSizeOverride: IntArray? = null
    var category: String = StringDecoder.decode("Xl9RXVs=")
        // 这里外部调整了分类的时候，也要把 强制尺寸 字段重置掉
        set(value) {
            field = value
            widgetSizeOverride = null
        }
    var onWindowVisibilityChangedListener: OnWindowVisibilityChangedListener? = null

    private fun getWidgetSize(): IntArray {
        // An override set by setForceWidgetSize wins; otherwise the size comes from
        // WidgetSizeUtils for the current category.
        return widgetSizeOverride ?: WidgetSizeUtils.getPaddingDimensOrDefault(context, category)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        val (childWidth, childHeight) = getWidgetSize()
        if (canvas == null) return
        // Example: a 300x150 view over a 150x150 widget gives scaleX 2 and scaleY 1, so children
        // drawn at widget size fill the view.
        scaleX = width * 1f / childWidth
        scaleY = height * 1f / childHeight
        canvas.save()
        canvas.scale(scaleX, scaleY)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    /**
     * 把触摸坐标按缩放比例换算回子视图的坐标后再分发
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (forceInterceptTouchEvent) {
            return false
        }
        if (ev == null) {
            return false
        }
        // Maps view coordinates back into widget coordinates; with scale 2, a touch at x 100
        // reaches children at x 50.
        val touchX = ev.x / scaleX
        val touchY = ev.y / scaleY
        // 复制一份 MotionEvent 来处理
        val copy = MotionEvent.obtain(ev)
        // Only the copy is moved, so the caller's event keeps its original coordinates.
        copy.setLocation(touchX, touchY)
        val result = super.dispatchTouchEvent(copy)
        copy.recycle() // 不要忘记回收副本
        return result
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (forceInterceptTouchEvent) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val (childWidth, childHeight) = getWidgetSize()
        // Right and bottom are replaced with the widget size, so FrameLayout positions children
        // inside a box of widget size rather than the view's own bounds.
        super.onLayout(
            changed, left, top,
            left + childWidth, top + childHeight
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val (childWidth, childHeight) = getWidgetSize()
        // 保留父布局给出的尺寸，测量完子视图后作为自身尺寸
        val originalWidthSpec = widthMeasureSpec
        val originalHeightSpec = heightMeasureSpec
        // Only the size part of each spec is kept, so the view takes that number whatever the mode
        // is, including AT_MOST or UNSPECIFIED.
        val (originalWidth, originalHeight) = listOf(
            MeasureSpec.getSize(originalWidthSpec),
            MeasureSpec.getSize(originalHeightSpec)
        )
        // 子视图按小组件的原始尺寸测量
        val paddingWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY)
        val paddingHeightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
        super.onMeasure(paddingWidthSpec, paddingHeightSpec)
        // 自身尺寸还原为父布局给出的 size
        setMeasuredDimension(originalWidth, originalHeight)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // The listener runs after the framework has handled the change.
        onWindowVisibilityChangedListener?.onWindowVisibilityChanged(visibility)
    }

    fun setForceWidgetSize(size: IntArray) {
        // Category is assigned first because its setter clears the override; in the reverse order
        // the new size would be lost at once.
        category = StringDecoder.decode("Xl9RXVs=")
        widgetSizeOverride = size
    }

    fun interface OnWindowVisibilityChangedListener {

        fun onWindowVisibilityChanged(visibility: Int)
    }

    ///////////////////////////////////////////////////////////////////////////
    // 实现：findViewById
    ///////////////////////////////////////////////////////////////////////////

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * 清除缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 查找View，有缓存
     */
    fun findCachedViewById(id: Int): View? {
        // Returning from inside getOrPut means a missing id is not cached and is searched for
        // again next time; found views stay cached until clearViewCache, even if they leave the
        // hierarchy.
        return viewCache.getOrPut(id) {
            findViewById<View>(id) ?: return null
        }
    }
}
