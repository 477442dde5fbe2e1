package com.dalritro.pipi.wallpaper.widget

/** Request codes of the widget pin requests, by where they come from. */
enum class AddWidgetRequestCode(val code: Int, val des: String) {
    PUSH(30001, "push")
}
