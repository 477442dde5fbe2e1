/*
 * Listener that calls clearAnimation on its view when an animation ends, ignoring start and repeat
 * events.
 */
package com.dalritro.pipi.wallpaper.base.utils

import android.view.View
import android.view.animation.Animation

/**
 * 描述： 动画结束时清除视图上的动画
 */
internal class ClearAnimationListener(val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        view.clearAnimation()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
