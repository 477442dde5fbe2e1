package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

/**
 * The popular-recommend answer: the wallpapers to show.
 */
@Keep
class PopularRecommendBean {
    var wallpaperList: ArrayList<WallPaperBean>? = null
}
