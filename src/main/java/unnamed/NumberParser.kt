package unnamed

/** Numbers read from the server's text fields; text that is no number gives null. */
object NumberParser {
    fun toDoubleOrNull(text: String?): Double? = text?.trim()?.toDoubleOrNull()
}
