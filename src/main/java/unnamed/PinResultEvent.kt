package unnamed

/** EventBus event: a widget was pinned to the home screen at a slot. */
class PinResultEvent(val widgetId: Int = -1, val position: Int = -1, val effectName: String = "")
