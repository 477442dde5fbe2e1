package com.dalritro.pipi.wallpaper.features

import com.dalritro.pipi.wallpaper.host.closeTheTopAd
import com.dalritro.pipi.wallpaper.host.runLooperUntil
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.decorate.AppSwitchActivity
import com.dalritro.pipi.wallpaper.decorate.DecorateActivity
import com.dalritro.pipi.wallpaper.decorate.DecorateDetailActivity
import com.dalritro.pipi.wallpaper.decorate.PermissionForDecorateViewActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.AppServer
import unnamed.AccessibilityHelper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeaturesDecorateTest {
    private lateinit var server: AppServer

    @Before
    fun start() {
        server = AppServer.start()
    }

    @After
    fun stop() {
        SPUtils.getInstance().clear()
        server.stop()
    }

    @Test
    fun decorateListComesFromTheServerAndItsDetailAsksForThePermissionsBeforeDecorating() {
        val list = Robolectric.buildActivity(DecorateActivity::class.java).setup().get()
        val rcv = list.findViewById<RecyclerView>(R.id.listHomeTab)
        val adapter = rcv.adapter as BaseQuickAdapter<*, *>
        runLooperUntil(Duration.ofMillis(100)) { adapter.data.isNotEmpty() }
        assertEquals(3, adapter.data.size)
        rcv.measure(0, 0); rcv.layout(0, 0, 1080, 1600)
        rcv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(DecorateDetailActivity::class.java.name, intent.component!!.className)

        val detail = Robolectric.buildActivity(DecorateDetailActivity::class.java, intent).setup().get()
        detail.findViewById<CheckBox>(R.id.cbWxChoose).isChecked = true
        detail.findViewById<TextView>(R.id.tvSet).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Unpaid, the support-author (reward ad) or VIP offer comes first, and nothing is decorated yet.
        val popups = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { popups(it.window?.decorView) }
        assertTrue(popups.toString(), popups.any { it.contains("SupportAuthor") || it.contains("Vip") })
        assertNull(shadowOf(detail).nextStartedActivity)
        assertNull(AccessibilityHelper.getWallPaperBean())

        // Watching the ad to its end leads on to the grants the decorate skin needs.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llPlayAd).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        closeTheTopAd(detail)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PermissionForDecorateViewActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    /** The class names of the XPopup views in a dialog. */
    private fun popups(view: android.view.View?): List<String> = when (view) {
        is com.lxj.xpopup.core.BasePopupView -> listOf(view.javaClass.simpleName)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { popups(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun appSwitchPageTurnsTheDecorateSkinOnAndBindsItsService() {
        val page = Robolectric.buildActivity(AppSwitchActivity::class.java).setup().get()
        val decorate = page.findViewById<CheckBox>(R.id.cbDecorateSwitch)
        assertTrue(!decorate.isChecked)
        decorate.performClick()
        assertTrue(AccessibilityHelper.isDecorateEnabled())
        assertTrue(shadowOf(page.application).boundServiceConnections.isNotEmpty())
    }
}
