package unnamed

/** EventBus event: the result of setting a wallpaper. */
class SetResultEvent(val isSuccess: Boolean = true)
