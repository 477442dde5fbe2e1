package unnamed

/**
 * Marks that the app is about to leave the foreground on purpose (payment app, system settings or
 * pickers), under the names its callers use: AdActivityTracker.markPendingAdShow.
 */
object StatsReporter2 {
    @JvmStatic fun markPendingAdShow() = AdActivityTracker.markPendingAdShow()
    @JvmStatic fun record() = markPendingAdShow()
    @JvmStatic fun reportStart() = markPendingAdShow()
}
