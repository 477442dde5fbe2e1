package unnamed

import org.json.JSONObject

/**
 * Holds the source of the headers the app's reports carry; null headers mean none are sent.
 */
object HeaderRegistry {
    interface Callback {
        fun getHeaders(): JSONObject?
    }

    private var callback: Callback? = null

    @JvmStatic
    fun register(callback: Callback) {
        this.callback = callback
    }

    @JvmStatic
    fun getHeaders(): JSONObject? = callback?.getHeaders()
}
