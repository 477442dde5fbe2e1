package com.dalritro.pipi.wallpaper.features

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.UtilsTransActivity
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.desktop.DesktopIslandMainActivity
import com.dalritro.pipi.wallpaper.desktop.DesktopIslandManager
import com.dalritro.pipi.wallpaper.host.runLooperUntil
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
import org.robolectric.shadows.ShadowDialog
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
class FeaturesDesktopIslandTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: AppServer

    @Before
    fun start() {
        server = AppServer.start()
        // Utils keeps the first application it saw; each test here has a new one (a device has one).
        Utils.init(app)
    }

    @After
    fun stop() {
        server.stop()
        SPUtils.getInstance().clear()
    }

    /** The page as its launcher opens it (no built screen calls one), once its pet row has loaded. */
    private fun openPage(): DesktopIslandMainActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DesktopIslandMainActivity.launchDefault(host)
        val page = Robolectric.buildActivity(DesktopIslandMainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val row = page.findViewById<ViewGroup>(R.id.petLayout).getChildAt(0) as ViewGroup
        assertTrue(runLooperUntil { row.childCount > 0 })
        return page
    }

    /** Sets the WeChat switch and saves: the island's permission sheet comes up. */
    private fun saveWithWeChatOn(): View {
        val page = openPage()
        page.findViewById<CheckBox>(R.id.islandWxSwitch).isChecked = true
        page.findViewById<View>(R.id.abIsland).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    @Test
    fun savingStoresTheSwitchesAndTheReopenedPageShowsThem() {
        saveWithWeChatOn()
        assertTrue(openPage().findViewById<CheckBox>(R.id.islandWxSwitch).isChecked)
    }

    @Test
    fun withoutOverlayPermissionTheSheetKeepsTheIslandOffAndSendsTheUserToSettings() {
        val sheet = saveWithWeChatOn()
        sheet.findViewById<View>(R.id.next).performClick()
        assertFalse(DesktopIslandManager.isIslandEnabled())

        sheet.findViewById<View>(R.id.tvFloat).performClick()
        val request = shadowOf(app).nextStartedActivity
        assertEquals(UtilsTransActivity::class.java.name, request.component!!.className)
        // The device's Settings app answers the overlay page.
        val overlayPage = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + app.packageName))
        shadowOf(app.packageManager).addResolveInfoForIntent(overlayPage, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "OverlaySettings" }
        })
        val trans = Robolectric.buildActivity(UtilsTransActivity::class.java, request).setup().get()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(trans).nextStartedActivity?.action)
    }

    @Test
    fun repairOffersTheOverlayPermissionAgain() {
        openPage().findViewById<View>(R.id.goRepair).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvFloat).performClick()
        assertEquals(UtilsTransActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
