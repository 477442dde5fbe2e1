package com.dalritro.pipi.wallpaper.base

/**
 * Base of the VIP purchase screens: the opener hands its EventHelper over through the companion
 * before starting the screen.
 */
abstract class BaseVipActivity : BaseActivity() {

    class HelperHolder {
        val eventHelper: EventHelper? get() = BaseVipActivity.eventHelper
    }

    val helperHolder = HelperHolder()

    companion object {
        var eventHelper: EventHelper? = null
            @JvmName("putEventHelper") set

        fun setEventHelper(helper: EventHelper?) {
            eventHelper = helper
        }
    }

    override fun initData() {
        super.initData()
        postData()
    }

    open fun postData() {}

    /** Leaves the screen; ret tells the opener how the purchase ended. */
    open fun exitPage(ret: Int) {
        finish()
    }
}
