package unnamed

/** The overlay permission's settings screen is opened on purpose: coming back shows no return ad. */
object OverlayPermissionHelper {
    @JvmStatic
    fun markRequested() = StatsReporter2.markPendingAdShow()
}
