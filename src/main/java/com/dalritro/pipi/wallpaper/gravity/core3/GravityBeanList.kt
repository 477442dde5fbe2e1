package com.dalritro.pipi.wallpaper.gravity.core3

import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import java.io.Serializable

/** The gravity list a preview pages through and the item it opens on. */
class GravityBeanList : Serializable {
    var listData: ArrayList<GravityBean> = ArrayList()
    var position: Int = 0
}
