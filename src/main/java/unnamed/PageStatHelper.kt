package unnamed

import com.blankj.utilcode.util.SPUtils

/**
 * Remembers that the partner page (the KuYin dialog) has been shown and reported, so it shows once.
 */
object PageStatHelper {
    private const val KEY_STAT_REPORTED = "page_stat_reported"

    @JvmStatic
    fun trackPage() {
        SPUtils.getInstance().put(KEY_STAT_REPORTED, true)
    }

    @JvmStatic
    fun isStatReported(): Boolean = SPUtils.getInstance().getBoolean(KEY_STAT_REPORTED, false)
}
