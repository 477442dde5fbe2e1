package com.dalritro.pipi.wallpaper.main.give.dialog

enum class TriggerSource {
    NewUserHome, FloatView, FirstSetUpWallpaper;

    val sourceName: String get() = name
}
