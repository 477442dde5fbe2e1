package unnamed

/** EventBus event: the image wallpaper service switched to the next picture. */
class SwitchPageEvent
