package unnamed

import okhttp3.Request

/** Builds the app's report requests: a GET of the url, stamped with the time it was made. */
class ApiRequestBuilder(private val timestamp: String) {
    fun buildRequest(url: String): Request = Request.Builder().url(url).header("timestamp", timestamp).build()
}
