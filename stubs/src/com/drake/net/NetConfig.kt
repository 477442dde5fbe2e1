// Stand-in for the Net HTTP library (not served here): the host, the OkHttp client and the converter.
package com.drake.net

import android.content.Context
import com.drake.net.convert.NetConverter
import okhttp3.OkHttpClient

object NetConfig {
    lateinit var app: Context
    @JvmStatic var host: String = ""
    @JvmStatic var okHttpClient: OkHttpClient = OkHttpClient()
    @JvmStatic var converter: NetConverter = NetConverter.DEFAULT

    @JvmStatic
    @JvmOverloads
    fun initialize(host: String = "", context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        if (context != null) app = context.applicationContext ?: context
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}
