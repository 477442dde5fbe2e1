package unnamed

/** Told when the user agrees to turn on auto-renewal. */
fun interface OpenCallback {
    fun onConfirm()
}
