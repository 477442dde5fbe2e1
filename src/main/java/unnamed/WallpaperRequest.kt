package unnamed

import org.json.JSONObject

/** The wallpaper use reports posted to the app server; each answer goes to the block (null when it failed). */
class WallpaperRequest : NetRequest() {
    fun report3DUse(json: JSONObject, block: (JSONObject?) -> Unit) = send(StringDecoder.decode(""), json, block)

    fun reportAction(json: JSONObject, block: (JSONObject?) -> Unit) = send(StringDecoder.decode(""), json, block)

    fun reportWallpaperAction(json: JSONObject, block: (JSONObject?) -> Unit) = send(StringDecoder.decode(""), json, block)

    private fun send(path: String, json: JSONObject, block: (JSONObject?) -> Unit) {
        post(path, json, object : ResponseCallback {
            override fun onSuccess(json: JSONObject?) = block(json)
            override fun onError(json: JSONObject?) = block(null)
        })
    }
}
