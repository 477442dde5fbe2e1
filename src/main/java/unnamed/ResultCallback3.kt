package unnamed

/** Answer of a gate check: a result code, or success. */
interface ResultCallback3 {
    fun onResult(result: Int)
    fun onSuccess()
}
