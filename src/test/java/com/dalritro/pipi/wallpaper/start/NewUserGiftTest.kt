package com.dalritro.pipi.wallpaper.start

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
import com.dalritro.pipi.wallpaper.main.give.dialog.RewardType
import com.dalritro.pipi.wallpaper.main.give.dialog.TriggerSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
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

    @Test
    fun giftRewardAdFindsNoFillSoNoRewardFollowsAndClosingEndsTheTask() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertTrue(NewUserGiftManage.isGiftTaskPending())
        NewUserGiftManage.showNewUserGiftDialog(main, TriggerSource.NewUserHome)
        idle()
        val gift = ShadowDialog.getLatestDialog()
        gift.findViewById<View>(R.id.extract).performClick()
        idle()
        // The reward stand-in reports no fill: the loading mask goes away and no reward dialog opens.
        assertEquals(View.GONE, gift.findViewById<View>(R.id.loadAdMasks).visibility)
        assertSame(gift, ShadowDialog.getLatestDialog())
        assertTrue(gift.isShowing)

        gift.findViewById<View>(R.id.close).performClick()
        idle()
        assertFalse(gift.isShowing)
        assertFalse(NewUserGiftManage.isGiftTaskPending())
        assertFalse(main.isFinishing)
    }

    @Test
    fun doubleRewardDialogShowsItsCountAndReceivingClosesIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Where the double-reward ad pays out, the gift flow opens this dialog (the ad stand-in never pays).
        NewUserGiftManage.showRewardDialog(main, RewardType.freeDoubleSetup)
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        val count = dialog.findViewById<TextView>(R.id.rewardTitle).text.toString().toInt()
        assertTrue(count in 2..3)
        assertEquals(count.toString(), dialog.findViewById<TextView>(R.id.rewardDetail).text.toString())
        dialog.findViewById<View>(R.id.confirm).performClick()
        idle()
        assertFalse(dialog.isShowing)
    }
}
