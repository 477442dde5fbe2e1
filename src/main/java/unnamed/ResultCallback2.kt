package unnamed

/** Answer of a request with an optional result object. */
interface ResultCallback2 {
    fun onSuccess(result: Any?)
    fun onFailed()
}
