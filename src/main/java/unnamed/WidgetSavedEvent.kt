package unnamed

/** EventBus event: a widget was saved to "mine" (WidgetDetailAct posts it as WidgetEvent); method and memory are for the report. */
typealias WidgetSavedEvent = WidgetEvent
