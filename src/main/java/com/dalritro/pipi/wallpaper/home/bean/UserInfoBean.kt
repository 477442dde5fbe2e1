package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

/**
 * Describe: 用户信息
 */
@Keep
class UserInfoBean {

    var sexDesc: String? = null
    var ageDesc: String? = null
    var ageDescList: ArrayList<String> = arrayListOf()
}
