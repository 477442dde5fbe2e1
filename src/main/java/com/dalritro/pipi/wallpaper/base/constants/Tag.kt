package com.dalritro.pipi.wallpaper.base.constants

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import unnamed.AppConfig
import unnamed.StringDecoder

object Tag {

    private val defaultTag = StringDecoder.decode("")
    private val defaultLogTag = StringDecoder.decode("")
    private val defaultMessageTag = StringDecoder.decode("")
    private val extraTag = StringDecoder.decode("")

    fun logWithTag(message: String, tag: String = defaultTag, showToast: Boolean = false) {
        printLog(message, tag, showToast)
    }

    fun logMessage(message: String, showToast: Boolean = false) {
        printLog(message, defaultMessageTag, showToast)
    }

    fun printLog(message: String, tag: String = defaultLogTag, showToast: Boolean = false) {
        if (AppConfig.isLogEnabled()) {
            Log.i(tag, message)
            if (showToast) ToastUtils.showShort(message)
        }
    }

}
