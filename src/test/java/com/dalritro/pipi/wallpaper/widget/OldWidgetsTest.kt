package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Intent
import android.os.Environment
import android.text.format.Formatter
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.host.HomeScreenShadow
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import unnamed.LunarCalendar
import unnamed.StringDecoder
import unnamed.TimeInfo
import unnamed.WidgetConfig
import java.util.Date

/** The old home-screen widgets draw the device's date, lunar date, battery and storage; a tap opens the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HomeScreenShadow::class])
class OldWidgetsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)

    @After
    fun clearPreferences() = SPUtils.getInstance().clear()

    /** Places a widget of [provider] as the home screen does (enable, then update) and returns its view. */
    private fun place(provider: Class<out AppWidgetProvider>, layout: Int): View =
        shadowOf(manager).getViewFor(shadowOf(manager).createWidget(provider, layout))

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun infoWidgetShowsWeekBatteryStorageAndModelAndTapOpensLauncher() {
        val external = Environment.getExternalStorageDirectory()
        ShadowStatFs.registerStats(external, 100, 50, 50)
        // The battery reading asks for the sticky battery broadcast (its action and extras are hidden names).
        app.sendStickyBroadcast(Intent(StringDecoder.decode("")).putExtra(StringDecoder.decode(""), 57))
        val view = place(AppWidget2::class.java, R.layout.app_widget2)

        assertTrue(view.text(R.id.tvDate).endsWith(TimeUtils.getChineseWeek(Date())))
        assertEquals("100%", view.text(R.id.tvChargeNum))
        assertEquals(Formatter.formatFileSize(app, 50L * ShadowStatFs.BLOCK_SIZE), view.text(R.id.tvStorageNum))
        assertEquals(50, view.findViewById<ProgressBar>(R.id.pbStorage).progress)
        assertTrue(view.text(R.id.tvModel).endsWith(android.os.Build.MODEL))

        shadowOf(app).clearNextStartedActivities()
        view.findViewById<View>(R.id.rootView).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MyLauncherActivity::class.java.name, started.component?.className)
        assertTrue(started.hasExtra(StringDecoder.decode("")))
    }

    @Test
    fun calendarWidgetsShowLunarDateAndDaysLeft() {
        val today = java.util.Calendar.getInstance()
        val lunarDay = LunarCalendar.solarToLunar(today.get(1), today.get(2) + 1, today.get(5))[2]
        val view7 = place(AppWidget7::class.java, R.layout.app_widget7)
        assertEquals(TimeUtils.getChineseWeek(Date()), view7.text(R.id.tvAppWeightWeek))
        val lunar = view7.text(R.id.tvAppWeightCalendar)
        assertTrue(lunar, lunar.endsWith(LunarCalendar.getLunarDayName(lunarDay)))

        val view8 = place(AppWidget8::class.java, R.layout.app_widget8)
        assertEquals(MyAppWidgetHelper.getDaysLeftInYear().toString(), view8.text(R.id.tvDay))
        assertTrue(MyAppWidgetHelper.getDaysLeftInYear() in 0..384)
    }

    @Test
    fun everyOldWidgetDrawsAndDisablingForgetsIt() {
        val layouts = mapOf(
            AppWidget3::class.java to R.layout.app_widget3, AppWidget4::class.java to R.layout.app_widget4,
            AppWidget5::class.java to R.layout.app_widget5, AppWidget6::class.java to R.layout.app_widget6
        )
        layouts.forEach { (provider, layout) ->
            assertTrue(provider.simpleName, place(provider, layout).text(R.id.tvDate).contains(TimeUtils.getChineseWeek(Date())))
        }
        place(AppWidget9::class.java, R.layout.app_widget9)
        // The home screen tells a provider when its first widget comes and its last one goes.
        AppWidget9().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED))
        fun savedIds() = GsonUtils.fromJson(SPUtils.getInstance().getString(StringDecoder.decode("")), WidgetConfig::class.java).widgetIds
        assertTrue(savedIds().contains(9))
        AppWidget9().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED))
        assertFalse(savedIds().contains(9))
    }

    @Test
    fun dynamicWallpaperWidgetShowsTodayAndItsPictures() {
        val view = place(AppWidgetDynamicWallpaper::class.java, R.layout.layout_rv_dynamic_wallpaper)
        TimeInfo.refresh()
        assertEquals("${TimeInfo.year}/${TimeInfo.month}/${TimeInfo.day}", view.text(R.id.ymd))
        assertTrue(view.findViewById<android.widget.ImageView>(R.id.img1).drawable != null)
        shadowOf(app).clearNextStartedActivities()
        view.findViewById<View>(R.id.imgSet).performClick()
        assertEquals(MyLauncherActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
