package unnamed

/** How the unlock-by-reward pop-up ended: the content was unlocked, or it was closed before that. */
interface DetainCallback {
    fun onUnlock()
    fun onClose()
}
