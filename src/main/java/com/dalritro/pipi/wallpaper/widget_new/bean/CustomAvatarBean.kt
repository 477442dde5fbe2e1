package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

import unnamed.ExecItem

@Keep
open class CustomAvatarBean(
    var filePath: String = "",
    var resName: String = "",
    var resId: Int = 0,
    override var itemType: Int,
) : ExecItem {

    fun disable() {
        this.itemType = -1
        this.filePath = ""
        this.resName = ""
    }

    fun otherResource(resName: String) {
        this.itemType = 1
        this.filePath = ""
        this.resName = resName
    }

    fun picture(filePath: String) {
        this.itemType = 0
        this.filePath = filePath
        this.resName = ""
    }
}
