package unnamed

import android.util.Log

/** The app's debug log. */
object Logger {
    @JvmStatic
    val instance: Logger get() = this

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic fun d(tag: String, message: String) = log(tag, message)
}
