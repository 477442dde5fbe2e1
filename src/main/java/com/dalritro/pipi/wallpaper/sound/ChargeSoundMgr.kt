package com.dalritro.pipi.wallpaper.sound

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.text.TextUtils
import java.io.File
import unnamed.CacheHelper
import unnamed.StringDecoder

/**
 * Charging and charge-disconnect sounds: downloads them (runDownloadSound), keeps their paths
 * (runSetChargeSound / runSetUnchargeSound store them) and plays them when ChargeManager reports the
 * power change.
 */
object ChargeSoundMgr {

    private val chargePathKey = StringDecoder.decode("")
    private val unchargePathKey = StringDecoder.decode("")
    private val soundDirName = StringDecoder.decode("")

    private var player: MediaPlayer? = null

    suspend fun downloadSound(context: Context, url: String, fileName: String): String? =
        runDownloadSound(url, fileName, context)

    fun getSoundDir(context: Context): File {
        val dir = File(context.filesDir, soundDirName)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    fun getChargeSoundPath(): String? = CacheHelper.getString(chargePathKey)

    fun getUnchargeSoundPath(): String? = CacheHelper.getString(unchargePathKey)

    /** The notification stream's volume as a 0..1 player volume. */
    fun getVolume(context: Context): Float {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = am.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION)
        return if (max <= 0) 1f else am.getStreamVolume(AudioManager.STREAM_NOTIFICATION).toFloat() / max
    }

    fun onChargeStart(context: Context) {
        play(context, getChargeSoundPath())
    }

    fun onChargeStop(context: Context) {
        play(context, getUnchargeSoundPath())
    }

    fun resetAllSounds() {
        CacheHelper.put(chargePathKey, "")
        CacheHelper.put(unchargePathKey, "")
    }

    private fun play(context: Context, path: String?) {
        if (TextUtils.isEmpty(path) || !File(path!!).exists()) return
        player?.release()
        player = MediaPlayer().apply {
            try {
                setDataSource(path)
                val volume = getVolume(context)
                setVolume(volume, volume)
                setOnCompletionListener { it.release(); if (player === it) player = null }
                prepare()
                start()
            } catch (e: Exception) {
                release()
            }
        }
    }
}
