package com.dalritro.pipi.wallpaper.features

import com.dalritro.pipi.wallpaper.host.closeTheTopAd
import com.dalritro.pipi.wallpaper.host.runLooperUntil
import android.app.Activity
import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.SPUtils
import com.brimelor.wallpaper.networkv2.NetConfigHelper
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.charge.ChargeAnimServices
import com.dalritro.pipi.wallpaper.charge.ChargeAnimType
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.charge_theme.ChargeAnimBean
import com.dalritro.pipi.wallpaper.charge_theme.detail.ChargeThemeDetailActivity
import com.dalritro.pipi.wallpaper.charge_theme.list.ChargeThemeListActivity
import com.drake.brv.utils.models
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import stubs.server.AppServer
import unnamed.StringDecoder

@RunWith(RobolectricTestRunner::class)
class FeaturesChargeTest {
    private lateinit var server: AppServer

    @Before
    fun start() {
        server = AppServer.start()
        // The app reads its server address at start; the test server starts after the app.
        NetConfigHelper.init(ApplicationProvider.getApplicationContext())
    }

    @After
    fun stop() {
        AppServer.unroute("")
        ChargeManager.setAutoPlay(false)
        // ChargeManager (a Kotlin object) outlives the test; a new process would bind its service anew.
        ChargeManager.binderRef = null
        server.stop()
        SPUtils.getInstance().clear()
    }

    @Test
    fun aSavedChargeThemeShowsItsOverlayWithTheBatteryLevelWhenChargingStarts() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val binder = Robolectric.buildService(ChargeAnimServices::class.java).create().get()
            .onBind(Intent(app, ChargeAnimServices::class.java)) as ChargeAnimServices.ChargeBinder
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ChargeAnimServices::class.java), binder)
        ChargeManager.init(app)
        ChargeManager.saveAnimBean(ChargeAnimBean(id = 3, chargeText = "Charging "))
        assertTrue(ChargeManager.isAnimActive())
        assertEquals(ChargeAnimType.LOTTIE, ChargeManager.getAnimType())
        shadowOf(Looper.getMainLooper()).idle()

        // The charging broadcast (its action is a hidden string) shows the overlay; the battery
        // service's name is hidden too, so the level reads 50.
        app.sendBroadcast(Intent(StringDecoder.decode("")))
        shadowOf(Looper.getMainLooper()).idle()
        val view = binder.animView!!
        val texts = (0 until view.childCount).mapNotNull { view.getChildAt(it) as? TextView }.map { it.text.toString() }
        assertTrue(texts.toString(), "Charging 50%" in texts)
        view.performClick()
        assertNull(binder.animView)
    }

    @Test
    fun theListShowsTheServerThemesAndSettingOneWaitsForVipOrAdAndTheOverlayPermission() {
        // The list's request path is a hidden string ("").
        AppServer.route("") { _, _ ->
            """{"code":200,"success":true,"msg":"","data":[{"id":5,"themeTitle":"Neon","vipFeatures":1},{"id":6,"themeTitle":"Wave","vipFeatures":0}]}"""
        }
        val list = Robolectric.buildActivity(ChargeThemeListActivity::class.java).setup().get()
        val recycler = list.findViewById<RecyclerView>(R.id.recycler_view)
        // The list's pull-to-refresh starts after its header animation.
        runLooperUntil(Duration.ofMillis(100)) { !recycler.models.isNullOrEmpty() }
        assertEquals(listOf("Neon", "Wave"), recycler.models!!.map { (it as ChargeAnimBean).themeTitle })

        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 720, 1280)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_cover).performClick()
        val started = shadowOf(list).nextStartedActivity
        assertEquals(ChargeThemeDetailActivity::class.java.name, started.component?.className)

        val detail = Robolectric.buildActivity(ChargeThemeDetailActivity::class.java, started).setup().get()
        detail.findViewById<View>(R.id.apply_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_vip_unlock))
        assertFalse(ChargeManager.isAnimActive())

        // A free theme asks for the overlay permission first.
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_cover).performClick()
        val free = Robolectric.buildActivity(ChargeThemeDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        free.findViewById<View>(R.id.apply_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOpen))
        assertFalse(ChargeManager.isAnimActive())
    }

    @Test
    fun watchingTheAdToItsEndSetsAVipThemeAndOpensTheLiveWallpaperPicker() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val binder = Robolectric.buildService(ChargeAnimServices::class.java).create().get().onBind(Intent(app, ChargeAnimServices::class.java))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ChargeAnimServices::class.java), binder)
        // Drawing over other apps is allowed, so the reward goes straight on to set the theme.
        ShadowSettings.setCanDrawOverlays(true)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChargeThemeDetailActivity.start(host, ChargeAnimBean(id = 5, themeTitle = "Neon", vipFeatures = 1, bgUrl = server.baseUrl() + "theme-wp.png"))
        val detail = Robolectric.buildActivity(ChargeThemeDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        detail.findViewById<View>(R.id.apply_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_watch_ad).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ChargeManager.isAnimActive())

        closeTheTopAd(detail)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ChargeManager.isAnimActive())
        var started: Intent? = null
        runLooperUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started?.action)
    }
}
