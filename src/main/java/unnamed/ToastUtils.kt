package unnamed

/** ToastHelper under the name some callers use. */
object ToastUtils {
    @JvmStatic fun showToast(msg: String) = ToastHelper.show(msg)
}
