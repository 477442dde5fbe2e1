package unnamed

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.os.SystemClock
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.magic.core.util.ShowType
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Draws the landing wallpaper: its picture full screen and its group's elements falling from the
 * top and landing on the bottom edge, one column each, sized by LandingElementCache.
 */
class LandingRenderer(private val context: Context, private val type: ShowType = ShowType.wallpaper) : GLSurfaceView.Renderer {
    private val quad = GLImageQuad()
    private var aspect = 1f
    private val start = SystemClock.uptimeMillis()

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        quad.init()
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        aspect = width.toFloat() / height.coerceAtLeast(1)
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        quad.draw(quad.texture(runCatching { LandingElementCache.getWallpaperPath(type) }.getOrNull()), 0f, 0f, 1f, 1f)
        val elements = runCatching { LandingElementCache.getElements2(type) }.getOrNull() ?: return
        val count = elements.size
        val seconds = (SystemClock.uptimeMillis() - start) / 1000f
        elements.forEachIndexed { i, element ->
            val size = LandingElementCache.getCycleSize(i) / 1000f
            val x = (i + 0.5f) / count
            // Each element falls for two seconds, staggered by column, then stays landed.
            val fall = ((seconds - i * 0.3f) / 2f).coerceIn(0f, 1f)
            val bottom = size * aspect + fall * (1f - size * aspect)
            val path = WallPaperModuleHelper.subCachePath + element.materialNo + StringDecoder.decode("")
            quad.draw(quad.texture(path), x - size / 2, bottom - size * aspect, x + size / 2, bottom)
        }
    }
}
