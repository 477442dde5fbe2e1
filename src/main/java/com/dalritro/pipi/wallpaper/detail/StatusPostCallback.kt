/*
 * Relays a network response to an optional ResultCallback2 and, on success, also posts a
 * WallPaperStatusEvent for the id.
 */
package com.dalritro.pipi.wallpaper.detail

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.NetRequest
import unnamed.ResultCallback2
import unnamed.WallPaperStatusEvent

class StatusPostCallback(private val callback: ResultCallback2?,
                         private val type: Int,
                         private val id: Int) : NetRequest.ResponseCallback {
    override fun onFailure2(obj: JSONObject?) {
        callback?.onFailed()
    }

    override fun onSuccess(obj: JSONObject?) {
        callback?.onSuccess(null)
        // The callback runs before the event; type 0 sets only the third flag, type 1 only the
        // second, and any other type posts nothing.
        val event = when (type) {
            0 -> WallPaperStatusEvent(id, false, true, false, false)
            1 -> WallPaperStatusEvent(id, true, false, false, false)
            else -> null
        }
        event?.let { EventBus.getDefault().post(it) }
    }
}
