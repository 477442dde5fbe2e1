package unnamed

/** The old widgets' saved state: the numbers of the widget kinds on the home screen. */
data class WidgetConfig(val widgetIds: MutableList<Int> = mutableListOf())
