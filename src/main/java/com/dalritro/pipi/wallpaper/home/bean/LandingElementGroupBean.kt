package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class LandingElementGroupBean : Serializable {

    var groupCode: String? = null
    var groupName: String? = null
    var elementTotal = 0
    var imgUrl: String? = null
    var elements: ArrayList<LandingElementBean> = ArrayList()
}
