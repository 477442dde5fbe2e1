package unnamed

/** The set-wallpaper lists refresh when a wallpaper was set: SetWallpaperEvent. */
typealias HasSetRefreshEvent = SetWallpaperEvent
