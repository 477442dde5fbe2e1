package unnamed

/** EventBus event: a wallpaper or widget was set, with its scene code. */
class SetChangedEvent(val widgetItem: Any?, val extra: Any?, val sceneCode: Int)
