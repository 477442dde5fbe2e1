package unnamed

/** What a web page's script calls back: its result, or a request to close. */
interface JsResultListener {
    fun onResult(result: String)
    fun close()
}
