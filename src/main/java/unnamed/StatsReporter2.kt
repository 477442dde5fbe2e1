package unnamed

/**
 * Marks that the user leaves the app on purpose (pay, settings, the system's wallpaper screen), so
 * that coming back shows no return ad (AdActivityTracker).
 */
object StatsReporter2 {
    @JvmStatic fun markPendingAdShow() = AdActivityTracker.markPendingAdShow()
    @JvmStatic fun record() = markPendingAdShow()
    @JvmStatic fun reportStart() = markPendingAdShow()
}
