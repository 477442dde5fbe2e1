package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Holds the page that is routing on (the launcher) while it decides where to go.
 */
object PageRecorder {
    private var current: WeakReference<Activity>? = null

    @JvmStatic
    fun setCurrent(activity: Activity) {
        current = WeakReference(activity)
    }

    @JvmStatic
    fun getCurrent(): Activity? = current?.get()
}
