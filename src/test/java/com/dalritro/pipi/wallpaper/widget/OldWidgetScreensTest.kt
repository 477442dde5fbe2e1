package com.dalritro.pipi.wallpaper.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.RomUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import stubs.server.AppServer
import unnamed.StringDecoder

/** The old widget screens: the time widget's configure screen, the tiles page, a tile's detail and its Set button, the server's widget list. */
@RunWith(RobolectricTestRunner::class)
class OldWidgetScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun tileOpensDetailWhoseSetButtonOpensTutorial() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, WidgetFragment()).commitNow()
        host.findViewById<View>(R.id.ll2).performClick()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(WidgetDetailActivity::class.java.name, detail.component!!.className)

        val act = Robolectric.buildActivity(WidgetDetailActivity::class.java, detail).setup().get()
        act.findViewById<View>(R.id.tvSetWidget).performClick()
        val course = shadowOf(app).nextStartedActivity
        assertEquals(WidgetCourseAct::class.java.name, course.component!!.className)
        val web = Robolectric.buildActivity(WidgetCourseAct::class.java, course).setup().get()
        assertNotNull(shadowOf(web.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl)
    }

    @Test
    fun setButtonOnAPinningHuaweiLauncherPinsTheWidgetWithACallbackForTheAppOnly() {
        ShadowBuild.setBrand("huawei")
        ShadowBuild.setManufacturer("HUAWEI")
        ReflectionHelpers.setStaticField(RomUtils::class.java, "bean", null)
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true)
        // As Android 14 does: a receiver of the app's own action must say whether it is exported
        System.setProperty("robolectric.validateReceiverExportFlags", "true")
        try {
            val act = Robolectric.buildActivity(WidgetDetailActivity::class.java).setup().get()
            act.findViewById<View>(R.id.tvSetWidget).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, AppWidgetManager.getInstance(app).getAppWidgetIds(ComponentName(app, AppWidget1::class.java)).size)
            // The launcher's callback is addressed to this app alone
            assertEquals(app.packageName, shadowOf(app).broadcastIntents.last().`package`)
            assertEquals(1, ShadowToast.shownToastCount())
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags")
            ReflectionHelpers.setStaticField(RomUtils::class.java, "bean", null)
        }
    }

    @Test
    fun widgetListFillsFromServer() {
        val server = AppServer.start()
        AppServer.route("requestWidgetList") { _, _ ->
            """{"code":200,"success":true,"msg":"","SVNEUA==":[{"code":"time","name":"Time card","rowNum":2,"colNum":4}]}"""
        }
        try {
            val act = Robolectric.buildActivity(MyWidgetAct::class.java).setup().get()
            assertEquals("Time card", waitFor { act.adapter.data.firstOrNull() }.name)
        } finally {
            AppServer.unroute("requestWidgetList")
            server.stop()
        }
    }

    @Test
    fun configureScreenHandsTheWidgetIdBackOnAdd() {
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setClass(app, AppWidgetConfigureActivity::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)
        val act = Robolectric.buildActivity(AppWidgetConfigureActivity::class.java, intent).setup().get()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(act).resultCode)
        act.findViewById<EditText>(R.id.appwidget_text).setText("Hi")
        act.findViewById<View>(R.id.add_button).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        // The id goes back under a hidden extra name.
        assertEquals(7, shadowOf(act).resultIntent.getIntExtra(StringDecoder.decode(""), -1))
        assertTrue(act.isFinishing)
    }
}
