package com.dalritro.pipi.wallpaper.base.utils.permission

import android.Manifest
import android.app.Activity
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils

/** Asks for the storage (read/write) permission saving and picking pictures need, and tells the answer. */
object PermissionHelper {
    interface PermissionCallback {
        fun onGranted()
        fun onDenied()
    }

    fun requestRwPermission(activity: Activity?, callback: PermissionCallback) {
        if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            callback.onGranted()
            return
        }
        PermissionUtils.permission(PermissionConstants.STORAGE).callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() = callback.onGranted()
            override fun onDenied() = callback.onDenied()
        }).request()
    }

    fun requestPermission(activity: Activity?, callback: PermissionCallback) = requestRwPermission(activity, callback)
}
