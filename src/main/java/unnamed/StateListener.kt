package unnamed

/**
 * Hears the privacy gate: ready once it has been passed, and each change of its enabled state.
 */
interface StateListener {
    fun onReady()
    fun onEnabledChanged(enable: Boolean)
}
