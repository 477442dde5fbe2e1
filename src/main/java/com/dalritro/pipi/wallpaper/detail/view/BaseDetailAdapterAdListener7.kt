/*
 * Handles an ad shown before the storage permission check. The positive and confirm callbacks pass
 * the captured holder and bean to adapter.checkStoragePermission. A cancel only refreshes remote
 * config, and the extra action only logs. Its events share the event name and first two parameters
 * with the other ad listeners but use their own module value.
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
 * 广告回调, 广告结束后检查存储权限
 */
class BaseDetailAdapterAdListener7(
    val adapter: BaseDetailAdapter,
    val holder: BaseViewHolder, val bean: WallPaperBean
) : AdListenerAdapter() {
        /**
         * Logs first and then checks permission, so the event is sent whatever the check decides.
         */
        override fun onPositiveAction(controller: AdShowController) {
            EventTracker2.trackEvent(
                StringDecoder.decode("WlNcXUdXSFZH"),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode("yJGx1o2OCR0F"),
                    StringDecoder.decode("y42w1L2H0JSz35W8"),
                    StringDecoder.decode("yLeD2KCb"),
                    StringDecoder.decode("yrCJ1LCN"),
                    StringDecoder.decode("yYq72YqL"),
                    when {
                        // 0 and 1 select distinct labels. Any other wallpaperType sends an empty
                        // type.
                        adapter.wallpaperType == 0 -> StringDecoder.decode("yLiY17e3")
                        adapter.wallpaperType == 1 -> StringDecoder.decode("xK+p17e3")
                        else -> ""
                    }
                )
            )
            adapter.checkStoragePermission(holder, bean)
        }

        /**
         * No permission check follows a cancel.
         */
        override fun onCancelAction(controller: AdShowController) {
            AppManager.fetchRemoteConfig()
        }

        /**
         * Refreshes config and goes on to the permission check without an event.
         */
        override fun onConfirmAction(controller: AdShowController) {
            AppManager.fetchRemoteConfig()
            adapter.checkStoragePermission(holder, bean)
        }

        /**
         * Only logs, with a different action value. The permission check is not reached.
         */
        override fun onExtraAction(controller: AdShowController) {
            EventTracker2.trackEvent(
                StringDecoder.decode("WlNcXUdXSFZH"),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode("yJGx1o2OCR0F"),
                    StringDecoder.decode("y42w1L2H0JSz35W8"),
                    action = StringDecoder.decode("y6mt1LK/"),
                    module = StringDecoder.decode("yYq72YqL"),
                    type = when {
                        adapter.wallpaperType == 0 -> StringDecoder.decode("yLiY17e3")
                        adapter.wallpaperType == 1 ->  StringDecoder.decode("xK+p17e3")
                        else -> ""
                    }
                )
            )
        }


}
