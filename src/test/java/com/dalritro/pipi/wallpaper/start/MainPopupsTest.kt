package com.dalritro.pipi.wallpaper.start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.bean.InnerAdConfigBean
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.main.ad.MainActivityAdManage
import com.dalritro.pipi.wallpaper.main.ad.TimeType
import com.dalritro.pipi.wallpaper.main.give.NewUserGiftManage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer
import unnamed.AdActivityTracker
import unnamed.AdCacheManager
import unnamed.AdContainerHelper
import unnamed.AppPreferences

/** The main screen's pop-ups at start: the home interstitial (MainPopHelper) and the start interstitial (MainActivityAdManage). */
@RunWith(RobolectricTestRunner::class)
class MainPopupsTest {
    private lateinit var server: AppServer

    @Before
    fun start() {
        server = AppServer.start()
        AdManager.enableAd()
        // The server's ad config turns the new-user gift on; no ad is left showing from before.
        AdManager.setInnerAdConfig(GsonUtils.fromJson(
            "{\"showNewUserGift\":1,\"userActiveDuration\":30,\"mainActivtyAdInterval\":30}", InnerAdConfigBean::class.java))
        AdContainerHelper.prepare()
        AdCacheManager.refreshCache()
        AdActivityTracker.setBackgroundTimeoutPending(false)
    }

    @After
    fun stop() {
        server.stop()
        SPUtils.getInstance().clear()
        AdManager.setInnerAdConfig(null)
        AdContainerHelper.prepare()
        AdCacheManager.refreshCache()
        MainActivityAdManage.setAdEnabled(true)
    }

    private fun openMain(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /** The interstitial stand-in's overlays on the screen, each with its close button first. */
    private fun interstitials(activity: Activity): List<View> {
        val decor = activity.window.decorView as ViewGroup
        return (0 until decor.childCount).map { decor.getChildAt(it) }
            .filter { ((it as? ViewGroup)?.getChildAt(0) as? TextView)?.text == "Close" }
    }

    @Test
    fun afterTheSplashTheHomeInterstitialShowsOnceTheGiftWasSeen() {
        NewUserGiftManage.markNewUserGiftShown()
        // The launcher skips the start interstitial after its splash ad.
        MainActivityAdManage.setAdEnabled(false)
        val main = openMain()
        val ads = interstitials(main)
        assertEquals(1, ads.size)
        (ads[0] as ViewGroup).getChildAt(0).performClick()
        assertFalse(AdContainerHelper.isBusy())
        assertTrue(interstitials(main).isEmpty())
    }

    @Test
    fun theHomeInterstitialWaitsWhileTheNewUserGiftIsPending() {
        MainActivityAdManage.setAdEnabled(false)
        assertTrue(interstitials(openMain()).isEmpty())
    }

    @Test
    fun noHomeInterstitialForAVipUserOfAnyType() {
        NewUserGiftManage.markNewUserGiftShown()
        MainActivityAdManage.setAdEnabled(false)
        AppManager.saveDevicesUserInfo(GsonUtils.fromJson("{\"vip\":1}", DevicesUserInfo::class.java))
        try {
            assertTrue(interstitials(openMain()).isEmpty())
        } finally {
            AppManager.saveDevicesUserInfo(DevicesUserInfo())
        }
    }

    @Test
    fun mainScreenOpenedWithoutTheSplashShowsTheStartInterstitialAndRecordsIt() {
        // A fresh process: no main screen has counted its use time yet.
        MainActivityAdManage::class.java.getDeclaredField("lastSyncTime").apply { isAccessible = true }.setLong(null, 0L)
        val main = openMain()
        assertEquals(1, interstitials(main).size)
        assertTrue(AppPreferences.preferences.getLong(TimeType.adStartTime.typeName, 0L) > 0L)
    }
}
