package unnamed

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils

/** How many times something was shown today, by key (the open-VIP pop-up of the in-app purchase mode); a new day starts at 0. */
object VipTimeStore {
    private fun today() = TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMdd")

    @JvmStatic
    fun getCount(key: String): Int {
        val prefs = SPUtils.getInstance()
        return if (prefs.getString("$key.day") == today()) prefs.getInt("$key.count", 0) else 0
    }

    @JvmStatic
    fun record(key: String) {
        val count = getCount(key) + 1
        SPUtils.getInstance().put("$key.day", today())
        SPUtils.getInstance().put("$key.count", count)
    }
}
