package com.dalritro.pipi.wallpaper.base

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.StringDecoder
import java.util.Timer
import java.util.TimerTask

class MyForegroundService : Service() {
    class LocalBinder : Binder()

    private val timer: Timer by lazy { Timer() }

    private fun startTimer() {
        timer.schedule(object : TimerTask() {
            override fun run() {

                Tag.defaultMessageTag(StringDecoder.decode(
                    ""
                ))
            }
        }, 0, 10000)
    }

    companion object ForegroundServiceControl {
        var isRunning = false

        fun start(context: Context) {
            if(isRunning){
                return
            }
            val intent = Intent(
                context,
                MyForegroundService::class.java
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }

    // 创建通道id
    private var channelId = "${StringDecoder.decode("")}${System.currentTimeMillis()}"

    override fun onBind(intent: Intent?): IBinder {
        return LocalBinder()
    }

    override fun onCreate() {
        Tag.defaultMessageTag(StringDecoder.decode(
            ""
        ))
        super.onCreate()
        isRunning = true

        // 创建通道
        startForegroundNotification()
        startTimer()
    }

    /**
     * 创建通知通道并设置为前台服务
     */
    private fun startForegroundNotification() {
        Tag.defaultMessageTag(StringDecoder.decode(
            ""
        ))
        val manager = getSystemService(StringDecoder.decode(
            ""
        )) as NotificationManager
        val builder: Notification.Builder = Notification.Builder(this)
            .setContentTitle(
                getString(
                    R.string.app_name
                )
            )
            .setContentText(StringDecoder.decode(
                ""
            ))
            .setSmallIcon(R.mipmap.icon)
        // 兼容：判读，当前是否是8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 实例化通知栏通道：参数：通道ID，名字，导入级别
            val channel = NotificationChannel(
                channelId, resources
                    .getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH
            )
            manager.createNotificationChannel(channel)
            builder.setChannelId(channelId)
        }
        val notification = builder.build() // 获取构建好的通知
        startForeground(11003, notification) //设置为前台服务
    }
}
