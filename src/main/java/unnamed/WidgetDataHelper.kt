package unnamed

import java.util.Calendar

/** The year's progress the super widgets show: the days left in this year and the days it has. */
class WidgetDataHelper {
    val dataTotal: Int get() = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_YEAR)
    val daysLeftInYear: Int get() = dataTotal - Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
}
