package com.dalritro.pipi.wallpaper.lock.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.lock.TextLockManager

/**
 * Asks for the two permissions the text lock needs: drawing over other apps and the accessibility
 * service. Each row opens its system page; confirm reports 200 once both are granted.
 */
class Permission4TextLockDialog(
    private val activity: Activity,
    var callback: (allowed: Int) -> Unit
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_permission_4_text_lock

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tvWindowPermission).setOnClickListener {
            activity.startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
            )
        }
        findViewById<View>(R.id.tvAccessibilityPermission).setOnClickListener {
            activity.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
        }
        findViewById<View>(R.id.tvConfirm).setOnClickListener {
            if (TextLockManager.hasOverlayPermission() && TextLockManager.isAccessibilityServiceEnabled(activity)) {
                callback.invoke(200)
                dismiss()
            }
        }
        findViewById<View>(R.id.imgClose).setOnClickListener { dismiss() }
    }
}
