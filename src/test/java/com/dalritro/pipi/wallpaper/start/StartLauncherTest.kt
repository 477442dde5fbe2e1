package com.dalritro.pipi.wallpaper.start

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.host.runLooperUntil
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.vip.GrantVipAct
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubs.server.AppServer
import unnamed.StringDecoder

@RunWith(RobolectricTestRunner::class)
class StartLauncherTest {
    private lateinit var server: AppServer

    @Before
    fun start() {
        server = AppServer.start()
    }

    /** Each test is a fresh install: SPUtils keeps its preferences across Robolectric tests, so they are cleared. */
    @After
    fun stop() {
        server.stop()
        SPUtils.getInstance().clear()
    }

    private fun launch(extras: Intent.() -> Unit = {}): Intent? {
        val controller = Robolectric.buildActivity(MyLauncherActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), MyLauncherActivity::class.java).apply(extras)).setup()
        var next: Intent? = null
        // The clock moves on as on a device, so the splash ad's countdown ends.
        runLooperUntil(Duration.ofMillis(100)) { next = shadowOf(controller.get()).nextStartedActivity; next != null }
        return next
    }

    @Test
    fun firstDayLaunchGoesThroughTheChainToMain() {
        val next = launch()
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // The chain asked the server for each step in order.
        val names = server.requests().map { it.name }
        assertTrue(names.containsAll(listOf("fetchMainTab", "fetchAdSwitch", "fetchInnerAdConfig", "requestPlatformInfo", "fetchUserInfo", "fetchVideoRingtone")))
        assertTrue(names.indexOf("fetchMainTab") < names.indexOf("fetchUserInfo"))
        assertTrue(AppManager.isFirstDay())
        // The main screen's four tabs (home, interactive, the config's two) each show a word.
        val tabs = Robolectric.buildActivity(MainActivity::class.java, next).setup().get().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Home", "Interact", "Theme", "Mine"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun launchCarryingAPlainTextMessageStillReachesMain() {
        // A notification's message that is plain text, not JSON, is not a daily-recommend link.
        val next = launch { putExtra(StringDecoder.decode(""), "See today's wallpapers") }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun iaaUserAfterDayOneIsOfferedVipFirst() {
        AppServer.route("fetchUserInfo") { _, _ ->
            "{\"SVNEUA==\":{\"userInfo\":{\"vip\":0,\"firstDay\":false,\"wallpaperVipDto\":{\"wallpaperVipList\":[]}}}}"
        }
        try {
            val next = launch()
            // GrantVipForLaunchAct opens GrantVipAct with its launch flag.
            assertEquals(GrantVipAct::class.java.name, next?.component?.className)
        } finally {
            AppServer.unroute("fetchUserInfo")
        }
    }
}
