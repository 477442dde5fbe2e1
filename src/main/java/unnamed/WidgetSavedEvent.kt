package unnamed

/** EventBus event: a widget was saved to "mine", with how (method) and where (memory) for the report. */
class WidgetSavedEvent(val method: String = "", val memory: String = "")
