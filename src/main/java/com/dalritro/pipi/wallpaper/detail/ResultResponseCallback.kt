/*
 * Forwards a network response to an optional ResultCallback2 and drops the JSON body; success
 * passes null, and a null callback makes both outcomes do nothing.
 */
package com.dalritro.pipi.wallpaper.detail

import org.json.JSONObject
import unnamed.NetRequest
import unnamed.ResultCallback2

class ResultResponseCallback(private val callback: ResultCallback2?) : NetRequest.ResponseCallback {
    override fun onFailure2(obj: JSONObject?) {
        callback?.onFailed()
    }

    override fun onSuccess(obj: JSONObject?) {
        callback?.onSuccess(null)
    }
}
