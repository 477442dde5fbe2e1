package com.dalritro.pipi.wallpaper.core

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.service.wallpaper.WallpaperService
import android.text.TextUtils
import android.view.SurfaceHolder

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.UriUtils
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import java.io.File

import org.greenrobot.eventbus.EventBus

import unnamed.AdActivityTracker
import unnamed.SwitchPageEvent
import unnamed.StringDecoder

/**
 * Description: 动态壁纸服务
 */
class ImgWallpaperService : WallpaperService() {

    private var engine: ImgWallpaperEngine? = null

    override fun onCreateEngine(): Engine {
        engine = ImgWallpaperEngine()
        return engine!!
    }

    inner class ImgWallpaperEngine : Engine() {

        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)
            if (holder == null) return
            val bitmap = loadScaledWallpaper()
            if (bitmap == null) return
            val canvas = holder.lockCanvas()
            canvas.drawBitmap(bitmap, 0f, 0f, Paint())
            holder.unlockCanvasAndPost(canvas)
        }

        /**
         * 按屏幕等比例缩放壁纸，铺满屏幕
         */
        private fun loadScaledWallpaper(): Bitmap? {
            return try {
                val bean = getWallPaperBean() ?: return null
                val type = bean.localPathBean?.type ?: 0
                val path = bean.localPathBean?.path ?: ""
                val file = when (type) {
                    0 -> File(path)
                    1 -> {
                        val uri = Uri.parse(path)
                        UriUtils.uri2File(uri)
                    }
                    else -> File("")
                }
                if (!file.exists()) return null

                val raw = BitmapFactory.decodeFile(file.path) ?: return null
                val srcW = raw.width
                val srcH = raw.height
                val screenW = ScreenUtils.getScreenWidth()
                val screenH = ScreenUtils.getScreenHeight()

                // 计算缩放比例：保证铺满屏幕，取较大的缩放比
                val scaleX = screenW.toFloat() / srcW
                val scaleY = screenH.toFloat() / srcH
                val scale = if (scaleX > scaleY) scaleX else scaleY

                // 按高度缩放时的水平偏移
                val dx = if (scaleX > scaleY) 0f else (srcW * scaleY - screenW) / 2

                val matrix = Matrix()
                matrix.postScale(scale, scale)
                matrix.postTranslate(dx, 0f)

                Bitmap.createBitmap(raw, 0, 0, raw.width, raw.height, matrix, true)
                    .let { Bitmap.createBitmap(it, dx.toInt(), 0, it.width - 2 * dx.toInt(), it.height) }
            } catch (e: Exception) {
                null
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            super.onSurfaceDestroyed(holder)
        }

        fun drawWallpaper() {
            if (surfaceHolder == null) return
            val bitmap = loadScaledWallpaper() ?: return
            val canvas = surfaceHolder.lockCanvas()
            canvas.drawBitmap(bitmap, 0f, 0f, Paint())
            surfaceHolder.unlockCanvasAndPost(canvas)
            EventBus.getDefault().post(SwitchPageEvent())
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null && engine != null) {
            if (TextUtils.equals(
                    intent.getStringExtra(StringDecoder.decode("")),
                    StringDecoder.decode("")
                )
            ) {
                engine?.drawWallpaper()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        const val REQUEST_WALLPAPER = 100

        private fun saveWallPaperBean(bean: WallPaperBean) {
            val json = GsonUtils.toJson(bean)
            SPUtils.getInstance().put(StringDecoder.decode(""), json)
        }

        private fun startWallpaperService(context: Context) {
            val intent = Intent(context, ImgWallpaperService::class.java)
            intent.putExtra(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            context.startService(intent)
        }

        fun setWallpaper(activity: Activity, bean: WallPaperBean) {
            saveWallPaperBean(bean)
            if (isWallpaperActive(activity)) {
                startWallpaperService(activity)
            } else {
                val intent = Intent(StringDecoder.decode(""))
                intent.putExtra(
                    StringDecoder.decode(""),
                    ComponentName(
                        activity.application,
                        ImgWallpaperService::class.java
                    )
                )
                AdActivityTracker.markPendingAdShow()
                activity.startActivityForResult(intent, REQUEST_WALLPAPER)
            }
        }

        private fun getWallPaperBean(): WallPaperBean? {
            return try {
                val json = SPUtils.getInstance().getString(StringDecoder.decode(""))
                GsonUtils.fromJson(json, WallPaperBean::class.java)
            } catch (e: Exception) {
                null
            }
        }

        fun isWallpaperActive(context: Context?): Boolean {
            val wallpaperManager = WallpaperManager.getInstance(context)
            val wallpaperInfo = wallpaperManager?.wallpaperInfo
            return if (wallpaperInfo != null && context != null) {
                (ImgWallpaperService::class.java.name.equals(
                    wallpaperInfo.serviceName,
                    true
                )
                        && context.packageName.equals(wallpaperInfo.packageName, true))
            } else {
                false
            }
        }
    }

}
