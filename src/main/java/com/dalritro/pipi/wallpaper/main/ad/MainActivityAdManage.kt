/*
 * Decides when the main activity may show an interstitial-style ad and keeps the timing data
 * behind that decision. The observer registers itself on the activity's lifecycle, so ON_START and
 * ON_DESTROY drive it. Each of these events writes the time elapsed since the last sync under a
 * preference key for the current day. ON_START then runs the gates in checkAndShowAd. The
 * companion's lastSyncTime and adEnabled are shared by every instance.
 */
package com.dalritro.pipi.wallpaper.main.ad

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.main.MainActivity

import unnamed.AdContainer
import unnamed.AdListenerAdapter
import unnamed.AdShowController
import unnamed.AppPreferences
import unnamed.DateTimeHelper
import unnamed.StringDecoder

class MainActivityAdManage : LifecycleObserver {
    var activity: MainActivity

    /**
     * Registering in the constructor starts callbacks at once, and an observer added late is
     * brought up to the owner's current state.
     */
    constructor(ac: MainActivity) {
        activity = ac
        activity.getLifecycle().addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        Tag.printLog(StringDecoder.decode("YFNZX3ZVTFpDX0NUc1R8VlhZVFAWGhNdXnVSRUxBWk8fBA=="))
        updateTimeFor(TimeType.todayTime)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        Tag.printLog(StringDecoder.decode("YFNZX3ZVTFpDX0NUc1R8VlhZVFAWGhNdXmJDV0pHHR8="))
        updateTimeFor(TimeType.todayTime)
        checkAndShowAd()
    }

    private fun getSavedTime(type: TimeType): Long {
        // Only adStartTime has a fixed key; every other type reads today's key. An absent entry
        // gives 0.
        return if (TimeType.adStartTime == type)
            AppPreferences.preferences.getLong(type.typeName, 0L)
        else
            AppPreferences.preferences.getLong(getTodayKey(), 0L)

    }

    private fun getTodayKey(): String {
        // Refresh first so the key reflects the current month and day rather than a cached value.
        DateTimeHelper.refresh()
        return "${TimeType.todayTime}_${DateTimeHelper.month}_${DateTimeHelper.day}"
    }

    private fun updateTimeFor(type: TimeType) {
        // todayTime 记录距上次同步的时长，其余类型记录当前时间戳
        if (type == TimeType.todayTime) {
            // This overwrites rather than adds to the day's value, then restarts the interval from
            // now.
            val l = System.currentTimeMillis() - lastSyncTime
            AppPreferences.preferences.put(getTodayKey(), l)
            lastSyncTime = System.currentTimeMillis()
        } else {
            AppPreferences.preferences.put(type.typeName, System.currentTimeMillis())
        }
    }

    private fun checkAndShowAd() {
        Tag.logWithTag(StringDecoder.decode("YFNZX3ZVTFpDX0NUc1R8VlhZVFAWGhMSX19kQllBQXdT"))
        // A false flag skips exactly one check and re-arms itself.
        if (!adEnabled) {
            adEnabled = true
            return
        }
        // 是否已是 VIP
        if (AppManager.hasVipTypeOne()) {
            return
        }
        if (activity.isFinishing) {
            return
        }
        val bean = AdManager.getAdConfig()
        // 已使用时间不足
        // useDeviceTime holds an elapsed duration, the time used so far.
        val useDeviceTime = getSavedTime(TimeType.todayTime)
        // Durations are in seconds, with a default of 30 when there is no config or no value, so
        // 30 gives 30000 ms below.
        val needUseTime = (if (null == bean) null else if (AdManager.isSpecialChannel()) bean.specialUserActiveDuration else bean.userActiveDuration) ?: 30

        if (useDeviceTime < needUseTime * 1000 ) {
            return
        }
        val lastShowActivityAdTime: Long =getSavedTime(TimeType.adStartTime)
        // 时间间隔不足
        var adTime = (if (null == bean) null else if (AdManager.isSpecialChannel()) bean.specialMainActivtyAdInterval else bean.mainActivtyAdInterval) ?: 30
        val adCd = adTime * 1000
        // A stored 0 means no ad has been shown, so the interval is waived. For example, with a 30
        // s interval and an ad 10 s ago, 10000 < 30000 returns.
        if (System.currentTimeMillis() - lastShowActivityAdTime < adCd && lastShowActivityAdTime != 0L) {
            return
        }
        AdShowController.AdShowControllerBuilder(AdTag.AD_22016)
            .setAutoShow()
            .forceShow()
            .setContainer(AdContainer())
            .setListener(object : AdListenerAdapter() {
                // The interval clock only restarts when an ad actually appears, not when one is
                // requested.
                override fun onAdShow(t: AdShowController) {
                    // 记录广告显示时间
                    updateTimeFor(TimeType.adStartTime)
                }
            })
            .build().show(activity)
    }

    companion object {
        private var lastSyncTime: Long = 0
        private var adEnabled: Boolean = true // 为 false 时跳过下一次广告检查

        fun updateSyncTime() {
            lastSyncTime = System.currentTimeMillis()
        }

        fun setAdEnabled(enabled: Boolean) {
            adEnabled = enabled
        }

        fun isAdEnabled(): Boolean {
            return adEnabled
        }
    }
}
