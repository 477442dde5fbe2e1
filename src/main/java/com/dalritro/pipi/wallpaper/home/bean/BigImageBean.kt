package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import java.io.Serializable

/**
 * @ Des  : 大图
 */
@Keep
class BigImageBean : Serializable {
    var width: String? = ""
    var height: String? = ""
    var img_url: String? = ""

    var index = 0
    var imgUrl = ""
}
