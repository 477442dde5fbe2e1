package com.dalritro.pipi.wallpaper.detail.activity

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.json.JSONObject
import unnamed.NetRequest
import unnamed.StringDecoder
import java.util.ArrayList

class MulticlassWallpaperListActCallback2(
    val callback: (ArrayList<WallPaperBean>) -> Unit
) : NetRequest.ResponseCallback {
    override fun onFailure2(obj: JSONObject?) {
    }

    /**
     * A null response is dropped silently and the callback is never invoked.
     */
    override fun onSuccess(obj: JSONObject?) {
        if (obj != null) {
            // A missing field gives an empty string, which may yield null; the callback then gets
            // an empty list.
            val dataList = GsonUtils.fromJson<ArrayList<WallPaperBean>>(
                obj.optString(StringDecoder.decode("SVNEUA==")),
                GsonUtils.getListType(WallPaperBean::class.java)
            )
            callback(dataList ?: ArrayList())
        }
    }

}
