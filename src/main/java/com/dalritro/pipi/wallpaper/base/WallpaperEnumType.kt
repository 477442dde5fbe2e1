package com.dalritro.pipi.wallpaper.base

enum class WallpaperEnumType { AllWallpaper, VideoWallpaper, ThemeWallpaper, ChargeWallpaper, DecorateWallpaper }
