package com.dalritro.pipi.wallpaper.sound

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import com.dalritro.pipi.wallpaper.sound.enums.SoundType
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.SoundDownloadCallback
import unnamed.SoundSetCallback

/**
 * Sets one downloaded sound for one use: charging sounds through ChargeSoundMgr, WeChat/QQ
 * notification sounds through NotificationSoundMgr, ringtone and alarm through RingtoneManager.
 * The result comes back on the main thread with the type's name.
 */
object SoundSettingHelper {

    fun setSoundByType(context: Context, type: SoundType, url: String, name: String?, callback: SoundDownloadCallback) {
        setSound(context, type, url, name) { ok, id -> callback.onResult(ok, id) }
    }

    fun setSoundByType(context: Context, type: SoundType, url: String, name: String?, callback: SoundSetCallback) {
        setSound(context, type, url, name) { ok, id -> callback.onResult(ok, id) }
    }

    private fun setSound(context: Context, type: SoundType, url: String, name: String?, onResult: (Boolean, String) -> Unit) {
        val appContext = context.applicationContext
        CoroutineScope(Dispatchers.IO).launch {
            val ok = when (type) {
                SoundType.charging -> runSetChargeSound(appContext, url)
                SoundType.chargeDisconnect -> runSetUnchargeSound(appContext, url)
                SoundType.wechat -> NotificationSoundMgr.setWechatSound(appContext, url)
                SoundType.qq -> NotificationSoundMgr.setQQSound(appContext, url)
                SoundType.ringtone -> setSystemSound(appContext, url, name, RingtoneManager.TYPE_RINGTONE)
                SoundType.alarm -> setSystemSound(appContext, url, name, RingtoneManager.TYPE_ALARM)
            }
            withContext(Dispatchers.Main) { onResult(ok, type.name) }
        }
    }

    private suspend fun setSystemSound(context: Context, url: String, name: String?, ringtoneType: Int): Boolean {
        val path = runDownloadSound(url, name ?: "", context) ?: return false
        return try {
            RingtoneManager.setActualDefaultRingtoneUri(context, ringtoneType, Uri.fromFile(File(path)))
            true
        } catch (e: Exception) {
            false
        }
    }
}
