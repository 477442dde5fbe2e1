package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import java.io.Serializable

/**
 * @ 文件描述 :  标签的bean
 */
@Keep
class KeyWordsBean : Serializable {

    var id = 0
    var wd = ""
}
