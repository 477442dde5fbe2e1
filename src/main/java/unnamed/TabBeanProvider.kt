package unnamed

/**
 * The source the app was opened from (read from the launch intent), for the main screen's tabs.
 */
object TabBeanProvider {
    private var source: String = ""

    @JvmStatic
    fun setSource(value: String) {
        source = value
    }

    @JvmStatic
    fun getSource(): String = source
}
