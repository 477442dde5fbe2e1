package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

import java.util.ArrayList

import unnamed.StringDecoder

@Keep
class MainTabBean {
    var tabList: ArrayList<MainTab>?=null

    var naturalStatus=true  //true 为UI样式一  fale为UI样式二   d针对一些自己拍摄的壁纸

    var controlAppStyle = true//是否控制app样式
    override fun toString(): String {
        return StringDecoder.decode("") + tabList + ")"
    }

}
