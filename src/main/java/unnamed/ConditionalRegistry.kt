package unnamed

/**
 * Holds the conditions (feature enabled, privacy agreed) that debug tooling asks before it runs.
 */
object ConditionalRegistry {
    interface Callback {
        fun isEnabled(): Boolean
        fun isAgreed(): Boolean
    }

    private var callback: Callback? = null

    @JvmStatic
    fun register(callback: Callback) {
        this.callback = callback
    }

    @JvmStatic
    fun isEnabled(): Boolean = callback?.isEnabled() ?: false

    @JvmStatic
    fun isAgreed(): Boolean = callback?.isAgreed() ?: false
}
