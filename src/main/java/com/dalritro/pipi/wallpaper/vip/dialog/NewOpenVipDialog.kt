package com.dalritro.pipi.wallpaper.vip.dialog

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.detail.elment.OpenVipDialog
import unnamed.PayCallback

/**
 * The open-VIP dialog as the unlock paths build it: OpenVipDialog for the page's event data, its
 * end reported as 1 (paid) or 2 (closed unpaid).
 */
class NewOpenVipDialog {
    class Builder(private val activity: Activity) {
        private var helper: EventHelper? = null
        private var callback: (Int) -> Unit = {}

        fun setHelper(eventHelper: EventHelper?): Builder {
            helper = eventHelper
            return this
        }

        fun setEventHelper(eventHelper: EventHelper?): Builder = setHelper(eventHelper)

        fun setCallback(call: (Int) -> Unit): Builder {
            callback = call
            return this
        }

        fun build(): OpenVipDialog = OpenVipDialog(activity, object : PayCallback<Int, Int> {
            override fun onSuccess(s: Int) = callback(1)

            override fun onFailure(f: Int) = callback(2)
        }, helper)
    }
}
