package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.content.Context
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.SurfaceHolder

/** The touch live wallpaper: draws the desktop bean through TouchWallpaperRenderer. */
class TouchWallpaperService : WallpaperService() {
    override fun onCreateEngine(): Engine = TouchEngine()

    inner class TouchEngine : Engine() {
        private var surfaceView: TouchSurfaceView? = null
        private var renderer: TouchWallpaperRenderer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            releaseSurfaceView()
            setTouchEventsEnabled(true)
            renderer = TouchWallpaperRenderer(applicationContext, TouchWallpaperRenderer.Type.DESKTOP_WALLPAPER).also { it.reset() }
            surfaceView = TouchSurfaceView(applicationContext).apply {
                setEGLContextClientVersion(2)
                setRenderer(renderer)
            }
        }

        override fun onTouchEvent(event: MotionEvent) {
            super.onTouchEvent(event)
            val x = event.x
            val y = event.y
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> surfaceView?.queueEvent { renderer?.onTouch(x, y) }
                MotionEvent.ACTION_UP -> surfaceView?.queueEvent { renderer?.applyPreview() }
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (visible) surfaceView?.onResume() else surfaceView?.onPause()
        }

        override fun onDestroy() {
            releaseSurfaceView()
            super.onDestroy()
        }

        private fun releaseSurfaceView() {
            surfaceView?.let {
                surfaceHolder.removeCallback(it)
                it.onDestroy()
            }
            surfaceView = null
            renderer = null
        }

        // Renders into the engine's surface instead of a window of its own.
        inner class TouchSurfaceView(context: Context) : GLSurfaceView(context) {
            override fun getHolder(): SurfaceHolder = this@TouchEngine.surfaceHolder

            fun onDestroy() = super.onDetachedFromWindow()
        }
    }
}
