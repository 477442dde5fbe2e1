package com.dalritro.pipi.wallpaper.mine

import android.app.Application
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import org.junit.After
import org.junit.Assert.assertEquals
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
import unnamed.Document

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MineScreensTest {
    private lateinit var server: AppServer

    @Before
    fun startServer() {
        server = AppServer.start()
    }

    @After
    fun stop() {
        AppManager.setUserProfile(null)
        server.stop()
    }

    @Test
    fun settingsOffersLogoutOnlyWhenSignedIn() {
        val out = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals(View.GONE, out.findViewById<View>(R.id.tvSettingQuit).visibility)
        AppManager.setUserProfile(GsonUtils.fromJson("""{"level":0,"details":{"version":"Ann"}}""", Document::class.java))
        val signedIn = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, signedIn.findViewById<View>(R.id.tvSettingQuit).visibility)
        signedIn.findViewById<View>(R.id.tvSettingQuit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
