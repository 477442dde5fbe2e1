package unnamed

/** Posted when the launcher pinned a widget: its appWidgetId and the saved config it shows. */
data class PinResultEvent(val widgetId: Int, val configId: Int)
