package com.dalritro.pipi.wallpaper.landing.data

import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import java.io.Serializable

/** The landing list a preview pages through and the item it opens on. */
class LandingBeanList : Serializable {
    var listData: ArrayList<LandingBean> = ArrayList()
    var position: Int = 0
}
