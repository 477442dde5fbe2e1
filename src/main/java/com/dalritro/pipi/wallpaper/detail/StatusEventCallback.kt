/*
 * On a successful response, posts a WallPaperStatusEvent for the id, with only the fourth flag set
 * for type 0 or only the fifth for type 1.
 */
package com.dalritro.pipi.wallpaper.detail

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.NetRequest
import unnamed.WallPaperStatusEvent

class StatusEventCallback(
        private val type: Int,
        private val id: Int) : NetRequest.ResponseCallback {
    override fun onSuccess(obj: JSONObject?) {
        val event = when (type) {
            0 -> WallPaperStatusEvent(id, false, false, true, false)
            1 -> WallPaperStatusEvent(id, false, false, false, true)
            else -> null
        }
        event?.let { EventBus.getDefault().post(it) }
    }

    override fun onFailure2(obj: JSONObject?) {
    }
}
