package com.dalritro.pipi.wallpaper.widget_new.custom_enum

/** The two styles the theme picker offers. */
enum class WidgetTheme {
    THEME1, THEME2
}
