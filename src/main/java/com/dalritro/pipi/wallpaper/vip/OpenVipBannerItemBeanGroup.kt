package com.dalritro.pipi.wallpaper.vip

import androidx.annotation.Keep

/** The VIP page banner as the server sends it: the list of users who opened VIP. */
@Keep
class OpenVipBannerItemBeanGroup {
    var lamps: ArrayList<OpenVipBannerItemBean>? = null
}
