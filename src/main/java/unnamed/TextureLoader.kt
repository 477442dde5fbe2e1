package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.opengl.GLES20
import android.opengl.GLUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag

object TextureLoader {

    private val TAG = StringDecoder.decode("")

    /**
     * 从资源加载纹理
     */
    fun loadTexture(context: Context, resourceId: Int): Int {
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        if (textures[0] == 0) {
            if (AppConfig.isDebug()) {
                Tag.printLog(
                    StringDecoder.decode(""), TAG
                )
            }
            return 0
        }

        val options = BitmapFactory.Options().apply {
            inScaled = false
        }

        val bitmap = BitmapFactory.decodeResource(
            context.resources,
            resourceId,
            options
        )

        if (bitmap == null) {
            if (AppConfig.isDebug()) {
                Tag.printLog(
                    StringDecoder.decode("") + resourceId, TAG
                )
            }
            GLES20.glDeleteTextures(1, textures, 0)
            return 0
        }

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0])

        GLES20.glTexParameteri(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_LINEAR_MIPMAP_LINEAR
        )
        GLES20.glTexParameteri(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_MAG_FILTER,
            GLES20.GL_LINEAR
        )

        /**
         * 将位图数据上传到OpenGL纹理对象中。
         * 功能：将Bitmap中的图像数据转换为OpenGL可用的纹理格式
         * 参数说明：
         * - GLES20.GL_TEXTURE_2D：指定纹理目标为2D纹理
         * - 0：纹理的细节级别（mipmap级别），0表示基础图像级别
         * - bitmap：要上传的位图数据源
         * - 0：纹理边框宽度，必须为0（OpenGL ES规范要求）
         * 注意：
         * 1. 需要在调用前确保OpenGL上下文已正确设置
         * 2. 执行后应调用bitmap.recycle()释放内存
         * 3. 如果纹理需要mipmap，需额外调用GLES20.glGenerateMipmap()
         */
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D)
        bitmap.recycle()

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)

        return textures[0]
    }

    /**
     * 从文件加载纹理
     */
    fun loadTextureFromFile(filePath: String): Int {
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)

        if (textures[0] == 0) {
            if (AppConfig.isDebug()) {
                Tag.printLog(
                    StringDecoder.decode(""), TAG
                )
            }
            return 0
        }

        val options = BitmapFactory.Options().apply {
            inScaled = false
        }

        val bitmap = BitmapFactory.decodeFile(filePath, options) ?: run {
            if (AppConfig.isDebug()) {
                Tag.printLog(
                    StringDecoder.decode("") + filePath, TAG
                )
            }
            GLES20.glDeleteTextures(1, textures, 0)
            return 0
        }

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0])

        GLES20.glTexParameteri(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_LINEAR_MIPMAP_LINEAR
        )
        GLES20.glTexParameteri(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_MAG_FILTER,
            GLES20.GL_LINEAR
        )

        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D)
        bitmap.recycle()

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        return textures[0]
    }
}
