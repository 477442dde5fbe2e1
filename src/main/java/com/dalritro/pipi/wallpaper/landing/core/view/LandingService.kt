package com.dalritro.pipi.wallpaper.landing.core.view

import android.content.Context
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.util.AttributeSet
import android.view.SurfaceHolder
import unnamed.LandingRenderer

open class LandingService: WallpaperService(){

    override fun onCreateEngine(): Engine {
        engine=LandingEngine()
        return engine as LandingEngine
    }

    private var engine:LandingEngine?=null
    inner class LandingEngine():Engine(){
        private var surfaceView:LandingSurfaceView?=null
        private var renderer:LandingRenderer?=null
        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            surfaceView?.onDetachedFromWindow()
            renderer= LandingRenderer(applicationContext)
            surfaceView= LandingSurfaceView(applicationContext)
            surfaceView?.setEGLContextClientVersion(2)
            surfaceView?.setRenderer(renderer!!)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if(visible)surfaceView?.onResume() else surfaceView?.onPause()
        }

        override fun onDestroy() {
            surfaceView?.onDetachedFromWindow()
            surfaceView=null
            super.onDestroy()
        }

        // Draws into the wallpaper engine's surface instead of its own.
        inner class LandingSurfaceView: GLSurfaceView {
            constructor(context: Context?) : super(context)
            constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

            override fun getHolder(): SurfaceHolder {
                return this@LandingEngine.surfaceHolder
            }

            public override fun onDetachedFromWindow() {
                super.onDetachedFromWindow()
            }
        }
    }
}
