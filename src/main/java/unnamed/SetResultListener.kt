package unnamed

/** How setting something ended: success, failure, cancel or error. */
interface SetResultListener {
    fun onSuccess()
    fun onFailed()
    fun onCancel()
    fun onError()
}
