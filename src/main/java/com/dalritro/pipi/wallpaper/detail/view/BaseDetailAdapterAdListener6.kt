/*
 * Handles an ad shown before a wallpaper is applied: callbacks log tracking events, refresh remote
 * config, or call adapter.applyWallpaper with the captured holder and bean. Unlike the download
 * listener, its events also carry the current category name and the page info of
 * adapter.mActivity. One callback may chain a second ad.
 */
package com.dalritro.pipi.wallpaper.detail.view

import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AdListenerAdapter
import unnamed.AdShowController
import unnamed.EventTracker2
import unnamed.IntentPageTagHelper
import unnamed.StringDecoder

/**
 * 广告回调, 广告结束后应用壁纸
 */
class BaseDetailAdapterAdListener6(
    val adapter: BaseDetailAdapter,
    val holder: BaseViewHolder, val bean: WallPaperBean
) : AdListenerAdapter() {
        /**
         * Tracks the event before applying the wallpaper, so the event is already sent whatever
         * applyWallpaper then does.
         */
        override fun onPositiveAction(controller: AdShowController) {
            EventTracker2.trackEvent(
                StringDecoder.decode("WlNcXUdXSFZH"),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode("yJGx1o2OCR0F"),
                    StringDecoder.decode("y42w1L2H0JSz35W8"),
                    StringDecoder.decode("yLeD2KCb"),
                    StringDecoder.decode("yrCJ1LCN"),
                    StringDecoder.decode("xZyO1oqY"),
                    when {
                        // The type is the label for wallpaperType 0 or 1 and empty otherwise.
                        // class_name falls back to empty when there is no current category or it
                        // has no name.
                        adapter.wallpaperType == 0 -> StringDecoder.decode("yLiY17e3")
                        adapter.wallpaperType == 1 -> StringDecoder.decode("xK+p17e3")
                        else -> ""
                    },class_name =  DetailPresenter.getCurrentCategory()?.name?:"",page = IntentPageTagHelper.getPageInfo(adapter.mActivity).info)
            )
            adapter.applyWallpaper(holder, bean)
        }

        /**
         * A cancel only refreshes remote config and leaves the wallpaper unapplied.
         */
        override fun onCancelAction(controller: AdShowController) {
            AppManager.fetchRemoteConfig()
        }

        /**
         * Refreshes config, then applies the wallpaper without logging.
         */
        override fun onConfirmAction(controller: AdShowController) {
            AppManager.fetchRemoteConfig()
            adapter.applyWallpaper(holder, bean)
        }

        /**
         * Logs with a different action value and does not apply the wallpaper.
         */
        override fun onExtraAction(controller: AdShowController) {
            EventTracker2.trackEvent(
                StringDecoder.decode("WlNcXUdXSFZH"),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode("yJGx1o2OCR0F"),
                    StringDecoder.decode("y42w1L2H0JSz35W8"),
                    action = StringDecoder.decode("y6mt1LK/"),
                    module = StringDecoder.decode("xZyO1oqY"),
                    type = when {
                        adapter.wallpaperType == 0 -> StringDecoder.decode("yLiY17e3")
                        adapter.wallpaperType == 1 -> StringDecoder.decode("xK+p17e3")
                        else -> ""
                    },class_name = DetailPresenter.getCurrentCategory()?.name?:"",page = IntentPageTagHelper.getPageInfo(adapter.mActivity).info
                )
            )
            // The interaction ad for AD_22020 is built and shown on the current top activity only
            // when AdManager.isSpecialChannel() is true and wallpaperType is 0. For example,
            // wallpaperType 1 never triggers it.
            if (AdManager.isSpecialChannel() && adapter.wallpaperType == 0){ AdShowController.Builder(AdTag.AD_22020).asInteraction().useDefaultStyle().build().show(ActivityUtils.getTopActivity())}
        }


}
