package unnamed

import com.blankj.utilcode.util.SPUtils

/** How many times a VIP offer was shown, counted per key in the app's preferences. */
object VipTimeStore {
    @JvmStatic
    fun getCount(key: String): Int = SPUtils.getInstance().getInt(StringDecoder.decode("") + key, 0)

    @JvmStatic
    fun record(key: String) {
        SPUtils.getInstance().put(StringDecoder.decode("") + key, getCount(key) + 1)
    }
}
