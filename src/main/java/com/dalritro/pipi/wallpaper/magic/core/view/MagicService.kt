/*
 * Runs a live wallpaper that draws with OpenGL ES 2 through a GLSurfaceView whose holder is
 * redirected to the wallpaper engine's own surface. Each newly created surface gets a fresh
 * renderer and view, and any earlier view is unhooked first. Touches are handed to the renderer on
 * the GL thread through queueEvent, and visibility changes pause or resume rendering.
 */
package com.dalritro.pipi.wallpaper.magic.core.view

import android.content.Context
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import unnamed.MagicRenderer

class MagicService : WallpaperService() {
    private var engine: MagicEngine? = null

    override fun onCreateEngine(): Engine {
        return MagicEngine().also {
            engine = it
        }
    }

    inner class MagicEngine : Engine() {

        private var surfaceView: MagicSurfaceView? = null
        private var renderer: MagicRenderer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            // An earlier view is removed as a holder callback and detached, which stops its
            // rendering thread before the replacement is built.
            surfaceView?.let {
                holder.removeCallback(it)
                it.onDetachedFromWindow()
            }
            renderer = MagicRenderer(applicationContext)
            surfaceView = MagicSurfaceView(applicationContext)
            // The client version has to be set before setRenderer, because setRenderer starts the
            // GL thread with the chosen context version.
            surfaceView!!.setEGLContextClientVersion(2)
            surfaceView!!.setRenderer(renderer)
        }

        override fun onTouchEvent(event: MotionEvent) {
            super.onTouchEvent(event)
            // DOWN and MOVE both report the current position, and UP ends the touch; other
            // actions, such as CANCEL, are ignored.
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                // queueEvent runs the call on the thread that draws, so the renderer does not
                // change state between frames on the UI thread.
                surfaceView!!.queueEvent {
                    renderer?.onTouchMove(event.x, event.y)
                }
            } else if (event.action == MotionEvent.ACTION_UP) {
                surfaceView!!.queueEvent {
                    renderer?.onTouchUp()
                }
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (visible) {
                surfaceView?.onResume()
            } else {
                surfaceView?.onPause()
            }
        }

        // 继承GLSurfaceView，重写getHolder方法，改为返回Engine的Holder
        inner class MagicSurfaceView : GLSurfaceView {
            // 根据布局文件宽高参数创建view对象
            constructor(context: Context?) : super(context)
            constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

            /**
             * Made public so the engine can detach a view it is discarding.
             */
            public override fun onDetachedFromWindow() {
                super.onDetachedFromWindow()
            }

            /**
             * Returning the engine's holder makes GLSurfaceView create its EGL surface on the
             * wallpaper surface rather than its own.
             */
            override fun getHolder(): SurfaceHolder {
                return this@MagicEngine.surfaceHolder
            }
        }
    }

}
