package com.dalritro.pipi.wallpaper.transparent

import android.content.Context
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.util.AttributeSet
import android.view.SurfaceHolder
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.StringDecoder
import unnamed.WallpaperRenderer

/**
 * 透明壁纸服务（实况壁纸服务），
 * 通过 GLSurfaceView + WallpaperRenderer 进行渲染。
 */
class TransparentWallpaperService2 : WallpaperService() {
    // 最近一次创建的壁纸引擎
    private var cameraEngine: CameraEngine? = null

    // 壁纸引擎
    inner class CameraEngine() : Engine() {
        // 绘制载体
        private var glView: CameraeEngineView? = null

        // GLSurfaceView 的渲染器
        private var renderer: WallpaperRenderer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)
            // 初始化 GLSurfaceView
            glView = CameraeEngineView(applicationContext)
            // 设置 OpenGL ES 版本
            glView?.setEGLContextClientVersion(2)
            // 将上下文与 GLSurfaceView 传给 Renderer
            renderer = WallpaperRenderer(applicationContext, glView)
            glView?.setRenderer(renderer)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (glView == null || isPreview) return
            if (visible) {
                // 壁纸显示时，恢复渲染线程
                glView?.onResume()
            } else {
                // 壁纸隐藏时，暂停渲染线程，同时释放渲染资源。
                renderer?.releaseResources()
                glView?.onPause()
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            // Surface 销毁时，释放渲染资源并结束渲染线程
            renderer?.releaseResources()
            glView?.let { surfaceHolder.removeCallback(it) }
            glView?.onDestroy()
            glView = null
            renderer = null
            super.onSurfaceDestroyed(holder)
        }


        // 自定义 GLSurfaceView：getHolder() 始终返回 Engine 的 SurfaceHolder，
        // 使 EGL 绑定到壁纸的 Surface 上
        inner class CameraeEngineView : GLSurfaceView {
            constructor(context: Context?) : super(context)
            constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

            override fun getHolder(): SurfaceHolder {
                // 始终返回 Engine 的 SurfaceHolder，让 EGL 绑定到正确的 Surface
                return this@CameraEngine.getSurfaceHolder()
            }

            // 结束 GLSurfaceView 的渲染线程
            fun onDestroy() {
                super.onDetachedFromWindow()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        Tag.logMessage(StringDecoder.decode(""))
    }

    // 【系统回调】当系统壁纸框架要求创建壁纸引擎时自动执行，决定返回哪种 Engine
    override fun onCreateEngine(): Engine {
        Tag.logMessage(StringDecoder.decode(""))
        return CameraEngine().also { cameraEngine = it }
    }
}
