/*
 * Settles scroll conflicts between this list and its parent by toggling the parent's permission to
 * intercept touches. On down it claims the gesture. Once the move from the down point passes the
 * touch slop, it keeps a mostly horizontal drag while it can still scroll that way. It releases a
 * vertical drag or one at either horizontal end. Up and cancel always release, and every event
 * still passes to normal RecyclerView dispatch.
 */
package com.dalritro.pipi.wallpaper.home

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class HorizontalScrollRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var lastX = 0f
    private var lastY = 0f
    private var downX = 0f
    private var downY = 0f
    private var touchSlop = 0

    init {
        // The platform's minimum drag distance in pixels; moves shorter than this leave the
        // earlier decision in place.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastX = downX
                lastY = downY
                // 先假设滑动冲突，让父容器不拦截事件
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Both offsets are measured from the down point, so direction is judged over the
                // whole gesture rather than the last step.
                val moveX = ev.x - downX
                val moveY = ev.y - downY
                val curX = ev.x
                val curY = ev.y
                // 比较横竖滑动的距离
                if (abs(moveX) > touchSlop || abs(moveY) > touchSlop) {
                    if (abs(moveX) > abs(moveY)) {
                        // 判断左右滑动
                        if (canScrollHorizontally(if (moveX > 0) -1 else 1)) {
                            // 表示在横向上正常的响应滑动事件，不允许父容器滑动
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // 表示已经滑动到最左边或者最右边，允许父容器滑动
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    } else {
                        // 允许父容器滑动
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_UP -> {

                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
