package com.dalritro.pipi.wallpaper.theme

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

/**
 * Explains that pinning icons needs the launcher's shortcut permission and opens the app's
 * settings page to grant it.
 */
class RequestShortcutPermissionDialog(private val mContext: Context) : BaseCenterPopupView(mContext) {

    override fun getImplLayoutId() = R.layout.dialog_request_shortcut_permission

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tvConfirm).setOnClickListener {
            mContext.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + mContext.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            dismiss()
        }
        findViewById<View>(R.id.imgClose).setOnClickListener { dismiss() }
    }
}
