package com.dalritro.pipi.wallpaper.widget_new

import com.dalritro.pipi.wallpaper.host.runLooperUntil
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockWeatherConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.bean.MemorialDayConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartApp4DbBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartGridConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.WoodenFishConfig
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherQueryManager
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.WoodenFishAdapter
import com.dalritro.pipi.wallpaper.widget.MyWidgetAct
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import org.json.JSONObject
import unnamed.DateRemoteViews
import unnamed.LunarCalendar
import unnamed.RemoteViewsFactory
import unnamed.StringDecoder
import unnamed.TimeInfo
import unnamed.WidgetAdapter
import unnamed.WidgetConfigEntity
import unnamed.WidgetOptions
import unnamed.WidgetViewFactory
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/** The home-screen renderers the adapter factory names: each draws its widget from the saved config. */
@RunWith(RobolectricTestRunner::class)
class WidgetRenderersTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)

    @After
    fun clearPreferences() = SPUtils.getInstance().clear()

    /** A widget on the home screen showing a blank view until its renderer pushes RemoteViews. */
    private fun placeholder() = shadowOf(manager).createWidget(AppWidgetProvider::class.java, android.R.layout.simple_list_item_1)

    /** Draws a saved widget of [type] (with [config] saved as its settings) as NewAppWidgetManager does. */
    private fun draw(id: Int, type: WidgetType, config: Any? = null): WidgetAdapter {
        val entity = WidgetConfigEntity(id = 1, code = type.code, category = type.code.takeLast(2))
        config?.let { entity.setConfigFromObject(it) }
        val options = WidgetOptions(id, entity.id, System.currentTimeMillis())
        return WidgetAdapter.WidgetAdapterFactory.instance.createAdapter(app, options, entity).apply {
            register2()
            update(app, manager, options, entity)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun textOf(id: Int, viewId: Int) = shadowOf(manager).getViewFor(id).findViewById<TextView>(viewId).text.toString()

    /** The [ids] of this view that show nothing: an image view without a picture, a text view without text. */
    private fun View.blank(ids: List<Int>) = ids.filter {
        when (val v = findViewById<View>(it)) {
            is ImageView -> v.drawable == null
            // A clock writes its time once the home screen shows it.
            is TextClock -> v.onVisibilityAggregated(true).let { v.text.isEmpty() }
            is TextView -> v.text.isEmpty()
            else -> true
        }
    }.map { app.resources.getResourceEntryName(it) }

    @Test
    fun everyFactoryTypeDrawsItsWidget() {
        val failed = WidgetType.values().filter { it !in NOT_DRAWN_HERE }.filter { type ->
            val id = placeholder()
            val blank = shadowOf(manager).getViewFor(id)
            val drawn = try {
                draw(id, type).release()
                shadowOf(manager).getViewFor(id) !== blank
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
            !drawn
        }
        assertEquals(emptyList<WidgetType>(), failed)
    }

    @Test
    fun eachRendererFamilyDrawsItsViews() {
        val shown = mapOf(
            WidgetType.Creativity_Fan1_22 to listOf(R.id.bg, R.id.ivFan, R.id.ivFanLayer),
            WidgetType.Creativity_Record1_22 to listOf(R.id.bg, R.id.ivRecordBase, R.id.ivRecord, R.id.ivRecordLayer),
            WidgetType.Creativity_FerrisWheel_22 to listOf(R.id.bg),
            WidgetType.Creativity_FlyingSpaceman_22 to listOf(R.id.bg),
            WidgetType.Creativity_DesktopAudio_42 to listOf(R.id.bg),
            WidgetType.Creativity_AirConditioner_42 to listOf(R.id.bg),
            WidgetType.XPanel_Dial_Macaron to listOf(R.id.ivBg),
            WidgetType.XPanel_Dial_Broken_Screen to listOf(R.id.ivBg, R.id.bg),
            WidgetType.Quick_Start_Grid_44 to listOf(R.id.bg),
            WidgetType.XPanel_Astronaut_44 to listOf(R.id.bg, R.id.tvTime, R.id.tvWeek, R.id.tvDate, R.id.tvDate2),
            WidgetType.XPanel_Smart_42 to listOf(R.id.bg),
            WidgetType.XPanel_Dinosaur_42 to listOf(R.id.bg),
            WidgetType.XPanel_Apple_Color_42 to listOf(R.id.bg),
            WidgetType.Picture_Scroll_42 to listOf(R.id.bg),
            WidgetType.Calendar_Worker_22 to listOf(R.id.ivBg, R.id.textClock1, R.id.textClock2),
            WidgetType.Calender_Student_42 to listOf(R.id.ivBg, R.id.textClock1, R.id.textClock2)
        )
        val blank = shown.flatMap { (type, ids) ->
            val id = placeholder()
            draw(id, type).release()
            shadowOf(manager).getViewFor(id).blank(ids).map { "$type $it" }
        }
        assertEquals(emptyList<String>(), blank)
    }

    @Test
    fun editorPreviewsShowTheirViews() {
        // The previews the widget editor shows (and the edit-preview widgets capture), built as EditPreviewAdapter does.
        val shown = mapOf(
            WidgetType.Clock_Kulomi_42 to listOf(R.id.ivBg, R.id.textClock1, R.id.text2),
            WidgetType.Clock_Vitality_42 to listOf(R.id.ivBg, R.id.textClock1),
            WidgetType.Creativity_Fan1_22 to listOf(R.id.ivBg, R.id.ivFanBase, R.id.ivFan, R.id.ivFanLayer),
            WidgetType.Creativity_Record1_22 to listOf(R.id.ivBg, R.id.ivRecordBase, R.id.ivRecord, R.id.ivRecordLayer),
            WidgetType.XPanel_Dial_Taikongren to listOf(R.id.tvBattery),
            WidgetType.Quick_Start_Bar_44 to listOf(R.id.textClock1, R.id.textClock3),
            WidgetType.XPanel_Astronaut_42 to listOf(R.id.ivWifi, R.id.ivCellular, R.id.ivBluetooth, R.id.tvBattery, R.id.tvTotalStorage),
            WidgetType.Picture_Carousel_Normal_22 to listOf(R.id.image)
        )
        val blank = shown.flatMap { (type, ids) ->
            val provider = WidgetViewFactory.createEditProvider(WidgetConfigEntity(id = 1, code = type.code, category = type.code.takeLast(2)))!!
            provider.bind(app, null)
            provider.init(app)
            provider.createView().blank(ids).map { "$type $it" }
        }
        assertEquals(emptyList<String>(), blank)
        val grid = WidgetViewFactory.createEditProvider(WidgetConfigEntity(id = 1, code = WidgetType.Quick_Start_Grid_22.code))!!
        grid.bind(app, null)
        grid.init(app)
        assertTrue(grid.createView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvList).adapter!!.itemCount > 0)
    }

    @Test
    fun oldDateAndDefaultWidgetsDraw() {
        val default = placeholder()
        RemoteViewsFactory.createRemoteViews(app, WidgetBean(default).apply { code = "unknown"; rowNum = 2; colNum = 4 }).apply { refresh(); pushUpdate() }
        val view = shadowOf(manager).getViewFor(default)
        assertEquals(emptyList<String>(), view.blank(listOf(R.id.imgSet)))
        shadowOf(app).clearNextStartedActivities()
        view.findViewById<View>(R.id.imgSet).performClick()
        assertEquals(MyWidgetAct::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        val date = placeholder()
        DateRemoteViews(app, WidgetBean(date)).apply { refresh(); pushUpdate() }
        TimeInfo.refresh()
        assertEquals(TimeInfo.dayText().toString(), textOf(date, R.id.day))
        assertEquals(emptyList<String>(), shadowOf(manager).getViewFor(date).blank(listOf(R.id.tv1, R.id.tv2)))
    }

    @Test
    fun calendarShowsTodaysLunarDay() {
        val calendar = placeholder()
        draw(calendar, WidgetType.Calendar_Regular_2).release()
        val today = Calendar.getInstance()
        val lunarDay = LunarCalendar.getLunarDayName(LunarCalendar.solarToLunar(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))[2])
        val lunar = textOf(calendar, R.id.textClock4)
        assertTrue(lunar, lunar.endsWith(lunarDay))
    }

    /** The days and date the memorial editor's preview shows once the user saves a day at [date] repeating by [cycle]. */
    private fun memorialShows(date: LocalDate, cycle: Int): Pair<String, String> {
        val entity = WidgetConfigEntity(id = 1, code = WidgetType.Memorial_Love_22.code, category = "22")
        val millis = date.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        entity.setConfigFromObject(MemorialDayConfig(memorialSetting = EditConfig.MemorialDaySetting(cycle, millis)))
        val provider = WidgetViewFactory.createEditProvider(entity)!!
        provider.bind(app, null)
        provider.init(app)
        val root = provider.createView()
        provider.saveMemorialDay()
        val days = root.findViewById<TextView>(R.id.tvDays)
        val shown = root.findViewById<TextView>(R.id.tvDate)
        return days.text.toString() to shown.text.toString()
    }

    @Test
    fun memorialCountsWholeDaysAcrossTheSpringClockChange() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            val ny = ZoneId.of("America/New_York")
            val today = LocalDate.now(ny)
            val offset = { d: LocalDate -> d.atStartOfDay(ny).offset.totalSeconds }
            // The nearest day across a spring clock change (ahead in winter, back in summer): the
            // days between hold one of 23 hours and no other change.
            val way = if (ny.rules.isDaylightSavings(today.atStartOfDay(ny).toInstant())) -1L else 1L
            val days = (1L..366L).first { offset(today.plusDays(way * it)) != offset(today) }
            assertEquals(days.toString(), memorialShows(today.plusDays(way * days), 0).first)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun monthlyMemorialOnThe31stKeepsToEachMonthsLastDay() {
        val today = LocalDate.now()
        // The 31st of a month over a year back: its repeats since then have passed a February (only in
        // a 28-day February is the next date the same when each repeat steps from the one before).
        var first = today.minusMonths(13).withDayOfMonth(1)
        while (first.lengthOfMonth() < 31) first = first.minusMonths(1)
        first = first.withDayOfMonth(31)
        val next = generateSequence(0L) { it + 1 }.map { first.plusMonths(it) }.first { !it.isBefore(today) }
        val expected = DateFormat.getDateInstance().format(Date.from(next.atStartOfDay(ZoneId.systemDefault()).toInstant()))
        assertEquals(expected, memorialShows(first, 2).second)
    }

    @Test
    fun woodenFishTapShowsTheSavedClickText() {
        val id = placeholder()
        val saved = WoodenFishConfig(clickText = EditConfig.CustomText("", "功德+1", 8))
        val adapter = draw(id, WidgetType.Creativity_WoodenFish_22, saved)
        assertTrue(textOf(id, R.id.tvTodayClick).endsWith("次"))
        // A tap on the widget reaches its adapter through the placeholder provider's dispatch.
        adapter.dispatchIntent(app, Intent(WoodenFishAdapter.ACTION_WOODEN_FISH_TAP))
        assertEquals("功德+1", textOf(id, R.id.tvWoodenFishText))
        adapter.release()
    }

    @Test
    fun weatherDialFetchesTheSavedAreasWeather() {
        val server = AppServer.start()
        try {
            val id = placeholder()
            val area = LocationBean(latitude = 31.2, longitude = 121.5, province = "上海", city = "上海", district = "浦东")
            val adapter = draw(id, WidgetType.XPanel_Dial_Vintage, ClockWeatherConfig(EditConfig.CustomAreaWeather(area)))
            runLooperUntil(Duration.ofMillis(100)) { WeatherQueryManager.getInstance().getResult(id) != null }
            val result = WeatherQueryManager.getInstance().getResult(id)!!
            assertEquals("上海", result.location.city)
            assertEquals(21, result.weather.curWeather?.temperature)
            assertTrue(server.requests().any { it.name == "requestWeather" })
            adapter.release()
        } finally {
            server.stop()
        }
    }

    @Test
    fun weatherDialWithoutASavedAreaAsksForTheDefaultCity() {
        val server = AppServer.start()
        // Widget ids start over in each test, and the weather of an id stays until it is removed
        val id = placeholder().also { WeatherQueryManager.getInstance().removeQuery(it) }
        try {
            val adapter = draw(id, WidgetType.XPanel_Dial_Vintage, ClockWeatherConfig())
            runLooperUntil(Duration.ofMillis(100)) { WeatherQueryManager.getInstance().getResult(id) != null }
            // The default city, Chengdu, at its own latitude
            val asked = JSONObject(server.requests().last { it.name == "requestWeather" }.body)
            assertEquals(30.57, asked.getDouble("latitude"), 0.01)
            adapter.release()
        } finally {
            WeatherQueryManager.getInstance().removeQuery(id)
            server.stop()
        }
    }

    @Test
    fun quickStartGridTapOpensTheSavedApp() {
        // An installed app with a launcher activity (the launcher query's action and category are hidden names).
        val launcher = Intent(StringDecoder.decode("")).addCategory(StringDecoder.decode(""))
        shadowOf(app.packageManager).addResolveInfoForIntent(launcher, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.notes"; name = "com.example.notes.MainActivity" }
        })
        val id = placeholder()
        val saved = QuickStartGridConfig.createForCode(WidgetType.Quick_Start_Grid_22.code)
            .copy(appList = listOf(QuickStartApp4DbBean("com.example.notes", "Notes")))
        draw(id, WidgetType.Quick_Start_Grid_22, saved).release()
        shadowOf(app).clearNextStartedActivities()
        shadowOf(manager).getViewFor(id).findViewById<View>(R.id.tvIndex1).performClick()
        assertEquals("com.example.notes", shadowOf(app).nextStartedActivity.component?.packageName)
    }

    @Test
    fun superWidgetDrawsItsFaceUnderItsAppIconsAndOpensTheApp() {
        val id = placeholder()
        draw(id, WidgetType.Super_Kulomi_46).release()
        val widget = shadowOf(manager).getViewFor(id)
        assertTrue(widget.findViewById<ImageView>(R.id.ivBg).drawable is BitmapDrawable)
        shadowOf(app).clearNextStartedActivities()
        widget.findViewById<View>(R.id.rootView).performClick()
        assertEquals(MyLauncherActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    companion object {
        /**
         * Types whose renderer can't draw under this host: the clocks set TextClock formats by hidden
         * method names (Clock_Simple_*, Clock_Kulomi_*, Clock_Vitality_*); the vertical album finds its
         * photo slots by a hidden id name; the Apple Watch dial divides by the storage total in whole
         * numbers, which is 0 here.
         */
        val NOT_DRAWN_HERE = setOf(
            WidgetType.Clock_Simple_22, WidgetType.Clock_Simple_42, WidgetType.Clock_Simple_44,
            WidgetType.Clock_Kulomi_22, WidgetType.Clock_Kulomi_42, WidgetType.Clock_Vitality_22, WidgetType.Clock_Vitality_42,
            WidgetType.Picture_Vertail_Album_44, WidgetType.XPanel_Dial_AppleWatch
        )
    }
}
