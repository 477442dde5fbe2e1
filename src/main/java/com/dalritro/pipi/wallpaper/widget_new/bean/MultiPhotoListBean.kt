/*
 * Groups MultiPhotoBean entries in a mutable list with a maxNum value defaulting to 10, which this
 * class stores but does not apply itself.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
data class MultiPhotoListBean(
    val photos: ArrayList<MultiPhotoBean> = ArrayList(),
    val maxNum: Int = 10,
) {
    override fun toString(): String {
        return StringDecoder.decode("YEdcRV5mUFxBWXtEQURzUldWG0VeWFldQww=") + photos +
                StringDecoder.decode("ARJdUE94TV4I") + maxNum +
                ")"
    }
}
