package com.dalritro.pipi.wallpaper.base

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import org.json.JSONObject
import unnamed.NetRequest
import unnamed.StringDecoder
import java.lang.reflect.ParameterizedType

/**
 * A server answer read as T: the data field of a successful answer, parsed with the type argument
 * the subclass names, handed to dataOnSuccess on the main thread (null when the answer has none).
 */
abstract class HttpCallback<T> : NetRequest.ResponseCallback {

    abstract fun dataOnSuccess(data: T?)

    override fun onSuccess(json: JSONObject?) {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val raw = json?.opt(StringDecoder.decode(""))
        val data: T? = if (raw == null || raw == JSONObject.NULL) null else GsonUtils.fromJson<T>(raw.toString(), type)
        Handler(Looper.getMainLooper()).post { dataOnSuccess(data) }
    }
}
