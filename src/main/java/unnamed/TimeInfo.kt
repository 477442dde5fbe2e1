package unnamed

import java.util.Calendar

/**
 * The current date and time for the old RemoteViews widgets, read at [refresh]: numbers as text,
 * minutes and seconds with two digits, and the week day (Calendar.DAY_OF_WEEK) and its name.
 */
object TimeInfo {
    private var calendar: Calendar = Calendar.getInstance()

    fun refresh() {
        calendar = Calendar.getInstance()
    }

    val year get() = calendar.get(Calendar.YEAR).toString()
    val month get() = (calendar.get(Calendar.MONTH) + 1).toString()
    val day get() = calendar.get(Calendar.DAY_OF_MONTH).toString()
    val hour get() = TwoDigitFormatter.format(calendar.get(Calendar.HOUR_OF_DAY))
    val minute get() = TwoDigitFormatter.format(calendar.get(Calendar.MINUTE))
    val week get() = WidgetUtils.getWeekdayName()

    fun year() = year
    fun month() = month
    fun monthDay() = day
    fun hour() = hour
    fun minute() = minute
    fun second() = TwoDigitFormatter.format(calendar.get(Calendar.SECOND))
    fun weekDay() = calendar.get(Calendar.DAY_OF_WEEK)
    fun dayText() = day
}
