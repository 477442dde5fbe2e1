/*
 * Makes a text view breathe: startPulse loops a ValueAnimator over 100, 105, 100 in 1500 ms
 * forever, and every frame turns the value into a scale on both axes. A single animator field is
 * shared by startPulse, getAnim, setAnim and detach, which cancels it. Child views found by id are
 * kept in a cache map.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * AppCompatTextView 的呼吸特效实现。
 */
class BoomTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    private var animator: ValueAnimator? = null
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    fun clearCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        // Null results return immediately and are never stored in the map.
        return viewCache.getOrPut(id) { this.findViewById(id) ?: return null }
    }

    fun startPulse() {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(100f, 105f, 100f).apply {
            addUpdateListener {
                applyPulseScale(this@BoomTextView, it)
            }
            duration = 1500L
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    private fun applyPulseScale(targetView: View, valueAnimator: ValueAnimator?) {
        // For example, a frame value of 102.5 becomes a scale of 1.025 on both axes.
        val value = valueAnimator?.animatedValue as Float
        val scale = value / 100f
        targetView.scaleX = scale
        targetView.scaleY = scale
    }

    fun getAnim(): ValueAnimator? {
        return animator
    }

    fun setAnim(animator: ValueAnimator?) {
        this.animator = animator
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }
}
