package unnamed

/** The widget shown in the detail screen, posted for the guide dialog: its tip text and widget code; how (method) and where (memory) it was saved, for the report. */
class WidgetEvent(val tipText: String, val widgetCode: String, val method: String = "", val memory: String = "")

typealias WidgetTipInfo = WidgetEvent
