package com.dalritro.pipi.wallpaper.make

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 制作壁纸参数：相册中选中的媒体
 */
@Keep
class MakeWallpaperParameters : Serializable {
    var id: String = ""
    var path: String = ""
    var name: String = ""
    var size: Long = 0
    var mimeType: String = ""
}
