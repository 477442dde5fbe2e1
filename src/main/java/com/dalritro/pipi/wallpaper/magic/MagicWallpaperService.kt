package com.dalritro.pipi.wallpaper.magic

/** The magic live wallpaper's service is MagicService; callers know it by this name. */
typealias MagicWallpaperService = com.dalritro.pipi.wallpaper.magic.core.view.MagicService
