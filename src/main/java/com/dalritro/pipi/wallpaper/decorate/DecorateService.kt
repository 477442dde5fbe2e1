package com.dalritro.pipi.wallpaper.decorate

import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.view.WindowManager
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import unnamed.AccessibilityHelper

/**
 * The decorate skin: the chosen wallpaper laid over WeChat/QQ as a see-through, untouchable
 * window at the opacity the user set. AccessibilityHelper binds it and calls show when such an
 * app comes to the front and hide when another does.
 */
class DecorateService : Service() {

    private val binder = DecorateBinder()

    override fun onBind(intent: Intent): IBinder = binder

    override fun onDestroy() {
        binder.hide()
        super.onDestroy()
    }

    inner class DecorateBinder : Binder() {

        var skinView: ImageView? = null

        private val windowManager: WindowManager
            get() = getSystemService(WINDOW_SERVICE) as WindowManager

        fun show() {
            if (skinView != null) return
            val bean = AccessibilityHelper.getWallPaperBean() ?: return
            val bitmap = BitmapFactory.decodeFile(WallPaperModuleHelper.getWallpaperFilePath(this@DecorateService, bean)) ?: return
            val view = ImageView(this@DecorateService).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageBitmap(bitmap)
                alpha = AccessibilityHelper.getOpacity()
            }
            val params = WindowManager.LayoutParams().apply {
                type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
                flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                format = PixelFormat.TRANSLUCENT
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            windowManager.addView(view, params)
            skinView = view
        }

        fun hide() {
            skinView?.let { windowManager.removeView(it) }
            skinView = null
        }
    }
}
