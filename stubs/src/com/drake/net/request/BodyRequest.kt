// Stand-in for the Net HTTP library (not served here): a request built by the caller's block and run
// on OkHttp, its answer handed to the request's converter.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Type

open class BaseRequest(val method: String) {
    var path: String = ""
    var tag: Any? = null
    @set:JvmName("assignConverter")
    var converter: NetConverter = NetConfig.converter
    protected val params = LinkedHashMap<String, String>()
    private val headers = Headers.Builder()

    fun setConverter(converter: NetConverter) {
        this.converter = converter
    }

    open fun param(name: String, value: Any?) {
        if (value != null) params[name] = value.toString()
    }

    fun addHeader(name: String, value: String) {
        headers.add(name, value)
    }

    fun setHeader(name: String, value: String) {
        headers.set(name, value)
    }

    private var interceptor: okhttp3.Interceptor? = null

    /** An interceptor for this request only, after the client's own. */
    fun setInterceptor(interceptor: okhttp3.Interceptor) {
        this.interceptor = interceptor
    }

    protected open fun body(): RequestBody? = null

    fun buildRequest(): Request {
        val base = if (path.startsWith("http")) path else NetConfig.host + path
        val url = base.toHttpUrl().newBuilder()
        if (body() == null) params.forEach { (k, v) -> url.addQueryParameter(k, v) }
        return Request.Builder().url(url.build()).headers(headers.build()).method(method, body()).build()
    }

    fun <R> execute(type: Type): R {
        val client = interceptor?.let { NetConfig.okHttpClient.newBuilder().addInterceptor(it).build() } ?: NetConfig.okHttpClient
        val response = client.newCall(buildRequest()).execute()
        @Suppress("UNCHECKED_CAST")
        return converter.onConvert<R>(type, response) as R
    }
}

open class BodyRequest(method: String = "POST") : BaseRequest(method) {
    private var jsonBody: String? = null

    fun json(body: JSONObject?) {
        jsonBody = body?.toString()
    }

    fun json(body: JSONArray?) {
        jsonBody = body?.toString()
    }

    fun json(vararg body: Pair<String, Any?>) {
        jsonBody = JSONObject(body.toMap()).toString()
    }

    fun json(body: Map<String, Any?>?) {
        jsonBody = body?.let { JSONObject(it).toString() }
    }

    /** Any other object is written as JSON by its fields. */
    fun json(body: Any?) {
        jsonBody = when (body) {
            null -> null
            is String -> body
            is Map<*, *> -> JSONObject(body).toString()
            else -> Gson().toJson(body)
        }
    }

    override fun body(): RequestBody {
        jsonBody?.let { return it.toRequestBody("application/json; charset=utf-8".toMediaType()) }
        val form = FormBody.Builder()
        params.forEach { (k, v) -> form.add(k, v) }
        return form.build()
    }
}
