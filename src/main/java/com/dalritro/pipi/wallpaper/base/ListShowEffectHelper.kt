package com.dalritro.pipi.wallpaper.base

import com.airbnb.lottie.LottieAnimationView

/** Plays a list item's appear effect once per item; an item bound again shows still. */
object ListShowEffectHelper {
    private val shown = HashSet<Any>()

    fun playShowEffect(view: LottieAnimationView, item: Any) {
        if (shown.add(item)) view.playAnimation() else view.cancelAnimation()
    }

    fun playEffect(view: LottieAnimationView, item: Any) = playShowEffect(view, item)
}
