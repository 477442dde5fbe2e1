package unnamed

import android.util.Log

/**
 * 广告 SDK 的日志：只在打开后（调试包）输出。
 */
object AdLogger {
    private var enabled = false

    @JvmStatic
    fun setLogEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun log(tag: String?, msg: String?) = d(tag, msg)

    /** level：Log 的优先级（Log.VERBOSE 2 … Log.ERROR 6）。 */
    @JvmStatic
    fun log(tag: String?, msg: String?, level: Int) {
        if (enabled) Log.println(level.coerceIn(Log.VERBOSE, Log.ASSERT), tag ?: "", msg ?: "")
    }

    @JvmStatic
    fun d(tag: String?, msg: String?) = log(tag, msg, Log.DEBUG)

    @JvmStatic
    fun i(tag: String?, msg: String?) = log(tag, msg, Log.INFO)

    @JvmStatic
    fun w(tag: String?, msg: String?) = log(tag, msg, Log.WARN)

    @JvmStatic
    fun e(tag: String?, msg: String?) = log(tag, msg, Log.ERROR)

    @JvmStatic
    fun logInfo(tag: String?, msg: String?) = i(tag, msg)

    @JvmStatic
    fun logError(tag: String?, msg: String?) = e(tag, msg)

    @JvmStatic
    fun info(tag: String?, msg: String?) = i(tag, msg)

    @JvmStatic
    fun debug(tag: String?, msg: String?) = d(tag, msg)

    @JvmStatic
    fun warn(tag: String?, msg: String?) = w(tag, msg)

    @JvmStatic
    fun error(tag: String?, msg: String?) = e(tag, msg)

    @JvmStatic
    fun w(tag: String?, msg: String?, level: Int) = log(tag, msg, level)

    @JvmStatic
    fun e(tag: String?, t: Throwable?) = e(tag, t?.toString())

    @JvmStatic
    fun logWarning(tag: String?, msg: String?) = w(tag, msg)

    @JvmStatic
    fun logDebug(tag: String?, msg: String?) = d(tag, msg)

    @JvmStatic
    fun isLoggable(): Boolean = enabled
}
