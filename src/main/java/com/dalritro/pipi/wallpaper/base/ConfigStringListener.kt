/*
 * Connects a network listener to a suspended coroutine. On success it resumes the coroutine with a
 * string read from a nested object, or an empty string when that object is absent. On failure it
 * resumes with a fixed decoded string.
 */
package com.dalritro.pipi.wallpaper.base

import org.json.JSONObject
import unnamed.NetRequest
import unnamed.StringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ConfigStringListener(private val continuation: Continuation<String>) :  NetRequest.NetRequestListener {
    override fun onSuccess(jsonObject: JSONObject?) {
        val str = if (jsonObject?.optJSONObject(StringDecoder.decode("SVNEUA=="))!= null) {
            val baobei = jsonObject.getJSONObject(StringDecoder.decode("SVNEUA=="))
            baobei.optString(StringDecoder.decode("WEFVQ3pXTFZHX1ZBfFFcUg=="))
        } else {
            ""
        }
        // Each listener instance must receive only one callback, because resuming the same
        // Continuation twice throws.
        continuation.resume(str)
    }

    override fun onFailure2(jsonObject: JSONObject?) {
        continuation.resume(StringDecoder.decode("SVdWUEJaTA=="))
    }
}
