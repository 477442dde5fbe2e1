package com.dalritro.pipi.wallpaper.core

/**
 * 视频壁纸当前的播放模式：单个视频 / 多视频组合
 */
enum class WallpaperMode {
    SINGLE,
    MULTICLASS
}
