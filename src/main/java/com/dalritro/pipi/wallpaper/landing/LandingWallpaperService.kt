package com.dalritro.pipi.wallpaper.landing

import com.dalritro.pipi.wallpaper.landing.core.view.LandingService

/** The landing live wallpaper the system binds; LandingService draws it. */
class LandingWallpaperService : LandingService()
