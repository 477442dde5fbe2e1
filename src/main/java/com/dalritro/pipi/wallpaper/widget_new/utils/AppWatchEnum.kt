package com.dalritro.pipi.wallpaper.widget_new.utils

import com.dalritro.pipi.wallpaper.R

/** Dial faces of the Apple-watch style widget; [resName] is what the config saves. */
enum class AppWatchEnum(val resName: String, val resId: Int) {
    Default("Default", R.mipmap.bg_widget_xpanel_color_42_1)
}
