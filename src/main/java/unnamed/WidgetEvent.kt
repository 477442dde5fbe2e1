package unnamed

/** The widget shown in the detail screen, posted for the guide dialog: its tip text and widget code. */
class WidgetEvent(val tipText: String, val widgetCode: String)

typealias WidgetTipInfo = WidgetEvent
