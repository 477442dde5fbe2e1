package unnamed

/** Told the app's install source once it is known: a code and a message. */
interface SourceCallback {
    fun onResult(code: Int, msg: String?)
}
