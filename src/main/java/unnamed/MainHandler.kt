package unnamed

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread. */
object MainHandler {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic fun post(runnable: Runnable) = handler.post(runnable)

    @JvmStatic fun postDelayed(runnable: Runnable, delayMillis: Long) = handler.postDelayed(runnable, delayMillis)

    @JvmStatic fun remove(runnable: Runnable?) {
        if (runnable != null) handler.removeCallbacks(runnable)
    }
}
