package unnamed

/**
 * Holds the listener for the app's install source; the source arrives through [onSource].
 */
object SourceHelper {
    private var callback: SourceCallback? = null

    @JvmStatic
    fun setCallback(callback: SourceCallback?) {
        this.callback = callback
    }

    @JvmStatic
    fun onSource(code: Int, msg: String?) {
        callback?.onResult(code, msg)
    }
}
