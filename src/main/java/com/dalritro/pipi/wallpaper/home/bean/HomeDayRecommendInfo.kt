package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

@Keep
class HomeDayRecommendInfo {
    var dayStr = ""
    var recommendDoc = ""

    //是否需要重新请求
    var renew = false
}
