package com.brimelor.wallpaper.networkv2

import android.content.Context
import com.drake.net.NetConfig
import com.drake.net.interceptor.LogRecordInterceptor
import java.util.concurrent.TimeUnit
import unnamed.AppConfig
import unnamed.HostConfig
import unnamed.ResponseHandler
import unnamed.configureLog
import unnamed.setConverter
import unnamed.setResponseHandler

// Init NetConfig
object NetConfigHelper {
    fun init(appContext: Context) {
        NetConfig.initialize(HostConfig.getBaseUrl(), appContext) {
            // Common configure
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            // Open log
            configureLog(AppConfig.isDebug())
            // Open Serialization
            setConverter(SerializationConverter())
            setResponseHandler(ResponseHandler())
            addInterceptor(LogRecordInterceptor(AppConfig.isDebug()))
        }
    }
}
