package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

/**
 * Describe: 话题
 */
@Keep
class TopicWallPaperBean {

    var alreadyConcern = false
    var id = 0
    var wallpaperList: ArrayList<WallPaperBean>? = null
    var concernCount: String = ""
    var tagName: String = ""
    var tagDes: String = ""
    var bgImgUrl: String = ""
}
