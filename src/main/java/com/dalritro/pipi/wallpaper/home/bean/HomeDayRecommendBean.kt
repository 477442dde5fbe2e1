package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

/**
 * Today's recommendation for the home screen.
 */
@Keep
class HomeDayRecommendBean {
    var list: ArrayList<WallPaperBean>? = null
}
