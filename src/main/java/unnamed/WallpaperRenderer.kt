package unnamed

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Draws the transparent wallpaper: the back camera's picture full screen, so the desktop looks
 * see-through. The camera opens with the surface and is freed by [releaseResources].
 */
@Suppress("DEPRECATION")
class WallpaperRenderer(private val context: Context, private val view: GLSurfaceView?) : GLSurfaceView.Renderer {
    private var camera: Camera? = null
    private var surfaceTexture: SurfaceTexture? = null
    private var texture = 0
    private var program = 0
    private val matrix = FloatArray(16)
    private val quad = ByteBuffer.allocateDirect(16 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
        .put(floatArrayOf(-1f, 1f, 0f, 1f, -1f, -1f, 0f, 0f, 1f, 1f, 1f, 1f, 1f, -1f, 1f, 0f))

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        texture = ids[0]
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER,
            "attribute vec2 p;attribute vec4 t;uniform mat4 m;varying vec2 v;void main(){v=(m*t).xy;gl_Position=vec4(p,0.0,1.0);}"))
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER,
            "#extension GL_OES_EGL_image_external : require\nprecision mediump float;varying vec2 v;uniform samplerExternalOES s;void main(){gl_FragColor=texture2D(s,v);}"))
        GLES20.glLinkProgram(program)
        surfaceTexture = SurfaceTexture(texture).apply { setOnFrameAvailableListener { view?.requestRender() } }
        openCamera()
    }

    private fun shader(type: Int, src: String): Int {
        val s = GLES20.glCreateShader(type)
        GLES20.glShaderSource(s, src)
        GLES20.glCompileShader(s)
        return s
    }

    private fun openCamera() {
        releaseResources()
        var opened: Camera? = null
        try {
            opened = Camera.open()
            camera = opened.apply {
                setDisplayOrientation(90)
                setPreviewTexture(surfaceTexture)
                startPreview()
            }
        } catch (e: Exception) {
            // No camera or no permission: the wallpaper stays black.
            opened?.release()
            camera = null
        }
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        if (camera == null) openCamera()
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        val st = surfaceTexture ?: return
        st.updateTexImage()
        st.getTransformMatrix(matrix)
        GLES20.glUseProgram(program)
        val p = GLES20.glGetAttribLocation(program, "p")
        val t = GLES20.glGetAttribLocation(program, "t")
        quad.position(0)
        GLES20.glVertexAttribPointer(p, 2, GLES20.GL_FLOAT, false, 16, quad)
        GLES20.glEnableVertexAttribArray(p)
        quad.position(2)
        GLES20.glVertexAttribPointer(t, 2, GLES20.GL_FLOAT, false, 16, quad)
        GLES20.glEnableVertexAttribArray(t)
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "m"), 1, false, matrix, 0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }

    /** Stops and frees the camera; it opens again when the surface comes back. */
    fun releaseResources() {
        camera?.stopPreview()
        camera?.release()
        camera = null
    }
}
