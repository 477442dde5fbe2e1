/*
 * A FrameLayout that keeps its ancestors from intercepting any touch gesture it receives, and
 * remembers child lookups by id in a map. findCachedViewById fills the map on first lookup, and
 * clearCache empties it so that the next lookup searches the view tree again.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * 自定义的FrameLayout
 *
 */

class SuperFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    @JvmField
    var cachedViews: MutableMap<Int, View> = mutableMapOf()

    // 禁止父布局拦截触摸事件
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // This is requested on every dispatched event, starting with ACTION_DOWN, so no ancestor
        // gets a chance to take over the gesture partway through.
        this.parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    fun clearCache() {
        cachedViews.clear()
    }

    fun findCachedViewById(viewId: Int): View? {
        var view = cachedViews[viewId]
        // Only hits are stored, so an id that is not found returns null and is searched again on
        // every call.
        if (view == null) {
            view = findViewById<View>(viewId)
            if (view != null) {
                cachedViews[viewId] = view
            }
        }
        return view
    }

}
