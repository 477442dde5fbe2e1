/*
 * Receives notification actions sent through PendingIntent broadcasts, reads an integer action id
 * from the intent and routes it to the matching PendingIntentEnum handler. Each handler logs and
 * flips a flag in WallpaperPrefs, and most also send a tracking event through reportEvent. The
 * sound handler also reads a boolean extra and starts or stops VideoWallpaperService. No state is
 * kept between broadcasts.
 */
package com.dalritro.pipi.wallpaper.notification.operate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.core.VideoWallpaperService
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper

import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.WallpaperPrefs

/**
 * 通过PendingIntent接收通知事件
 */
class OperateNotificationBroadcast : BroadcastReceiver() {

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        // A missing extra yields -1, and any id that matches no enum entry falls through the when
        // without a branch, so the broadcast is ignored.
        when (intent.getIntExtra(StringDecoder.decode("fVdeVV5YX3ZbQ1o="), -1)) {
            PendingIntentEnum.Sound.id -> handleSoundToggle(context, intent)
            PendingIntentEnum.SwitchPreview.id -> handleSwitchPreview()
            PendingIntentEnum.TimeSwitchPreview.id -> handleTimeSwitchPreview()
            PendingIntentEnum.LayoutBackground.id -> handleLayoutBackground()
        }
    }

    /**
     * 切换布局背景事件
     */
    private fun handleLayoutBackground() {
        Tag.d(StringDecoder.decode("yIuP16Wb3IuY3pCL17+g0rOQ1oS20K+L1baM"))
        reportEvent(StringDecoder.decode("xLKq1qiT3pO6"))
        WallpaperPrefs.toggleLayoutBackground()
    }

    /**
     * 通知栏上报埋点工具方法
     */
    private fun reportEvent(event: String?) {
        // Every notification event goes out with the same event name, page and operate type; only
        // operateContent changes, carrying each handler's label.
        EventTracker2.track(
            StringDecoder.decode("X1dDWFNTVkdqWFhZW1NU"),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("yIqI2J6N0bOv0aiI1JC+BhgI"),
                StringDecoder.decode("yIqI2J6N0bOv0aiI1JC+"),
                operateType = StringDecoder.decode("yrCJ1LCN"),
                operateContent = event
            )
        )
    }

    /**
     * 切换预览事件
     */
    private fun handleSwitchPreview() {
        Tag.d(StringDecoder.decode("yIuP16Wb3IuY3pCL17+g0r6/1biU0o6z14uP"))
        reportEvent(StringDecoder.decode("y7+S1Y+23r6X"))
        WallpaperPrefs.toggleSwitchPreview()
    }

    /**
     * 静音模式开关事件
     */
    private fun handleSoundToggle(
        context: Context,
        intent: Intent
    ) {
        Tag.d(StringDecoder.decode("yIuP16Wb3IuY3pCL17+g0pWI2qqF"))
        reportEvent(StringDecoder.decode("yJGx1o2O3ZCF36ie"))
        // The flag comes from the intent rather than current prefs and defaults to false, so a
        // broadcast without it takes the sound-on branch.
        val isSilence = intent.getBooleanExtra(StringDecoder.decode("fl1FX1M="), false)
        if (isSilence) {
            //开启静音模式,停止播放声音
            WallPaperModuleHelper.setDetain(true)
            WallpaperPrefs.setSoundEnabled(false)
            VideoWallpaperService.start(context)
        } else {
            //关闭静音模式，正常播放声音
            WallPaperModuleHelper.setDetain(false)
            WallpaperPrefs.setSoundEnabled(true)
            // This branch inverts each value of the silent branch and stops the service instead of
            // starting it.
            VideoWallpaperService.stop(context)
        }
    }

    /**
     * 切换时间开关事件
     */
    private fun handleTimeSwitchPreview() {
        // This handler sends no tracking event before toggling.
        Tag.d(StringDecoder.decode("yIuP16Wb3IuY3pCL17+g3qGB2qep"))
        WallpaperPrefs.toggleTimeSwitchPreview()
    }
}
