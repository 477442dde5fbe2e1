package unnamed

import android.content.Context
import android.opengl.GLES20

import com.valmenix.mmbz.R

class TextureShaderProgram(context: Context) :
    ShaderProgram(context, R.raw.mu, R.raw.ba) {
    private val textureUniformName = StringDecoder.decode("")
    val texCoordAttributeName = StringDecoder.decode("")

    // Uniform locations
    private var mvpMatrixLocation =
        GLES20.glGetUniformLocation(programId, mvpMatrixUniformName)
    private var textureLocation =
        GLES20.glGetUniformLocation(programId, textureUniformName)

    // Attribute locations
    var positionLocation =
        GLES20.glGetAttribLocation(programId, positionAttributeName)
        private set
    var texCoordLocation =
        GLES20.glGetAttribLocation(programId, texCoordAttributeName)
        private set

    fun bindTexture(textureId: Int) {
        // Set the active texture unit to texture unit 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)

        // Bind the texture to this unit.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)

        // Tell the texture uniform sampler to use this texture in the shader by
        // binding to texture unit 0.
        GLES20.glUniform1i(textureLocation, 0)
    }
}
