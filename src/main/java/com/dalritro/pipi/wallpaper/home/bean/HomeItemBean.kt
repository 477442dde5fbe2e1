package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
class HomeItemBean {
    var type = 0
    var data: WallPaperBean? = null
    override fun toString(): String {
        return StringDecoder.decode("") + type +
                StringDecoder.decode("") + data + ")"
    }
}
