package com.dalritro.pipi.wallpaper.magic.element

import androidx.annotation.Keep
import java.io.Serializable

/** One element of a magic wallpaper: its material number (the cached file's name) and image. */
@Keep
data class ElementBean(
    var materialNo: String? = "",
    var imgUrl: String? = ""
) : Serializable
