package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

/**
 * One page of the day-recommend timeline.
 */
@Keep
class DayRecommendListBean {
    var list: ArrayList<DayRecommendDetailsBean>? = null
}
