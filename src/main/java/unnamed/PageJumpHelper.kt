package unnamed

import android.content.Context

/** A page hands the user to a system screen for a result (wallpaper picker, crop): coming back shows no return ad. */
object PageJumpHelper {
    @JvmStatic
    fun load(context: Context) = StatsReporter2.markPendingAdShow()
}
