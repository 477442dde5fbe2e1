package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import java.io.Serializable

import unnamed.StringDecoder

/**
 * 分类
 */
@Keep
class CategoryBean : Serializable {
    var name: String? = ""
    var id = 0
    var parentId = 0
    var wallpaperType = 0
    var defaultShow = false
    var beforeIcon: String? = ""

    /**
     * 标识
     */
    var code: String? = ""

    /**
     * 当前位置
     */
    var tabPos = 0

    override fun toString(): String {
        return StringDecoder.decode("") + name +
                StringDecoder.decode("") + id +
                StringDecoder.decode("") + parentId +
                StringDecoder.decode("") + wallpaperType +
                StringDecoder.decode("") + defaultShow +
                StringDecoder.decode("") + beforeIcon +
                StringDecoder.decode("") + code +
                StringDecoder.decode("") + tabPos + ")"
    }
}
