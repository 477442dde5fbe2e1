package com.dalritro.pipi.wallpaper.sound

import android.content.Context
import android.util.Log
import unnamed.StringDecoder

suspend fun runClearSoundCache(context: Context) {
    try {
        val soundDir = ChargeSoundMgr.getSoundDir(context)
        val chargePath = ChargeSoundMgr.getChargeSoundPath()
        val unchargePath = ChargeSoundMgr.getUnchargeSoundPath()
        
        soundDir.listFiles()?.forEach { file ->
            // 不删除当前使用的音频文件
            if (file.absolutePath != chargePath && file.absolutePath != unchargePath) {
                file.delete()
            }
        }
        
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
    } catch (e: Exception) {
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.message, e)
    }
}
