package com.dalritro.pipi.wallpaper.start

import com.dalritro.pipi.wallpaper.host.closeTheTopAd
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.bean.InnerAdConfigBean
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.main.give.NewUserGiftManage
import com.dalritro.pipi.wallpaper.main.give.dialog.TriggerSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.AppServer
import unnamed.AdCacheManager
import unnamed.AdContainerHelper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewUserGiftTest {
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
    }

    @After
    fun stop() {
        server.stop()
        SPUtils.getInstance().clear()
        AdManager.setInnerAdConfig(null)
        AdContainerHelper.prepare()
        AdCacheManager.refreshCache()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun watchTheAdToTheEnd(main: MainActivity) {
        closeTheTopAd(main)
        idle()
    }

    @Test
    fun giftRewardAdOpensTheFirstRewardAndEndsTheTask() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertTrue(NewUserGiftManage.isGiftTaskPending())
        NewUserGiftManage.showNewUserGiftDialog(main, TriggerSource.NewUserHome)
        idle()
        val gift = ShadowDialog.getLatestDialog()
        gift.findViewById<View>(R.id.extract).performClick()
        idle()
        watchTheAdToTheEnd(main)
        // The reward closes the gift and opens the first reward (its confirm counts the free set-up under
        // the empty hidden key the gift's shown flag takes too, and throws there).
        assertEquals(View.GONE, gift.findViewById<View>(R.id.loadAdMasks).visibility)
        assertFalse(gift.isShowing)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.rewardTitle))
        assertFalse(NewUserGiftManage.isGiftTaskPending())
        assertFalse(main.isFinishing)
    }

    @Test
    fun giftOfferedAgainOpensTheDoubleRewardWhoseAdDoublesTheCount() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        NewUserGiftManage.showNewUserGiftDialog(main, TriggerSource.NewUserHome)
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.close).performClick()
        // The home float's tap offers the gift again; its ad's reward now opens the double reward
        NewUserGiftManage.showNewUserGiftDialog(main, TriggerSource.FloatView)
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.extract).performClick()
        idle()
        watchTheAdToTheEnd(main)
        val double = ShadowDialog.getLatestDialog()
        double.findViewById<View>(R.id.doubleReceive).performClick()
        idle()
        watchTheAdToTheEnd(main)
        assertFalse(double.isShowing)
        val dialog = ShadowDialog.getLatestDialog()
        val count = dialog.findViewById<TextView>(R.id.rewardTitle).text.toString().toInt()
        assertTrue(count in 2..3)
        assertEquals(count.toString(), dialog.findViewById<TextView>(R.id.rewardDetail).text.toString())
    }
}
