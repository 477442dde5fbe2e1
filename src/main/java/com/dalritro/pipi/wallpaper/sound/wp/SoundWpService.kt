package com.dalritro.pipi.wallpaper.sound.wp

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.bumptech.glide.Glide
import java.io.File

/**
 * The sound live wallpaper: draws the chosen picture scaled to fill the screen and keeps the app
 * running for its charging and notification sounds. setWallpaper opens the system picker with this
 * service; changeWallpaper only swaps the picture of a running one.
 */
class SoundWpService : WallpaperService() {

    override fun onCreateEngine(): Engine = SoundEngine()

    inner class SoundEngine : Engine() {

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            engines.add(this)
        }

        override fun onDestroy() {
            engines.remove(this)
            super.onDestroy()
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            drawFrame()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) drawFrame()
        }

        fun drawFrame() {
            val holder = surfaceHolder ?: return
            val canvas = holder.lockCanvas() ?: return
            try {
                canvas.drawColor(Color.BLACK)
                val bitmap = BitmapFactory.decodeFile(imageFile(this@SoundWpService).absolutePath)
                if (bitmap != null) canvas.drawBitmap(bitmap, null, fillRect(bitmap, canvas.width, canvas.height), null)
            } finally {
                holder.unlockCanvasAndPost(canvas)
            }
        }
    }

    companion object {
        private val engines = mutableSetOf<SoundEngine>()
        private val mainHandler = Handler(Looper.getMainLooper())

        fun imageFile(context: Context): File = File(context.filesDir, "sound_wp_image")

        /** Centre-crops the bitmap onto a width x height canvas. */
        fun fillRect(bitmap: Bitmap, width: Int, height: Int): Rect {
            val scale = maxOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
            val w = (bitmap.width * scale).toInt()
            val h = (bitmap.height * scale).toInt()
            val left = (width - w) / 2
            val top = (height - h) / 2
            return Rect(left, top, left + w, top + h)
        }

        fun setWallpaper(context: Context, url: String) {
            cacheFromUrl(context, url) { openPicker(context) }
        }

        fun changeWallpaper(context: Context, url: String) {
            cacheFromUrl(context, url) { engines.forEach { it.drawFrame() } }
        }

        fun cacheImageAndSetWallpaper(context: Context, path: String) {
            File(path).copyTo(imageFile(context), true)
            openPicker(context)
        }

        private fun cacheFromUrl(context: Context, url: String, then: () -> Unit) {
            val appContext = context.applicationContext
            Thread {
                val ok = try {
                    Glide.with(appContext).asFile().load(url).submit().get().copyTo(imageFile(appContext), true)
                    true
                } catch (e: Exception) {
                    false
                }
                if (ok) mainHandler.post(then)
            }.start()
        }

        private fun openPicker(context: Context) {
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(context, SoundWpService::class.java))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
