package unnamed

/** Hands one result back to the caller. */
fun interface ResultCallback4<T> {
    fun call(t: T)
}
