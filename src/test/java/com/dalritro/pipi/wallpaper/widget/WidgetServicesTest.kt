package com.dalritro.pipi.wallpaper.widget

import com.dalritro.pipi.wallpaper.host.runLooperUntil
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.host.HomeScreenShadow
import com.dalritro.pipi.wallpaper.timing.operation.NotificationWidgetsBroadcast
import com.dalritro.pipi.wallpaper.timing.operation.OperationType
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.rv.WeekRemoteViews
import com.dalritro.pipi.wallpaper.widget_new.AirpodsService
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.bean.AirpodsConfig
import com.dalritro.pipi.wallpaper.widget_new.step.StepService
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import stubs.server.AppServer
import unnamed.DeviceStatusEvent
import unnamed.StringDecoder
import unnamed.TimingOperationManager
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** The widgets' services and receivers: each is declared, started by its caller, and does its work. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HomeScreenShadow::class])
class WidgetServicesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = ArrayList<DeviceStatusEvent>()

    @Subscribe
    fun onStatus(event: DeviceStatusEvent) {
        events.add(event)
    }

    @After
    fun clearPreferences() = SPUtils.getInstance().clear()

    @Test
    fun widgetServiceTimerRedrawsTheOldWidgetsEverySecond() {
        shadowOf(app).clearStartedServices()
        NewAppWidgetManager.onWidgetEnabled(app)
        assertEquals(listOf(WidgetService::class.java.name, StepService::class.java.name),
            shadowOf(app).allStartedServices.map { it.component?.className })

        val manager = AppWidgetManager.getInstance(app)
        val id = shadowOf(manager).createWidget(AppWidget1::class.java, R.layout.app_widget1)
        val time = shadowOf(manager).getViewFor(id).findViewById<TextView>(R.id.tvTime)
        time.text = ""
        val service = Robolectric.buildService(WidgetService::class.java).create().get()
        try {
            assertTrue(runLooperUntil(Duration.ofMillis(100)) { time.text.isNotEmpty() })
            assertEquals(SimpleDateFormat("HH:mm", Locale.CHINA).format(Date()), time.text.toString())
        } finally {
            service.onDestroy()
        }
    }

    @Test
    fun widgetDataServiceRedrawsTheOldWidgetsUntilItStops() {
        val manager = AppWidgetManager.getInstance(app)
        val id = shadowOf(manager).createWidget(AppWidget1::class.java, R.layout.app_widget1)
        val time = shadowOf(manager).getViewFor(id).findViewById<TextView>(R.id.tvTime)
        time.text = ""
        val service = Robolectric.buildService(WidgetDataService::class.java).create()
        assertTrue(runLooperUntil(Duration.ofMillis(100)) { time.text.isNotEmpty() })
        service.destroy()
        time.text = ""
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("", time.text.toString())
    }

    @Test
    fun stepServiceCountsTodaysStepsFromTheSensor() {
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensors).addSensor(counter)
        val service = Robolectric.buildService(StepService::class.java).create().get()
        assertTrue(shadowOf(sensors).hasListener(service, counter))
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(1000f)).build())
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(1025f)).build())
        // The step record is the date, a hidden separator and the count, under a hidden key.
        assertTrue(SPUtils.getInstance().getString(StringDecoder.decode("")).endsWith("25"))
    }

    @Test
    fun savedAirpodsStyleStartsTheBluetoothWatch() {
        shadowOf(app).clearStartedServices()
        AirpodsManager.instance.saveConfig(AirpodsConfig(widgetCode = "1", customName = "Pods"))
        assertEquals(AirpodsService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        Robolectric.buildService(AirpodsService::class.java).create()
        // Its receiver listens for the headset connection broadcasts (hidden action names).
        assertTrue(shadowOf(app).hasReceiverForIntent(Intent(StringDecoder.decode(""))))
        AirpodsManager.instance.clearConfigAndStop()
    }

    @Test
    fun deviceStatusMonitorReadsBatteryAndAnnouncesChanges() {
        EventBus.getDefault().register(this)
        // A fresh process: an earlier test's app may have initialised the manager already.
        NewAppWidgetManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        NewAppWidgetManager.init(app)
        // Battery level and scale travel under hidden extra names (so the level reads as scale: 100).
        app.sendBroadcast(Intent(StringDecoder.decode("")).putExtra(StringDecoder.decode(""), 57))
        assertTrue(runLooperUntil(Duration.ofMillis(100)) { events.isNotEmpty() })
        assertEquals(100, NewAppWidgetManager.getMonitorStatus().storageIndex)
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun timedBroadcastRefreshesTheTimeWidgetsFromTheServer() {
        val server = AppServer.start()
        try {
            val intent = Intent(app, NotificationWidgetsBroadcast::class.java)
                .putExtra(StringDecoder.decode("YkJVQ1ZCUVxbYk5dVw=="), OperationType.timeWidgets.id)
            NotificationWidgetsBroadcast().onReceive(app, intent)
            // Waits for the answer itself: an earlier test may have left stored info behind.
            assertTrue(runLooperUntil(Duration.ofMillis(100)) { server.requests().any { it.name == "fetchTimeWidgets" } })
            assertTrue(runLooperUntil(Duration.ofMillis(100)) { TimingOperationManager.getTimeWidgetsInfo()?.copywritingContent == "A new week" })
            // The week widget draws that info (RemoteViewsFactory picks its renderer by a hidden widget
            // code and nothing calls it, so the renderer is made here for a placed widget).
            val manager = AppWidgetManager.getInstance(app)
            val id = shadowOf(manager).createWidget(AppWidget1::class.java, R.layout.layout_rv_week_widget)
            WeekRemoteViews(app, WidgetBean(id)).refresh()
            val week = shadowOf(manager).getViewFor(id)
            assertEquals(listOf("Monday", "A new week"), listOf(R.id.tvWeekDay, R.id.tvDes).map { week.findViewById<TextView>(it).text.toString() })
        } finally {
            server.stop()
        }
    }

    @Test
    fun dailyRecommendationAnswerWithoutDataIsDroppedWithoutACrash() {
        val server = AppServer.start()
        AppServer.route("fetchDailyRecommendation") { _, _ -> "{}" }
        try {
            // When each operation last ran (private): a success stamps its time before reading the answer, a failure 0.
            @Suppress("UNCHECKED_CAST")
            val lastRuns = TimingOperationManager::class.java.getDeclaredField("lastRunTimes")
                .apply { isAccessible = true }.get(null) as MutableMap<OperationType, Long>
            lastRuns.remove(OperationType.dailyRecommendation)
            TimingOperationManager.requestDailyRecommendation()
            assertTrue(runLooperUntil { (lastRuns[OperationType.dailyRecommendation] ?: 0L) > 0L })
        } finally {
            AppServer.unroute("fetchDailyRecommendation")
            server.stop()
        }
    }
}
