/*
 * Parses a successful response's string field into a HomeDayRecommendBean and passes it to the
 * callback; failures are ignored.
 */
package com.dalritro.pipi.wallpaper.home

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.home.bean.HomeDayRecommendBean

import org.json.JSONObject

import unnamed.NetRequest
import unnamed.ResultCallback4
import unnamed.StringDecoder

class DayRecommendResponseCallback(
    private val callback : ResultCallback4<HomeDayRecommendBean>
) : NetRequest.ResponseCallback {
    override fun onSuccess(json: JSONObject?) {
        // The callback fires only when json is non-null and Gson returns a non-null bean;
        // otherwise nothing is delivered.
        json?.let {
            GsonUtils.fromJson(
                it.optString(StringDecoder.decode("SVNEUA==")),
                HomeDayRecommendBean::class.java
            )?.let(callback::call)
        }
    }

    override fun onFailure2(json: JSONObject?) {
    }
}
