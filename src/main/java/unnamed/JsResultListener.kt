package unnamed

/** What a web page's JavaScript bridge reports: its JSON result, or a request to close. */
interface JsResultListener {
    fun onResult(result: String)
    fun close()
}
