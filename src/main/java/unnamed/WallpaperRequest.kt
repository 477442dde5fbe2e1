package unnamed

import org.json.JSONObject

/** The use reports of wallpapers to the app server: each posts its body to the path of its name, and hands on the answer's JSON (null when it failed). */
class WallpaperRequest : NetRequest() {
    fun report3DUse(body: JSONObject?, onResult: (JSONObject?) -> Unit) = send("report3DUse", body, onResult)

    fun reportAction(body: JSONObject?, onResult: (JSONObject?) -> Unit) = send("reportAction", body, onResult)

    fun reportWallpaperAction(body: JSONObject?, onResult: (JSONObject?) -> Unit) = send("reportWallpaperAction", body, onResult)

    private fun send(path: String, body: JSONObject?, onResult: (JSONObject?) -> Unit) =
        post(path, body, object : ResponseCallback {
            override fun onSuccess(json: JSONObject?) = onResult(json)
            override fun onFailure2(json: JSONObject?) = onResult(null)
        })
}
