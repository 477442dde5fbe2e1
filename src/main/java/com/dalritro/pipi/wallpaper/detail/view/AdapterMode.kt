package com.dalritro.pipi.wallpaper.detail.view

/**
 * 详情页 Adapter 的显示模式：普通 / 文字锁屏 / 装扮
 */
enum class AdapterMode {
    COMMON,
    TEXT_LOCK,
    DECORATE
}
