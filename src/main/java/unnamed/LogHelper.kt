package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import org.json.JSONObject

/**
 * Opens the pages the app names by route (a JSON text: the kind of page and its parameters): each
 * handler in turn may take the route; a plain web address no handler takes opens in the browser;
 * anything else opens nothing.
 */
object LogHelper {
    private val handlers = listOf<UrlHandler>(WebJumpHandler())
    private var channel = ""

    @JvmStatic
    fun init(context: Context, channel: String?) {
        this.channel = channel ?: ""
    }

    @JvmStatic
    fun openUrl(context: Context, route: String?): Boolean =
        !route.isNullOrEmpty() && (handlers.any { it.handleUrl(context, route) } || openWebAddress(context, route))

    private fun openWebAddress(context: Context, address: String): Boolean {
        if (!address.startsWith("http://") && !address.startsWith("https://")) return false
        return try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    @JvmStatic fun log(context: Context, route: String?) = openUrl(context, route)
    @JvmStatic fun launch(context: Context, route: String?) = openUrl(context, route)
    @JvmStatic fun show(context: Context, route: String?) = openUrl(context, route)
    @JvmStatic fun navigate(context: Context, route: String?) = openUrl(context, route)

    /** Hands every parameter of the route on to the page as an extra of its own type. */
    @JvmStatic
    fun copyExtras(intent: Intent, params: JSONObject) {
        params.keys().forEach { key ->
            when (val value = params.opt(key)) {
                is Boolean -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                null, JSONObject.NULL -> Unit
                else -> intent.putExtra(key, value.toString())
            }
        }
    }

    @JvmStatic
    fun putStringExtra(intent: Intent, key: String, value: String?) {
        if (value != null) intent.putExtra(key, value)
    }
}
