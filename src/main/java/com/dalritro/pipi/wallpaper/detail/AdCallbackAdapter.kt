package com.dalritro.pipi.wallpaper.detail

import unnamed.AdListenerAdapter
import unnamed.AdShowController
import unnamed.StatsHelper

/**
 * Runs the callback once, on the first of close, show and click; load only reports stats and failure does nothing, so
 * the callback never fires then.
 */
class AdCallbackAdapter(private val callback: () -> Unit) : AdListenerAdapter() {
    private var fired = false

    private fun fireOnce() {
        if (fired) return
        fired = true
        callback.invoke()
    }

    override fun onAdClosed(ad: AdShowController) {
        fireOnce()
    }

    /**
     * Shown, clicked and closed each try to invoke the callback, but a single ad reaches it only
     * once.
     */
    override fun onAdShown(ad: AdShowController) {
        StatsHelper.report()
        fireOnce()
    }

    override fun onAdClicked(ad: AdShowController) {
        StatsHelper.report()
        fireOnce()
    }

    override fun onAdLoaded(ad: AdShowController) {
        fired = false
        StatsHelper.report()
    }

    override fun onAdFailed(ad: AdShowController) {
    }
}
