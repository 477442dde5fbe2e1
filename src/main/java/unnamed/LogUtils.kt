package unnamed

import android.util.Log

/**
 * 广告 SDK 的日志。
 */
object LogUtils {
    @JvmStatic
    fun logInfo(tag: String?, msg: String) { Log.i(tag, msg) }

    @JvmStatic
    fun logWarn(tag: String?, msg: String) { Log.w(tag, msg) }

    @JvmStatic
    fun logError(tag: String?, msg: String) { Log.e(tag, msg) }

    @JvmStatic
    fun logRefresh(tag: String?, msg: String) { Log.d(tag, msg) }
}
