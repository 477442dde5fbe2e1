package unnamed

/** How many open-VIP pop-ups are left for the day, and for which kind of user (kept as JSON). */
data class VipPopupRecord(var count: Int = 0, var date: String = "", var firstDay: Boolean = false)
