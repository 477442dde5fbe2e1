package unnamed

/** EventBus event: a widget was added. */
class WidgetAddedEvent(val widgetItem: Any?)
