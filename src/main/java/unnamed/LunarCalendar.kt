package unnamed

import android.icu.util.ChineseCalendar
import java.util.Calendar
import java.util.GregorianCalendar

/** Chinese lunar dates for the old date widgets, worked out by ICU's ChineseCalendar. */
object LunarCalendar {
    private val monthNames = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    private val tens = arrayOf("初", "十", "廿", "三")
    private val units = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

    /** [year, month 1..12, day 1..30, 1 if a leap month] of the solar date year/month(1..12)/day. */
    @JvmStatic
    fun solarToLunar(year: Int, month: Int, day: Int): IntArray {
        val cal = ChineseCalendar(GregorianCalendar(year, month - 1, day).time)
        return intArrayOf(
            cal.get(ChineseCalendar.EXTENDED_YEAR) - 2637,
            cal.get(ChineseCalendar.MONTH) + 1,
            cal.get(ChineseCalendar.DAY_OF_MONTH),
            cal.get(ChineseCalendar.IS_LEAP_MONTH)
        )
    }

    /** Days (29 or 30) of the lunar month in the lunar year, or of its leap month if [leap] (0 if the year has none of that number). */
    @JvmStatic
    fun getDaysInMonth(lunarYear: Int, lunarMonth: Int, leap: Boolean = false): Int {
        val cal = ChineseCalendar()
        cal.clear()
        cal.set(ChineseCalendar.EXTENDED_YEAR, lunarYear + 2637)
        cal.set(ChineseCalendar.MONTH, lunarMonth - 1)
        cal.set(ChineseCalendar.IS_LEAP_MONTH, if (leap) 1 else 0)
        cal.set(ChineseCalendar.DAY_OF_MONTH, 1)
        if (leap && cal.get(ChineseCalendar.IS_LEAP_MONTH) == 0) return 0
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    @JvmStatic
    fun getLunarMonthName(lunarMonth: Int, leap: Boolean): String =
        (if (leap) "闰" else "") + monthNames[(lunarMonth - 1).coerceIn(0, 11)] + "月"

    @JvmStatic
    fun getLunarDayName(lunarDay: Int): String = when (lunarDay) {
        10 -> "初十"
        20 -> "二十"
        30 -> "三十"
        else -> tens[lunarDay / 10] + units[(lunarDay % 10 + 9) % 10]
    }

    // Under the names the dial widgets call
    @JvmStatic fun getLunarDate(year: Int, month: Int, day: Int) = solarToLunar(year, month, day)
    @JvmStatic fun getLunarDayText(lunarDay: Int) = getLunarDayName(lunarDay)
}

typealias LunarUtils = LunarCalendar

