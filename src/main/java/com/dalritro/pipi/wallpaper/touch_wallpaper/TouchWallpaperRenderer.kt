package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.view.View
import android.widget.RelativeLayout
import com.dalritro.pipi.wallpaper.base.AppManager
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import unnamed.GLImageQuad
import unnamed.TouchWallpaperManager

/**
 * Draws a touch wallpaper: its background full screen and its cover picture on top; the finger
 * pushes the cover aside, and it springs back when the finger lifts.
 */
class TouchWallpaperRenderer(private val context: Context, private val type: Type) : GLSurfaceView.Renderer {
    enum class Type { PREVIEW, DESKTOP_WALLPAPER }

    private val quad = GLImageQuad()
    private var width = 1f
    private var height = 1f
    private var offsetX = 0f
    private var offsetY = 0f
    private var unlocked = false

    /** True when the touch effect may be used: no ad gate applies, or it was unlocked by reset. */
    val isReady: Boolean
        get() = unlocked || !AdManager.canShowAd() || AppManager.hasAnyVip()

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        quad.init()
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        this.width = width.toFloat()
        this.height = height.toFloat()
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        val bean = TouchWallpaperManager.getBean(type) ?: return
        quad.draw(quad.texture(TouchWallpaperManager.getPreviewFilePath(bean.id + "_1")), 0f, 0f, 1f, 1f)
        quad.draw(quad.texture(TouchWallpaperManager.getPreviewFilePath(bean.id + "_0")), offsetX, offsetY, 1f + offsetX, 1f + offsetY)
    }

    /** The cover moves away from the finger, up to a fifth of the screen. */
    fun onTouch(x: Float, y: Float) {
        if (!isReady) return
        offsetX = (0.5f - x / width) * 0.4f
        offsetY = (0.5f - y / height) * 0.4f
    }

    /** The finger lifted: the cover returns to its place. */
    fun applyPreview() {
        offsetX = 0f
        offsetY = 0f
    }

    /** Unlocks the touch effect and puts the cover back. */
    fun reset() {
        unlocked = true
        applyPreview()
    }

    /** Shows the guide over the locked preview. */
    fun showGuideAnim(container: RelativeLayout) {
        container.visibility = View.VISIBLE
    }

    fun release() {
        quad.release()
    }
}
