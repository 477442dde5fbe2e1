package unnamed

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread (results of background fetches going back to the views). */
object TaskRunner {
    private val handler = Handler(Looper.getMainLooper())

    fun post(task: () -> Unit) {
        handler.post(task)
    }
}
