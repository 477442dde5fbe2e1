package com.dalritro.pipi.wallpaper.base.bean

enum class BeanType { NONE, THEME, WALLPAPER_STATIC, WALLPAPER_DYNAMIC }
