package unnamed

import android.view.View

object AnimHelper {
    /** Fades [view] out over [duration] ms, then hides it. */
    @JvmStatic
    fun fadeOut(view: View, duration: Long) {
        view.animate().alpha(0f).setDuration(duration).withEndAction {
            view.visibility = View.GONE
            view.alpha = 1f
        }.start()
    }
}
