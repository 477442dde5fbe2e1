package unnamed

/** EventBus event: a wallpaper was set (type 2 for the second kind of setting). */
class SetWallpaperEvent(val type: Int = 0)
