package unnamed

/** How the detain pop-up of a VIP page ended: the free chance unlocked, or closed. */
interface DetainCallback {
    fun onUnlock()
    fun onClose()
}
