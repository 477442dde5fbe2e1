package com.dalritro.pipi.wallpaper.sound

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import unnamed.StringDecoder

suspend fun runDownloadSound(url: String, fileName: String, context: Context): String? {
    return try {
        val urlConnection = URL(url).openConnection() as java.net.HttpURLConnection
        urlConnection.requestMethod = StringDecoder.decode("")
        urlConnection.connectTimeout = 15000
        urlConnection.readTimeout = 15000
        urlConnection.connect()
        if (urlConnection.responseCode != java.net.HttpURLConnection.HTTP_OK) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + urlConnection.responseCode)
            return null
        }
        // 获取后缀
        val ext = URL(url).path.substringAfterLast('/').substringAfterLast('.', StringDecoder.decode(""))
        val soundFileName = "${fileName}_${System.currentTimeMillis()}.$ext"
        val soundDir = File(context.filesDir, StringDecoder.decode(""))
        if (!soundDir.exists()) soundDir.mkdirs()
        val outFile = File(soundDir, soundFileName)
        FileOutputStream(outFile).use { fos ->
            urlConnection.inputStream.use { input ->
                input.copyTo(fos)
            }
        }
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + outFile.absolutePath)
        outFile.absolutePath
    } catch (e: Exception) {
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.message, e)
        null
    }
}
