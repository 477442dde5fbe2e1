package unnamed

/** How an unlock offer ended: paid, unlocked otherwise, closed or failed. */
interface VipUnlockCallback {
    fun onSuccess()
    fun onUnlocked()
    fun onDismiss()
    fun onFailed()
}
