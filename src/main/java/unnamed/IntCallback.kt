package unnamed

/** Hands one value back to the caller. */
fun interface IntCallback<T> {
    fun call(value: T)
}
