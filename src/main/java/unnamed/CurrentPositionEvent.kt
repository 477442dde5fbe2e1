package unnamed

/** EventBus event: the multi-wallpaper page moved to another wallpaper. */
class CurrentPositionEvent(val position: Int)
