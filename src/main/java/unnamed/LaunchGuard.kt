package unnamed

import com.blankj.utilcode.util.SPUtils

/**
 * Remembers that the launch upsell page was shown; after that the launcher no longer blocks on it
 * and goes through the splash ad.
 */
object LaunchGuard {
    private const val KEY_LAUNCH_UPSELL_DONE = "launch_upsell_done"

    @JvmStatic
    fun isUpsellDone(): Boolean = SPUtils.getInstance().getBoolean(KEY_LAUNCH_UPSELL_DONE, false)

    @JvmStatic
    fun markDone() {
        SPUtils.getInstance().put(KEY_LAUNCH_UPSELL_DONE, true)
    }
}
