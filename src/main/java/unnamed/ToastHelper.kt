package unnamed

import android.widget.Toast
import com.blankj.utilcode.util.Utils

/** Short messages on screen. */
object ToastHelper {
    @JvmStatic
    @JvmOverloads
    fun showToast(text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) = Toast.makeText(Utils.getApp(), text, duration).show()

    @JvmStatic
    fun show(text: CharSequence?) = showToast(text, Toast.LENGTH_SHORT)
}
