package unnamed

import android.app.Activity
import android.view.Gravity
import android.widget.Toast

/**
 * A toast that shows the given layout in the middle of the screen.
 */
class CustomToast(private val activity: Activity, private val layoutId: Int) {
    @Suppress("DEPRECATION")
    fun show() {
        val toast = Toast(activity.applicationContext)
        toast.view = activity.layoutInflater.inflate(layoutId, null)
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
