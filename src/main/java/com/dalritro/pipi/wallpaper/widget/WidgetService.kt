package com.dalritro.pipi.wallpaper.widget

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.dalritro.pipi.wallpaper.base.MyForegroundService
import com.dalritro.pipi.wallpaper.base.constants.Tag
import java.util.Timer
import java.util.TimerTask
import unnamed.Router
import unnamed.StringDecoder

class WidgetService : Service() {

    class LocalBinder : Binder()

    var counter = 0

    var binder: LocalBinder? = null

    private val timer: Timer by lazy { Timer() }

    override fun onBind(intent: Intent?): IBinder? {
        return LocalBinder().also { binder = it }
    }

    override fun onCreate() {
        Tag.log(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        super.onCreate()
        startForegroundNotification()
        startTimer()
    }

    private fun startForegroundNotification() {
        MyForegroundService.start(this)
    }

    private fun startTimer() {
        timer.schedule(object : TimerTask() {
            override fun run() {
                Tag.log(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                Router.onTimerTick(counter)
                counter++
            }
        }, 0, 1000)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Tag.log(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
        timer.cancel()
        Tag.log(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }
}
