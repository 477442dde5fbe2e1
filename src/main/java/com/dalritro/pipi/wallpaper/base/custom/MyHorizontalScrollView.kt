/*
 * A horizontal scroll view that, on every touch event, tells its parent not to intercept before
 * normal dispatch, so an enclosing scrolling container cannot claim the horizontal swipes.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class MyHorizontalScrollView : HorizontalScrollView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : this(context, null)

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        //阻止父布局拦截触摸事件，避免横向滑动冲突
        this.parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }
}
