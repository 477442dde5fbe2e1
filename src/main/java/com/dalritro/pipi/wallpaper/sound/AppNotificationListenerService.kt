package com.dalritro.pipi.wallpaper.sound

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log
import unnamed.StringDecoder

/**
 * 应用通知监听服务
 */
class AppNotificationListenerService : NotificationListenerService() {

    companion object {
        private val TAG = StringDecoder.decode("")
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        
        sbn ?: return
        
        val packageName = sbn.packageName
        Log.d(TAG, StringDecoder.decode("") + packageName)
        
        // 检查是否需要播放提示音
        val soundMgr = NotificationSoundMgr
        if (soundMgr.isSoundTypeEnabled(packageName)) {
            soundMgr.playSoundOfType(applicationContext, packageName)
            Log.d(TAG, StringDecoder.decode("") + packageName)
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        Log.d(TAG, StringDecoder.decode(""))
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        Log.d(TAG, StringDecoder.decode(""))
    }
}
