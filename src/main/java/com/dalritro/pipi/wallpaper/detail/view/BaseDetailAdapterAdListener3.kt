/*
 * Wraps an ad shown before a download: each AdShowController callback logs a tracking event,
 * continues to adapter.executeDownload, or refreshes remote config. The adapter, holder and bean
 * are captured at construction, so the download targets the item that triggered the ad.
 */
package com.dalritro.pipi.wallpaper.detail.view

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AdListenerAdapter
import unnamed.AdShowController
import unnamed.EventTracker2
import unnamed.StringDecoder

/**
 * 广告回调, 广告结束后执行下载
 */
class BaseDetailAdapterAdListener3(
    val adapter: BaseDetailAdapter,
    val holder: BaseViewHolder, val bean: WallPaperBean
) : AdListenerAdapter() {
    /**
     * Logs the event first and then downloads. The type value is read from adapter.wallpaperType
     * when the callback runs.
     */
    override fun onPositiveAction(controller: AdShowController) {
        EventTracker2.trackEvent(
            StringDecoder.decode("WlNcXUdXSFZH"),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("yJGx1o2OCR0F"),
                StringDecoder.decode("y42w1L2H0JSz35W8"),
                StringDecoder.decode("yLeD2KCb"),
                StringDecoder.decode("yrCJ1LCN"),
                StringDecoder.decode("yLe11qOD3bmd0aOW"),
                when {
                    // wallpaperType 0 and 1 each map to their own label. Any other value, such as
                    // 2, sends an empty string.
                    adapter.wallpaperType == 0 -> StringDecoder.decode("yLiY17e3")
                    adapter.wallpaperType == 1 -> StringDecoder.decode("xK+p17e3")
                    else -> ""
                })
        )
        adapter.executeDownload(bean, holder)

    }

    /**
     * Only refreshes remote config. No download follows, so a cancel ends the flow here.
     */
    override fun onCancelAction(controller: AdShowController) {
        AppManager.fetchRemoteConfig()
    }

    /**
     * Refreshes config and downloads without logging an event.
     */
    override fun onConfirmAction(controller: AdShowController) {
        AppManager.fetchRemoteConfig()

        adapter.executeDownload(bean, holder)
    }

    /**
     * Logs the event with a different action value and starts no download.
     */
    override fun onExtraAction(controller: AdShowController) {
        EventTracker2.trackEvent(
            StringDecoder.decode("WlNcXUdXSFZH"),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("yJGx1o2OCR0F"),
                StringDecoder.decode("y42w1L2H0JSz35W8"),
                action = StringDecoder.decode("y6mt1LK/"),
                module = StringDecoder.decode("yLe11qOD3bmd0aOW"),
                type = when {
                    adapter.wallpaperType == 0 -> StringDecoder.decode("yLiY17e3")
                    adapter.wallpaperType == 1 -> StringDecoder.decode("xK+p17e3")
                    else -> ""
                })
        )
    }
}
