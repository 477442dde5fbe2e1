package com.dalritro.pipi.wallpaper.sound

import android.content.Context
import android.util.Log
import unnamed.CacheHelper
import unnamed.StringDecoder

suspend fun runSetChargeSound(context: Context, url: String): Boolean {
    return try {
        val savedPath = ChargeSoundMgr.downloadSound(context, url, StringDecoder.decode(""))
        if (savedPath != null) {
            CacheHelper.put(StringDecoder.decode(""), url)
            CacheHelper.put(StringDecoder.decode(""), savedPath)
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + savedPath)
            true
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
            false
        }
    } catch (e: Exception) {
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.message, e)
        false
    }
}
