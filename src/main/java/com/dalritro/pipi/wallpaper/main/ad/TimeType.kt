package com.dalritro.pipi.wallpaper.main.ad

enum class TimeType {
    todayTime, adStartTime;

    val typeName: String get() = name
}
