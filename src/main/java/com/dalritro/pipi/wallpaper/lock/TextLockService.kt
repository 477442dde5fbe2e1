package com.dalritro.pipi.wallpaper.lock

import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewState
import com.dalritro.pipi.wallpaper.textlock.widget.TextLockerView

/**
 * Shows the text lock over a locked app: a full-screen window with the lock wallpaper and the
 * pattern view in unlock mode. TextLockManager binds it and calls refresh when a locked app comes
 * to the front, hide when another app does; a right pattern hides it.
 */
class TextLockService : Service() {

    private val binder = TextLockBinder()

    override fun onBind(intent: Intent): IBinder = binder

    override fun onDestroy() {
        binder.hide()
        super.onDestroy()
    }

    inner class TextLockBinder : Binder() {

        var lockView: View? = null

        private val windowManager: WindowManager
            get() = getSystemService(WINDOW_SERVICE) as WindowManager

        fun refresh() {
            if (lockView != null) return
            val view = LayoutInflater.from(this@TextLockService).inflate(R.layout.layout_text_lock_service, null)
            BitmapFactory.decodeFile(TextLockManager.getLockPath())?.let {
                view.findViewById<ImageView>(R.id.imgLockBg).setImageBitmap(it)
            }
            view.findViewById<TextLockerView>(R.id.textLockView).apply {
                loadCellTexts()
                changeMode(LockViewMode.UNLOCK)
                setLockViewStateChangeListener {
                    if (it == LockViewState.FINISH_UNLOCK) {
                        TextLockManager.recordTimestamp()
                        hide()
                    }
                }
            }
            val params = WindowManager.LayoutParams().apply {
                type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
                flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                format = PixelFormat.TRANSLUCENT
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            windowManager.addView(view, params)
            lockView = view
        }

        fun hide() {
            lockView?.let { windowManager.removeView(it) }
            lockView = null
        }
    }
}
