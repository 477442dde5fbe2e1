package com.dalritro.pipi.wallpaper.base

/**
 * What was just set; code is counted per wallpaper kind, info goes into reports.
 */
enum class SetSuccessScene(val code: Int) {
    STATIC_WALLPAPER(0), DYNAMIC_WALLPAPER(1), DESKTOP_THEME(2), CHARGE_ANIM(3), DECORATE_WALLPAPER(4),
    TEXT_LOCK(5), MULTICLASS_WALLPAPER(6), WALLPAPER_3D(7), TOUCH_WALLPAPER(8), GRAVITY_WALLPAPER(9),
    TRANSPARENT_WALLPAPER(10), MAGIC_WALLPAPER(11);

    val info: String get() = name.lowercase()
}
