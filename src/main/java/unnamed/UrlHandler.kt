package unnamed

import android.content.Context

/** One kind of page a route can open (WebJumpHandler: the web page); true when it took the route. */
abstract class UrlHandler {
    abstract fun handleUrl(context: Context, url: String): Boolean
}
