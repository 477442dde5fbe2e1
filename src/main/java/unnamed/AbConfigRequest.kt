package unnamed

import org.json.JSONObject

/** Asks the app server for the A/B groups named in the posted body. */
class AbConfigRequest : NetRequest() {
    fun requestConfig(body: JSONObject?, callback: ResponseCallback?) = post("requestAbConfig", body, callback)
}
