package com.dalritro.pipi.wallpaper.base.utils.permission

import android.app.Activity
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.dalritro.pipi.wallpaper.R
import unnamed.Dialogs

/**
 * Asks for the storage permission the app reads and saves pictures with: a word on why first, then
 * the system's request; a refusal for good offers the app's settings page.
 */
object PermissionHelper {
    interface PermissionCallback {
        fun onGranted()
        fun onDenied()
    }

    @JvmStatic
    fun requestRwPermission(activity: Activity, callback: PermissionCallback) = requestPermission(activity, callback)

    @JvmStatic
    fun requestPermission(activity: Activity, callback: PermissionCallback) {
        if (PermissionUtils.isGranted(*PermissionConstants.getPermissions(PermissionConstants.STORAGE))) {
            callback.onGranted()
            return
        }
        val before = Before2RequestPermissionDialog(
            activity, activity.getString(R.string.permission_storage_title), activity.getString(R.string.permission_storage_info)
        ) { request(activity, callback) }
        Dialogs.DialogBuilder(activity).asCustom(before).show()
    }

    private fun request(activity: Activity, callback: PermissionCallback) {
        PermissionUtils.permission(PermissionConstants.STORAGE).callback(object : PermissionUtils.FullCallback {
            override fun onGranted(granted: MutableList<String>) = callback.onGranted()

            override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {
                if (deniedForever.isEmpty()) {
                    callback.onDenied()
                    return
                }
                RequestPermissionDialog.show(activity, activity.getString(R.string.permission_storage_title),
                    activity.getString(R.string.permission_storage_settings), object : RequestPermissionDialog.Callback {
                        override fun onCancel() = callback.onDenied()

                        override fun onConfirm() {
                            PermissionUtils.launchAppDetailsSettings()
                            callback.onDenied()
                        }
                    })
            }
        }).request()
    }
}
