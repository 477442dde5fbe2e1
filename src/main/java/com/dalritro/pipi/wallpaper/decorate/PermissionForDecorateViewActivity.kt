package com.dalritro.pipi.wallpaper.decorate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import unnamed.AccessibilityHelper

/**
 * Leads the user to the two grants the decorate skin and the text lock need (drawing over other
 * apps, the accessibility service). Once both are on it answers the waiting request with granted
 * and closes; leaving earlier answers failed.
 */
class PermissionForDecorateViewActivity : AppCompatActivity() {

    private var answered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_for_decorate_view)
        findViewById<View>(R.id.tvWindowPermission).setOnClickListener {
            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
        }
        findViewById<View>(R.id.tvAccessibilityPermission).setOnClickListener {
            startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
        }
        findViewById<View>(R.id.imgClose).setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        if (TextLockManager.hasOverlayPermission() && AccessibilityHelper.isAccessibilityServiceEnabled(this)) {
            answered = true
            AccessibilityHelper.grantPendingRequest()
            TextLockManager.invokeGrantedCallback()
            finish()
        }
    }

    override fun onDestroy() {
        if (!answered) {
            AccessibilityHelper.cancelPendingRequest()
            TextLockManager.invokeFailedCallback()
        }
        super.onDestroy()
    }
}
