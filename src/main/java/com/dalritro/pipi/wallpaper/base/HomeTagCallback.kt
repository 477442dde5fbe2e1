/*
 * Reads the home insert tag from a network response, stores it in AppManager, and reports 1 to the
 * callback when that works or 0 otherwise.
 */
package com.dalritro.pipi.wallpaper.base

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.home.bean.HomeInsertTagBean
import org.json.JSONObject
import unnamed.NetRequest
import unnamed.StringDecoder

class HomeTagCallback(private val callback: AppManager.ResultCallback) :  NetRequest.NetRequestListener {
    override fun onSuccess(jsonObject: JSONObject?) {
        // optString gives an empty string when the key is absent, and Gson turns an empty string
        // into null, so a missing tag leads to the failure branch.
        val homeInsertTagBean = jsonObject?.let { GsonUtils.fromJson(it.optString(StringDecoder.decode("SVNEUA==")), HomeInsertTagBean::class.java) }
        // A null response or missing tag is reported as failure.
        if (homeInsertTagBean == null) {
            callback.onResult(0)
            return
        }
        AppManager.setHomeInsertTag(homeInsertTagBean)
        callback.onResult(1)
    }

    override fun onFailure2(jsonObject: JSONObject?) {
        callback.onResult(0)
    }
}
