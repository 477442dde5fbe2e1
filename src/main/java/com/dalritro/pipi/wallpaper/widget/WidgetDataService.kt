package com.dalritro.pipi.wallpaper.widget

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.StringDecoder
import unnamed.WidgetDataTask

class WidgetDataService : Service() {

    private val dataManager = WidgetDataTask()
    var binder: LocalBinder? = null

    inner class LocalBinder : Binder()

    override fun onBind(intent: Intent?): IBinder? {
        binder = LocalBinder()
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        Tag.logMessage(StringDecoder.decode(""))
        dataManager.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        dataManager.stop()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }
}
