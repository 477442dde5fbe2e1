package com.dalritro.pipi.wallpaper.magic.core.util

/** Which files a live wallpaper draws: the ones being previewed, or the ones set as wallpaper. */
enum class ShowType { preview, wallpaper }
