// Stand-in for the Net HTTP library (not served here): logs each request and its answer when enabled.
package com.drake.net.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class LogRecordInterceptor @JvmOverloads constructor(
    private val enabled: Boolean,
    private val tag: String = "NET_LOG"
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (enabled) Log.d(tag, "${request.method} ${request.url} -> ${response.code}")
        return response
    }
}
