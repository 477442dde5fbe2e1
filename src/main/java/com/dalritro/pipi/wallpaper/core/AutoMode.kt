package com.dalritro.pipi.wallpaper.core

/**
 * 多视频壁纸的切换方式：双击切换 / 1小时 / 6小时 / 10小时自动切换
 */
enum class AutoMode(val intervalMillis: Long, val des: String) {
    DOUBLE_CLICK(0L, "Double tap"),
    ONE_HOUR(3_600_000L, "1 hour"),
    SIX_HOUR(6 * 3_600_000L, "6 hours"),
    TEN_HOUR(10 * 3_600_000L, "10 hours")
}
