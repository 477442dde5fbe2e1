package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.GLES20
import android.opengl.GLUtils
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/** Draws images as textured rectangles on the GL thread; the live wallpaper renderers share it. */
class GLImageQuad {
    private var program = 0
    private val quad: FloatBuffer = ByteBuffer.allocateDirect(16 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
    private val textures = HashMap<String, Int>()

    /** Call from onSurfaceCreated: a new GL context drops the old program and textures. */
    fun init() {
        textures.clear()
        program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER,
            "attribute vec2 p;attribute vec2 t;varying vec2 v;void main(){v=t;gl_Position=vec4(p,0.0,1.0);}"))
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER,
            "precision mediump float;varying vec2 v;uniform sampler2D s;uniform float a;void main(){vec4 c=texture2D(s,v);gl_FragColor=vec4(c.rgb,c.a*a);}"))
        GLES20.glLinkProgram(program)
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
    }

    private fun shader(type: Int, src: String): Int {
        val s = GLES20.glCreateShader(type)
        GLES20.glShaderSource(s, src)
        GLES20.glCompileShader(s)
        return s
    }

    /** The texture of an image file, loaded once; 0 when the file is missing or unreadable. */
    fun texture(path: String?): Int {
        if (path.isNullOrEmpty() || !File(path).exists()) return 0
        textures[path]?.let { return it }
        val bitmap = BitmapFactory.decodeFile(path) ?: return 0
        return upload(bitmap).also { textures[path] = it }
    }

    fun upload(bitmap: Bitmap): Int {
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0])
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        return ids[0]
    }

    /** Draws a texture over the rectangle (left, top, right, bottom) in screen fractions 0..1. */
    fun draw(texture: Int, left: Float, top: Float, right: Float, bottom: Float, alpha: Float = 1f) {
        if (texture == 0) return
        val l = left * 2 - 1; val r = right * 2 - 1; val t = 1 - top * 2; val b = 1 - bottom * 2
        quad.clear()
        quad.put(floatArrayOf(l, t, 0f, 0f, l, b, 0f, 1f, r, t, 1f, 0f, r, b, 1f, 1f)).position(0)
        GLES20.glUseProgram(program)
        val p = GLES20.glGetAttribLocation(program, "p")
        val tc = GLES20.glGetAttribLocation(program, "t")
        GLES20.glVertexAttribPointer(p, 2, GLES20.GL_FLOAT, false, 16, quad)
        GLES20.glEnableVertexAttribArray(p)
        quad.position(2)
        GLES20.glVertexAttribPointer(tc, 2, GLES20.GL_FLOAT, false, 16, quad)
        GLES20.glEnableVertexAttribArray(tc)
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "a"), alpha)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }

    /** Frees the textures; call on the GL thread before the context goes. */
    fun release() {
        if (textures.isNotEmpty()) GLES20.glDeleteTextures(textures.size, textures.values.toIntArray(), 0)
        textures.clear()
    }
}
