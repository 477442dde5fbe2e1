package unnamed

import java.util.Calendar

/** This month's progress for the step/calendar widgets: days left, share passed, and two-digit numbers. */
object CalendarUtils {
    fun getRemainingDaysInMonth(): Int {
        val c = Calendar.getInstance()
        return c.getActualMaximum(Calendar.DAY_OF_MONTH) - c.get(Calendar.DAY_OF_MONTH)
    }

    fun getMonthProgress(): Int {
        val c = Calendar.getInstance()
        return c.get(Calendar.DAY_OF_MONTH) * 100 / c.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    fun formatTwoDigits(value: Int): String = TwoDigitFormatter.format(value)
}
