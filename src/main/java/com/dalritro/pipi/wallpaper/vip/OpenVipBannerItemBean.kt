/*
 * Holds one banner entry's user name and avatar URL in nullable fields that start empty; toString
 * joins both values between encoded labels.
 */
package com.dalritro.pipi.wallpaper.vip

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
class OpenVipBannerItemBean {
    var userName: String? = ""
    var userHeadUrl: String? = ""

    override fun toString(): String {
        return StringDecoder.decode("YkJVX2FfSHFUWFlIQHlFUlt6VlRYH1hBVUN5V1VWCA==") + "$userName" + StringDecoder.decode("ARJFQlJEcFZUUmJfXg0=") + "$userHeadUrl)"
    }
}
