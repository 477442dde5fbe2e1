package com.dalritro.pipi.wallpaper.author

import androidx.annotation.Keep

/**
 * 作者的作品数：动态 / 静态
 */
@Keep
class AuthorWallpaperBean {
    var dynamicCount: Int = 0
    var staticCount: Int = 0
}
