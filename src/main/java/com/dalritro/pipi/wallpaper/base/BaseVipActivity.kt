package com.dalritro.pipi.wallpaper.base

import android.os.Bundle
import org.greenrobot.eventbus.EventBus
import unnamed.VipChangeEvent

/**
 * Base of the VIP pages: the event data of the purchase that opened the page (set by the opener
 * before the start), the product load after the page is built, and the exit after a payment.
 */
abstract class BaseVipActivity : BaseActivity() {

    companion object {
        private var currentEventHelper: EventHelper? = null

        val eventHelper: EventHelper?
            get() = currentEventHelper

        fun setEventHelper(helper: EventHelper?) {
            currentEventHelper = helper
        }

        /** The event data a pay dialog reports its Alipay result with. */
        fun getPayListener(): EventHelper? = currentEventHelper
    }

    val helperHolder: Companion
        get() = Companion

    /** Leaves the page after a payment; ret 0 = paid. */
    open fun exitPage(ret: Int) {
        EventBus.getDefault().post(VipChangeEvent())
        finish()
    }
}
