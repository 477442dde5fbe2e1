package com.dalritro.pipi.wallpaper.timing.operation.bean

import androidx.annotation.Keep
import unnamed.WallpaperItem

/**
 * <pre>
 * desc   : 壁纸 Bean
 * </pre>
 */
@Keep
class WallpapersInfoImp : WallpaperItem {
    /**
     * Defaults to an empty string, so imgUrl is never null before data is filled in.
     */
    override var imgUrl: String = ""
}
