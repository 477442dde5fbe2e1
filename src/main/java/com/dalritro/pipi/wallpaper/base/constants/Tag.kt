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

    val instance: Tag get() = this

    fun LogWithTag(message: String, tag: String = defaultTag) = logWithTag(message, tag)
    fun LogMessage(message: String) = logMessage(message)
    fun defaultMessageTag(message: String) = logMessage(message)
    fun log(message: String, tag: String = defaultLogTag) = printLog(message, tag)
    fun logDefault(message: String, tag: String = defaultTag) = printLog(message, tag)
    fun logInfo(message: String) = printLog(message, extraTag)
    fun print(message: String) = printLog(message)
    fun printResponseLog(message: String) = printLog(message, defaultMessageTag)
    fun tag(message: String) = printLog(message, defaultTag)
    fun d(message: String) = printLog(message)
    fun i(message: String) = printLog(message)

    fun printLog(message: String, tag: String = defaultLogTag, showToast: Boolean = false) {
        if (AppConfig.isLogEnabled()) {
            Log.i(tag, message)
            if (showToast) ToastUtils.showShort(message)
        }
    }

}
