package com.dalritro.pipi.wallpaper.sound

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CacheHelper
import unnamed.StringDecoder

object NotificationSoundMgr {

    private val LOG_TAG = StringDecoder.decode("")

    // SP keys
    private val wechatUrlKey = StringDecoder.decode("")
    private val wechatPathKey = StringDecoder.decode("")

    private val wechatEnabledFlag = StringDecoder.decode("")
    private val qqUrlKey = StringDecoder.decode("")
    private val qqPathKey = StringDecoder.decode("")

    private val qqEnabledFlag = StringDecoder.decode("")
    private val soundEnabledFlag = StringDecoder.decode("")

    // 文件夹
    private val soundDirName = StringDecoder.decode("")

    private val wechatSoundType = StringDecoder.decode("")
    private val qqSoundType = StringDecoder.decode("")

    private var wechatPlayer: MediaPlayer? = null
    private var qqPlayer: MediaPlayer? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // ------- 启用 / 关闭 整体 -------

    fun enableSound() {
        CacheHelper.putBoolean(soundEnabledFlag, true)
        Log.d(LOG_TAG, StringDecoder.decode(""))
    }

    fun disableSound() {
        CacheHelper.putBoolean(soundEnabledFlag, false)
        stopAllSounds()
        Log.d(LOG_TAG, StringDecoder.decode(""))
    }

    fun isSoundEnabled(): Boolean = CacheHelper.getBoolean(soundEnabledFlag, true)

    // ------- 微信提示音 -------

    fun enableWechatSound() {
        CacheHelper.putBoolean(wechatEnabledFlag, true)
        Log.d(LOG_TAG, StringDecoder.decode(""))
    }

    fun disableWechatSound() {
        CacheHelper.putBoolean(wechatEnabledFlag, false)
        Log.d(LOG_TAG, StringDecoder.decode(""))
    }

    fun isWechatSoundEnabled(): Boolean = CacheHelper.getBoolean(wechatEnabledFlag, true)

    suspend fun setWechatSound(context: Context, url: String): Boolean = withContext(Dispatchers.IO) {
        try {
            val path = downloadSound(context, url, StringDecoder.decode(""))
            if (path != null) {
                CacheHelper.putString(wechatUrlKey, url)
                CacheHelper.putString(wechatPathKey, path)
                Log.d(LOG_TAG, StringDecoder.decode("") + path)
                true
            } else {
                Log.e(LOG_TAG, StringDecoder.decode(""))
                false
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, StringDecoder.decode("") + e.message, e)
            false
        }
    }

    fun getWechatSoundUrl(): String? = CacheHelper.getString(wechatUrlKey)
    fun getWechatSoundPath(): String? = CacheHelper.getString(wechatPathKey)

    fun getSoundDir(context: Context): File {
        val dir = File(context.filesDir, soundDirName)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    // ------- QQ 提示音 -------

    fun enableQqSound() {
        CacheHelper.putBoolean(qqEnabledFlag, true)
        Log.d(LOG_TAG, StringDecoder.decode(""))
    }

    fun disableQqSound() {
        CacheHelper.putBoolean(qqEnabledFlag, false)
        Log.d(LOG_TAG, StringDecoder.decode(""))
    }

    fun isQqSoundEnabled(): Boolean = CacheHelper.getBoolean(qqEnabledFlag, true)

    suspend fun setQQSound(context: Context, url: String): Boolean = withContext(Dispatchers.IO) {
        try {
            val path = downloadSound(context, url, StringDecoder.decode(""))
            if (path != null) {
                CacheHelper.putString(qqUrlKey, url)
                CacheHelper.putString(qqPathKey, path)
                Log.d(LOG_TAG, StringDecoder.decode("") + path)
                true
            } else {
                Log.e(LOG_TAG, StringDecoder.decode(""))
                false
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, StringDecoder.decode("") + e.message, e)
            false
        }
    }

    fun getQqSoundUrl(): String? = CacheHelper.getString(qqUrlKey)
    fun getQqSoundPath(): String? = CacheHelper.getString(qqPathKey)

    // ------- 播放相关 -------

    fun playSoundOfType(context: Context, soundType: String) {
        if (!isSoundEnabled()) {
            Log.d(LOG_TAG, StringDecoder.decode(""))
            return
        }

        val path = when (soundType) {
            wechatSoundType -> getWechatSoundPath()
            qqSoundType -> getQqSoundPath()
            else -> null
        }

        if (path.isNullOrEmpty()) {
            Log.d(LOG_TAG, StringDecoder.decode("") + soundType)
            return
        }

        startPlayback(context, path, soundType)
    }

    private fun startPlayback(context: Context, path: String, soundType: String) {
        try {
            when (soundType) {
                wechatSoundType -> {
                    stopWechatSound()
                    MediaPlayer().also { wechatPlayer = it }.apply {
                        setAudioAttributes(
                            AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                                .build()
                        )
                        if (!File(path).exists()) {
                            Log.e(LOG_TAG, StringDecoder.decode("") + path)
                            return
                        }
                        setDataSource(path)
                        val volume = ChargeSoundMgr.getVolume(context)
                        setVolume(volume, volume)
                        setOnCompletionListener { releasePlayer(it) }
                        setOnErrorListener { mp, what, extra ->
                            Log.e(LOG_TAG, StringDecoder.decode("") + what + StringDecoder.decode("") + extra)
                            releasePlayer(mp)
                            true
                        }
                        prepare()
                        start()
                    }
                }
                qqSoundType -> {
                    stopQqSound()
                    MediaPlayer().also { qqPlayer = it }.apply {
                        setAudioAttributes(
                            AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                                .build()
                        )
                        if (!File(path).exists()) {
                            Log.e(LOG_TAG, StringDecoder.decode("") + path)
                            return
                        }
                        setDataSource(path)
                        val volume = ChargeSoundMgr.getVolume(context)
                        setVolume(volume, volume)
                        setOnCompletionListener { releasePlayer(it) }
                        setOnErrorListener { mp, what, extra ->
                            Log.e(LOG_TAG, StringDecoder.decode("") + what + StringDecoder.decode("") + extra)
                            releasePlayer(mp)
                            true
                        }
                        prepare()
                        start()
                    }
                }
                else -> {
                    Log.e(LOG_TAG, StringDecoder.decode("") + soundType)
                    return
                }
            }

            Log.d(LOG_TAG, StringDecoder.decode("") + soundType)
        } catch (e: Exception) {
            Log.e(LOG_TAG, StringDecoder.decode("") + e.message, e)
        }
    }

    fun stopWechatSound() {
        try {
            wechatPlayer?.let {
                if (it.isPlaying) it.stop()
                releasePlayer(it)
                wechatPlayer = null
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, StringDecoder.decode("") + e.message, e)
        }
    }

    fun stopQqSound() {
        try {
            qqPlayer?.let {
                if (it.isPlaying) it.stop()
                releasePlayer(it)
                qqPlayer = null
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, StringDecoder.decode("") + e.message, e)
        }
    }

    fun stopAllSounds() {
        stopWechatSound()
        stopQqSound()
    }

    private fun releasePlayer(player: MediaPlayer?) {
        try {
            player?.release()
        } catch (e: Exception) {
            Log.e(LOG_TAG, StringDecoder.decode("") + e.message, e)
        }
    }

    fun releaseAllPlayers() {
        stopAllSounds()
        wechatPlayer = null
        qqPlayer = null
        Log.d(LOG_TAG, StringDecoder.decode(""))
    }

    // ------- 本地路径 -------

    fun setWechatSoundPath(path: String) {
        if (File(path).exists()) {
            CacheHelper.putString(wechatPathKey, path)
            CacheHelper.putString(wechatUrlKey, "")
            Log.d(LOG_TAG, StringDecoder.decode("") + path)
        } else {
            Log.e(LOG_TAG, StringDecoder.decode("") + path)
        }
    }

    fun setQqSoundPath(path: String) {
        if (File(path).exists()) {
            CacheHelper.putString(qqPathKey, path)
            CacheHelper.putString(qqUrlKey, "")
            Log.d(LOG_TAG, StringDecoder.decode("") + path)
        } else {
            Log.e(LOG_TAG, StringDecoder.decode("") + path)
        }
    }

    fun hasWechatSoundFile(): Boolean {
        val path = getWechatSoundPath()
        return !path.isNullOrEmpty() && File(path).exists()
    }

    fun hasQqSoundFile(): Boolean {
        val path = getQqSoundPath()
        return !path.isNullOrEmpty() && File(path).exists()
    }

    // ------- 重置 -------

    fun resetWechatSound() {
        stopWechatSound()
        getWechatSoundPath()?.let { path ->
            if (path.isNotEmpty()) {
                try {
                    File(path).delete()
                } catch (e: Exception) {
                    Log.e(LOG_TAG, StringDecoder.decode("") + e.message, e)
                }
            }
        }
        CacheHelper.remove(wechatUrlKey)
        CacheHelper.remove(wechatPathKey)
        Log.d(LOG_TAG, StringDecoder.decode(""))
    }

    fun resetQqSound() {
        stopQqSound()
        getQqSoundPath()?.let { path ->
            if (path.isNotEmpty()) {
                try {
                    File(path).delete()
                } catch (e: Exception) {
                    Log.e(LOG_TAG, StringDecoder.decode("") + e.message, e)
                }
            }
        }
        CacheHelper.remove(qqUrlKey)
        CacheHelper.remove(qqPathKey)
        Log.d(LOG_TAG, StringDecoder.decode(""))
    }

    fun resetAllSounds() {
        resetWechatSound()
        resetQqSound()
    }

    // ------- 下载 / 缓存 -------

    private suspend fun downloadSound(context: Context, url: String, fileName: String): String? = withContext(Dispatchers.IO) {
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.apply {
                requestMethod = StringDecoder.decode("")
                connectTimeout = 15000
                readTimeout = 15000
                connect()
            }
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                Log.e(LOG_TAG, StringDecoder.decode("") + connection.responseCode)
                return@withContext null
            }

            val extension = URL(url).path.substringAfterLast('/').substringAfterLast('.', StringDecoder.decode(""))
            val newFileName = "${fileName}_${System.currentTimeMillis()}.$extension"
            val soundDir = File(context.filesDir, StringDecoder.decode(""))
            if (!soundDir.exists()) soundDir.mkdirs()
            val file = File(soundDir, newFileName)

            file.outputStream().use { output ->
                connection.inputStream.use { input ->
                    input.copyTo(output)
                }
            }

            Log.d(LOG_TAG, StringDecoder.decode("") + file.absolutePath)
            file.absolutePath
        } catch (e: Exception) {
            Log.e(LOG_TAG, StringDecoder.decode("") + e.message, e)
            null
        }
    }

    fun getSoundCacheSize(context: Context): Long {
        return try {
            getSoundDir(context).listFiles()?.sumOf { it.length() } ?: 0L
        } catch (e: Exception) {
            Log.e(LOG_TAG, StringDecoder.decode("") + e.message, e)
            0L
        }
    }

    fun clearSoundCache(context: Context) {
        scope.launch {
            try {
                val dir = getSoundDir(context)
                val wechatPath = getWechatSoundPath()
                val qqPath = getQqSoundPath()

                dir.listFiles()?.forEach { file ->
                    if (file.absolutePath != wechatPath && file.absolutePath != qqPath) {
                        file.delete()
                    }
                }
                Log.d(LOG_TAG, StringDecoder.decode(""))
            } catch (e: Exception) {
                Log.e(LOG_TAG, StringDecoder.decode("") + e.message, e)
            }
        }
    }

    fun isSoundTypeEnabled(soundType: String): Boolean {
        return when (soundType) {
            wechatSoundType -> isWechatSoundEnabled()
            qqSoundType -> isQqSoundEnabled()
            else -> false
        }
    }

    fun openSoundSettings(context: Context) {
        try {
            val intent = Intent(
                StringDecoder.decode("")
            ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            context.startActivity(intent)
            Log.d(LOG_TAG, StringDecoder.decode(""))
        } catch (e: Exception) {
            Log.e(LOG_TAG, StringDecoder.decode("") + e.message, e)
        }
    }

    fun isNotificationListenerEnabled(context: Context): Boolean {
        val pkgName = context.packageName
        val flat = Settings.Secure.getString(
            context.contentResolver,
            StringDecoder.decode("")
        )
        if (!TextUtils.isEmpty(flat)) {
            val names = flat.split(StringDecoder.decode("")).toTypedArray()
            for (name in names) {
                val cn = ComponentName.unflattenFromString(name)
                if (cn != null && TextUtils.equals(pkgName, cn.packageName)) {
                    return true
                }
            }
        }
        return false
    }
}
