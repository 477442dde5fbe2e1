package unnamed

import android.widget.Toast

/** Shows a plain toast in the app's context. */
object ToastHelper {
    fun showToast(msg: String, duration: Int) {
        Toast.makeText(AppConfig.getContext(), msg, duration).show()
    }

    fun show(msg: String) = showToast(msg, Toast.LENGTH_SHORT)
}
