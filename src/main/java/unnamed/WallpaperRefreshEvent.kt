package unnamed

/** EventBus event: the assorted wallpaper screen refreshes its state. */
class WallpaperRefreshEvent
