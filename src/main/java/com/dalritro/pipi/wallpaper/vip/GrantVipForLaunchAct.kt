package com.dalritro.pipi.wallpaper.vip

import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import unnamed.StringDecoder

/**
 * The VIP page shown at launch: GrantVipAct with the launch flag, so that it opens the main screen
 * when it closes.
 */
object GrantVipForLaunchAct {
    fun start(context: Context, eventHelper: EventHelper) {
        BaseVipActivity.setEventHelper(eventHelper)
        context.startActivity(Intent(context, GrantVipAct::class.java).also {
            it.putExtra(StringDecoder.decode(""), true)
        })
    }
}
