package unnamed

/** The VIP dialog's result by name; the dialog reports 1 paid, 2 failed, 3 cancelled, other denied. */
interface VipCallback : (Int) -> Unit {
    fun onSuccess()
    fun onCancelled()
    fun onDenied()
    fun onFailed()

    override fun invoke(code: Int) = when (code) {
        1 -> onSuccess()
        2 -> onFailed()
        3 -> onCancelled()
        else -> onDenied()
    }
}
