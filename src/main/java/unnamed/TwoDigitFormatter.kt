package unnamed

/** Two-digit numbers for the clock widgets' dates: 7 -> "07". */
object TwoDigitFormatter {
    @JvmStatic
    fun format(value: Int): String = if (value in 0..9) "0$value" else value.toString()
}
