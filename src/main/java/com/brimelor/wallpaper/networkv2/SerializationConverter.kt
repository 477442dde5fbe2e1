package com.brimelor.wallpaper.networkv2

import com.google.gson.Gson
import com.drake.net.convert.NetConverter
import okhttp3.Response
import java.lang.reflect.Type

/**
 * Reads the server's envelope (NiceBasicResp) and hands back its data as the requested type; a
 * String, bytes or the Response itself are handed back unread.
 */
class SerializationConverter : NetConverter {
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        if (succeed == String::class.java || succeed == ByteArray::class.java || succeed == Response::class.java) {
            return NetConverter.DEFAULT.onConvert(succeed, response)
        }
        val body = response.body?.string() ?: return null
        val resp = gson.fromJson(body, NiceBasicResp::class.java)
        if (!resp.success) throw IllegalStateException(resp.msg)
        return resp.data?.let { gson.fromJson<R>(it, succeed) }
    }

    private companion object {
        val gson = Gson()
    }
}
