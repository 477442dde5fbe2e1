package com.dalritro.pipi.wallpaper.vip

import com.dalritro.pipi.wallpaper.host.closeTheTopAd
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.vip.dialog.Detain4GetFreeChanceDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DetainCallback
import unnamed.Dialogs

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VipUnlockTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<String>()

    private fun showFor(id: Int): Detain4GetFreeChanceDialog {
        val helper = EventHelper().apply { bean = WallPaperBean().apply { this.id = id } }
        val dialog = Detain4GetFreeChanceDialog(activity, helper, object : DetainCallback {
            override fun onUnlock() { events += "unlock" }
            override fun onClose() { events += "close" }
        })
        Dialogs.DialogBuilder(activity).show(dialog)
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun aWatchedRewardedAdCountsTowardsTheUnlockAndClosingLeavesItLocked() {
        val dialog = showFor(501)
        dialog.findViewById<android.view.View>(R.id.llUnlock).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        closeTheTopAd(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("33%", dialog.findViewById<TextView>(R.id.tvPercent).text.toString())
        assertEquals(1, FreeVipHelper.instance.findRecord("501", 1)?.playVideoCount)
        dialog.findViewById<android.view.View>(R.id.imgClose).performClick()
        assertEquals(listOf("close"), events)
    }

    @Test
    fun enoughWatchedAdsUnlockTheItem() {
        FreeVipHelper.instance.updateRecord("502", FreeVipHelper.instance.getUnlockThreshold())
        val dialog = showFor(502)
        assertEquals("100%", dialog.findViewById<TextView>(R.id.tvPercent).text.toString())
        dialog.findViewById<android.view.View>(R.id.llUnlock).performClick()
        assertEquals(listOf("unlock"), events)
    }
}
