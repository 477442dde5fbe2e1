package unnamed

/** How an open-VIP dialog ended: paid, closed, refused or failed. */
interface VipCallback {
    fun onSuccess()
    fun onCancelled()
    fun onDenied()
    fun onFailed()
}
