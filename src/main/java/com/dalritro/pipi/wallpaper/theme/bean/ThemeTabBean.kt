package com.dalritro.pipi.wallpaper.theme.bean

import androidx.annotation.Keep
import java.io.Serializable

/** A tab of the theme (and sound) lists: its title and the category code its list is asked by. */
@Keep
data class ThemeTabBean(
    var name: String? = "",
    var code: String? = ""
) : Serializable
