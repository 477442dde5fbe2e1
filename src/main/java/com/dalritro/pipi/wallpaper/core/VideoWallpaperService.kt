package com.dalritro.pipi.wallpaper.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.service.wallpaper.WallpaperService
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.SurfaceHolder
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.UriUtils
import com.dalritro.pipi.wallpaper.detail.MulticlassWallpaperSetHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.StringDecoder
import java.io.File

/**
 * Description: 视频壁纸服务，播放已设置的单个视频或多视频组合
 */
class VideoWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = VideoEngine()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        engines.forEach { it.play() }
        return super.onStartCommand(intent, flags, startId)
    }

    inner class VideoEngine : Engine() {

        private var player: MediaPlayer? = null
        private var prepared = false
        private var lastSwitchTime = System.currentTimeMillis()
        private val gestureDetector = GestureDetector(this@VideoWallpaperService,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    if (currentMode() == WallpaperMode.MULTICLASS &&
                        MulticlassWallpaperSetHelper.getAutoMode() == AutoMode.DOUBLE_CLICK) {
                        switchNext()
                    }
                    return true
                }
            })

        override fun onCreate(surfaceHolder: SurfaceHolder?) {
            super.onCreate(surfaceHolder)
            setTouchEventsEnabled(true)
            engines.add(this)
        }

        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)
            play()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (!visible) {
                if (prepared) player?.pause()
                return
            }
            val autoMode = MulticlassWallpaperSetHelper.getAutoMode()
            if (currentMode() == WallpaperMode.MULTICLASS && MulticlassWallpaperSetHelper.isAutoSetEnabled() &&
                autoMode != AutoMode.DOUBLE_CLICK &&
                System.currentTimeMillis() - lastSwitchTime >= autoMode.intervalMillis) {
                switchNext()
            } else if (player == null) {
                play()
            } else if (prepared) {
                player?.start()
            }
        }

        override fun onTouchEvent(event: MotionEvent?) {
            if (event != null) gestureDetector.onTouchEvent(event)
            super.onTouchEvent(event)
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            release()
            super.onSurfaceDestroyed(holder)
        }

        override fun onDestroy() {
            engines.remove(this)
            release()
            super.onDestroy()
        }

        private fun switchNext() {
            val multi = MulticlassWallpaperSetHelper.getSavedMultiWallpaper() ?: return
            if (multi.list.isEmpty()) return
            multi.currentPosition = (multi.currentPosition + 1) % multi.list.size
            MulticlassWallpaperSetHelper.saveMultiWallpaper(multi)
            lastSwitchTime = System.currentTimeMillis()
            play()
        }

        fun play() {
            val holder = surfaceHolder ?: return
            val file = currentVideoFile() ?: return
            release()
            try {
                player = MediaPlayer().apply {
                    setSurface(holder.surface)
                    setDataSource(file.absolutePath)
                    isLooping = true
                    val volume = if (WallPaperModuleHelper.isDetain()) 0f else 1f
                    setVolume(volume, volume)
                    setOnPreparedListener {
                        prepared = true
                        if (isVisible) it.start()
                    }
                    prepareAsync()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                release()
            }
        }

        fun release() {
            player?.release()
            player = null
            prepared = false
        }
    }

    companion object {

        private val MODE_KEY = StringDecoder.decode("")

        private val engines = mutableListOf<VideoEngine>()

        /**
         * 当前播放的视频文件：多视频模式取组合中的当前项，否则取单个设置的壁纸
         */
        private fun currentVideoFile(): File? {
            val bean: WallPaperBean? = if (currentMode() == WallpaperMode.MULTICLASS) {
                MulticlassWallpaperSetHelper.getSavedMultiWallpaper()?.let { it.list.getOrNull(it.currentPosition) }
            } else {
                WallPaperModuleHelper.getSavedWallpaperBean()
            }
            val local = bean?.localPathBean ?: return null
            val file = if (local.type == 1) UriUtils.uri2File(Uri.parse(local.path)) else File(local.path)
            return if (file != null && file.exists()) file else null
        }

        fun currentMode(): WallpaperMode {
            return if (SPUtils.getInstance().getInt(MODE_KEY, 0) == 1) WallpaperMode.MULTICLASS else WallpaperMode.SINGLE
        }

        /**
         * 设置壁纸前调用，记下接下来播放的模式（默认多视频组合）
         */
        fun prepareService(mode: WallpaperMode = WallpaperMode.MULTICLASS) {
            SPUtils.getInstance().put(MODE_KEY, mode.ordinal)
        }

        /**
         * 本应用已是动态壁纸时，直接在运行中的壁纸上播放组合
         */
        fun launchWallpaper(activity: Activity) {
            engines.forEach { it.play() }
        }

        /**
         * 本应用已是动态壁纸时，直接播放已保存的单个壁纸
         */
        fun applyVideo(activity: Activity) {
            engines.forEach { it.play() }
        }

        fun start(context: Context? = null) {
            engines.forEach { it.play() }
        }

        fun stop(context: Context? = null) {
            engines.forEach { it.release() }
        }
    }
}
