package unnamed

import org.json.JSONObject

/** The pay dialogs' event reports, through EventTracker2. */
object StaticsEventUtils {
    @JvmStatic
    fun trackEvent(eventName: String?, params: JSONObject?) = EventTracker2.send(eventName, params)

    @JvmStatic
    fun buildEventParams(
        vararg args: Any?, action: Any? = null, beanType: Any? = null, execId: Any? = null, extra: Any? = null,
    ): JSONObject = EventTracker2.params(args, "action" to action, "beanType" to beanType, "execId" to execId, "extra" to extra)
}
