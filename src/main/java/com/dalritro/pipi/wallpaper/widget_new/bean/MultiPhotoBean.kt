/*
 * Wraps one photo's file URL with the itemType that ExecItem requires; itemType is a var, so it
 * can change after creation.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import unnamed.ExecItem
import unnamed.StringDecoder

@Keep
data class MultiPhotoBean(
    val fileUrl: String = "",
    override var itemType: Int = 0,
) : ExecItem {

    override fun toString(): String {
        return StringDecoder.decode("YEdcRV5mUFxBWXVIU14ZUV9UVmBEWxA=") + fileUrl +
                StringDecoder.decode("ARJZRVJbbEpFUwo=") + itemType +
                ")"
    }

}
