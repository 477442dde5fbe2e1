package unnamed

/** The month helpers of WidgetUtils under the name StepCalendarBinder uses. */
typealias CalendarUtils = WidgetUtils
