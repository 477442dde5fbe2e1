package unnamed

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import com.dalritro.pipi.wallpaper.magic.core.util.ShowType
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Draws the magic wallpaper: its picture full screen, and where the finger touches, its effect
 * image, which fades out after the finger lifts.
 */
class MagicRenderer(private val context: Context, private val type: ShowType = ShowType.wallpaper) : GLSurfaceView.Renderer {
    private val quad = GLImageQuad()
    private var width = 1f
    private var height = 1f
    private var touchX = -1f
    private var touchY = -1f
    private var alpha = 0f
    private var touching = false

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
        quad.draw(quad.texture(runCatching { WallpaperPathStore.getWallpaperUrl(type) }.getOrNull()), 0f, 0f, 1f, 1f)
        if (!touching) alpha = (alpha - 0.05f).coerceAtLeast(0f)
        if (alpha > 0f && touchX >= 0f) {
            val x = touchX / width
            val y = touchY / height
            val half = 0.15f
            quad.draw(quad.texture(runCatching { WallpaperPathStore.getPreviewUrl(type) }.getOrNull()),
                x - half, y - half * width / height, x + half, y + half * width / height, alpha)
        }
    }

    fun onTouchMove(x: Float, y: Float) {
        touchX = x
        touchY = y
        touching = true
        alpha = 1f
    }

    fun onTouchUp() {
        touching = false
    }
}
