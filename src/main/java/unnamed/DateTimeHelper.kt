package unnamed

import java.util.Calendar

/**
 * Today's month (1-12) and day of month, as of the last [refresh].
 */
object DateTimeHelper {
    @JvmStatic
    var month = 0
        private set

    @JvmStatic
    var day = 0
        private set

    @JvmStatic
    fun refresh() {
        val calendar = Calendar.getInstance()
        month = calendar.get(Calendar.MONTH) + 1
        day = calendar.get(Calendar.DAY_OF_MONTH)
    }
}
