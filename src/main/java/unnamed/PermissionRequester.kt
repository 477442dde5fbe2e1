package unnamed

import android.app.Activity
import com.blankj.utilcode.util.PermissionUtils
import com.dalritro.pipi.wallpaper.make.dialog.MakePermissionDialog
import com.dalritro.pipi.wallpaper.make.dialog.PermissionDialogType

/**
 * 权限统一请求
 */
object PermissionRequester {

    /**
     * 发起系统权限申请
     * @param activity Activity
     * @param callback 权限是否授予
     */
    private fun doRequest(activity: Activity, callback: PermissionUtils.SimpleCallback) {
        val permissionUtils = PermissionUtils.permission(
            StringDecoder.decode(""), StringDecoder.decode("")
        )
        permissionUtils.callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                callback.onGranted()
            }

            override fun onDenied() {
                PopupBuilder.Builder(activity)
                        .setDismissible(false)
                        .setContent(MakePermissionDialog(activity, PermissionDialogType.reject, null))
                        .show()
                callback.onDenied()
            }
        })
        permissionUtils.request()
    }

    fun requestPermission(activity: Activity, callback: PermissionUtils.SimpleCallback) =
        checkAndRequest(activity, callback)

    /**
     * 首先显示权限告知弹窗，再发起系统申请
     * @param activity Activity
     * @param callback 权限是否授予
     */
    fun checkAndRequest(activity: Activity,
                        callback: PermissionUtils.SimpleCallback) {
        if (PermissionUtils.isGranted(StringDecoder.decode(""), StringDecoder.decode(""))) {
            callback.onGranted()
        } else {
            PopupBuilder.Builder(activity).setDismissible(false)
                    .setContent(MakePermissionDialog(activity, PermissionDialogType.hint, object : MakePermissionDialog.PermissionCallback {
                        override fun onConfirm() {
                            doRequest(activity, callback)
                        }
                        override fun close() {
                            callback.onDenied()
                        }
                    })).show()
        }
    }
}
