package com.dalritro.pipi.wallpaper.widget_new.step

import android.app.Service
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.IBinder
import com.blankj.utilcode.util.TimeUtils
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import unnamed.TodayStepStore

/** Counts today's steps from the step-counter sensor into TodayStepStore for the step widgets. */
class StepService : Service(), SensorEventListener {

    private var sensorManager: SensorManager? = null
    private var baseline = -1f
    private var baselineTime = 0L

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        sensorManager = getSystemService(SENSOR_SERVICE) as? SensorManager
        sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)?.let {
            sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val total = event.values[0]
        if (baseline >= 0 && !TimeUtils.isToday(baselineTime)) baseline = -1f
        if (baseline < 0) {
            baseline = total - TodayStepStore.getTodayStep()
            baselineTime = System.currentTimeMillis()
        }
        TodayStepStore.saveStep(TimeUtils.getNowString(), (total - baseline).toInt())
        NewAppWidgetManager.refreshDeviceStatus()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onDestroy() {
        sensorManager?.unregisterListener(this)
        super.onDestroy()
    }
}
