package com.dalritro.pipi.wallpaper.detail

import unnamed.AdListenerAdapter
import unnamed.AdShowController
import unnamed.StatsHelper

/**
 * Runs the callback on close, show and click; load only reports stats and failure does nothing, so
 * the callback never fires then.
 */
class AdCallbackAdapter(private val callback: () -> Unit) : AdListenerAdapter() {
    override fun onAdClosed(ad: AdShowController) {
        callback.invoke()
    }

    /**
     * A single ad may reach the callback more than once, since shown, clicked and closed each
     * invoke it.
     */
    override fun onAdShown(ad: AdShowController) {
        StatsHelper.report()
        callback.invoke()
    }

    override fun onAdClicked(ad: AdShowController) {
        StatsHelper.report()
        callback.invoke()
    }

    override fun onAdLoaded(ad: AdShowController) {
        StatsHelper.report()
    }

    override fun onAdFailed(ad: AdShowController) {
    }
}
