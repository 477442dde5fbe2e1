package unnamed

/** EventBus event: a downloaded wallpaper was applied (or failed, with its type). */
class WallpaperApplyEvent(val success: Boolean = true, val type: Int = 0)
