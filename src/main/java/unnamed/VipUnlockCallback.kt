package unnamed

/** The VIP dialog's result by name; the dialog reports 1 paid, 2 failed, 3 unlocked, other closed. */
interface VipUnlockCallback : (Int) -> Unit {
    fun onSuccess()
    fun onUnlocked()
    fun onDismiss()
    fun onFailed()

    override fun invoke(code: Int) = when (code) {
        1 -> onSuccess()
        2 -> onFailed()
        3 -> onUnlocked()
        else -> onDismiss()
    }
}
