package com.dalritro.pipi.wallpaper.charge

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.view.ViewGroup
import android.view.WindowManager

/**
 * Holds the charging animation overlay that ChargeManager shows when charging starts and removes
 * when it stops; a tap on the animation closes it.
 */
class ChargeAnimServices : Service() {

    private val binder = ChargeBinder()

    override fun onBind(intent: Intent): IBinder = binder

    override fun onDestroy() {
        binder.dismiss()
        super.onDestroy()
    }

    inner class ChargeBinder : Binder() {

        var animView: ViewGroup? = null

        private val windowManager: WindowManager
            get() = getSystemService(WINDOW_SERVICE) as WindowManager

        fun show() {
            if (animView != null) return
            val view = ChargeManager.createView(this@ChargeAnimServices, ChargeManager.getAnimType()) ?: return
            view.setOnClickListener { dismiss() }
            val params = WindowManager.LayoutParams().apply {
                type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
                flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                format = PixelFormat.TRANSLUCENT
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            windowManager.addView(view, params)
            animView = view
            ChargeManager.onBatteryChanged(ChargeManager.getBatteryLevel())
        }

        fun dismiss() {
            animView?.let { windowManager.removeView(it) }
            animView = null
        }
    }
}
