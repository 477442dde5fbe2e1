package com.dalritro.pipi.wallpaper.widget_new.custom_view.airpods

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.blankj.utilcode.util.ClickUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2
import unnamed.StringDecoder

/**
 * Airpods动态弹窗View
 */
class AirpodsPopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val airpodsView by lazy { findViewById<AirpodsView>(R.id.airpodsView) }

    private var onDismissListener: OnDismissListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_airpods_pop, this)
        airpodsView.setOnClickListener { onAirpodsClick(it) }
        setOnClickListener { dismiss() }
    }

    /**
     * 设置airpods点击
     */
    fun setAirpodsViewClickListener(listener: OnClickListener) {
        ClickUtils.applySingleDebouncing(airpodsView, listener)
    }

    /**
     * 设置airpods View样式
     */
    fun setAirpodsStyle(style: String) {
        airpodsView.setAirpodsStyle(style)
    }

    /**
     * 展示
     */
    fun show() {
        animateShow()
    }

    /**
     * 设置耳机电量
     */
    fun setBattery(value: Int, isCharging: Boolean) {
        airpodsView.setBattery(value, isCharging)
    }

    /**
     * 设置耳机名称
     */
    fun setName(name: String) {
        airpodsView.setName(name)
    }

    /**
     * 消失
     */
    fun dismiss(animate: Boolean = false) {
        animateDismiss(animate)
    }

    /**
     * 消失：animate为true时直接回调，否则先播放消失动画
     */
    private fun animateDismiss(animate: Boolean) {
        if (animate) {
            onDismissListener?.onDismiss()
        } else {
            ObjectAnimator.ofFloat(airpodsView, StringDecoder.decode(""), 0f, context.getDimensionPixelSize2(R.dimen.pipi_dp_360).toFloat()).apply {
                duration = 300
                startDelay = 10
                interpolator = AccelerateDecelerateInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {}
                    override fun onAnimationEnd(animation: Animator?) {
                        onDismissListener?.onDismiss()
                    }

                    override fun onAnimationCancel(animation: Animator?) {}
                    override fun onAnimationStart(animation: Animator?) {}
                })
                start()
            }
        }
    }

    /**
     * 展示动画
     */
    private fun animateShow() {
        ObjectAnimator.ofFloat(airpodsView, StringDecoder.decode(""), context.getDimensionPixelSize2(R.dimen.pipi_dp_360).toFloat() * 2, 0f)
                .apply {
                    duration = 300
                    startDelay = 10
                    interpolator = AccelerateDecelerateInterpolator()
                    start()
                }
    }

    private fun onAirpodsClick(v: View) {
        // 拦截点击，避免触发外层的消失
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    fun getOnDismissListener(): OnDismissListener? {
        return onDismissListener
    }

    fun setOnDismissListener(onDismissListener: OnDismissListener?) {
        this.onDismissListener = onDismissListener
    }
}
