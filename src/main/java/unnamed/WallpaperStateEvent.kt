package unnamed

/** EventBus event: the charging-wallpaper switch changed. */
class WallpaperStateEvent
