package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.detail.model.SetSuccessRecommendTabBean
import org.json.JSONObject

/** The set-success recommendation's tabs for a kind of wallpaper, from the app server; null when the request failed. */
class TabDataRepository {
    fun fetchTabs(optionType: String, callback: (List<SetSuccessRecommendTabBean>?) -> Unit) {
        val body = JSONObject().put(StringDecoder.decode(""), optionType)
        NetRequest().post("requestSetSuccessTabs", body, object : NetRequest.ResponseCallback {
            override fun onSuccess(json: JSONObject?) {
                callback(json?.let {
                    GsonUtils.fromJson<List<SetSuccessRecommendTabBean>>(
                        it.optString(StringDecoder.decode("SVNEUA==")), GsonUtils.getListType(SetSuccessRecommendTabBean::class.java)
                    )
                })
            }

            override fun onFailure2(json: JSONObject?) = callback(null)
        })
    }
}
