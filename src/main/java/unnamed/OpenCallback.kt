package unnamed

/** Told that the user agreed to open the auto-renewal. */
fun interface OpenCallback {
    fun onConfirm()
}
