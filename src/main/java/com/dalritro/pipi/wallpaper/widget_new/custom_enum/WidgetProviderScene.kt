package com.dalritro.pipi.wallpaper.widget_new.custom_enum

/** Where an edit provider shows its widget. */
enum class WidgetProviderScene {
    WIDGET_DETAIL
}
