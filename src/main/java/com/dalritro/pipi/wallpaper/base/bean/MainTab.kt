package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

/**
 * One tab of the main screen after the home and interactive tabs: its title and the fragment
 * class that shows it.
 */
@Keep
class MainTab {
    var name: String? = ""
    var page: String? = ""

    override fun toString(): String = "$name:$page"
}
