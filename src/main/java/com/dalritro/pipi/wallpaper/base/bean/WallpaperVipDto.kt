package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

/**
 * The VIP kinds a device holds, as the user-info response sends them.
 */
@Keep
class WallpaperVipDto {
    var wallpaperVipList: ArrayList<WallpaperVip>? = null

    @Keep
    class WallpaperVip {
        var vipType: Int = 0
        var vipDate: String? = ""
    }
}
