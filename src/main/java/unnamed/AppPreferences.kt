package unnamed

import com.blankj.utilcode.util.SPUtils

/** The app's default preferences store (utilcode SPUtils), under the names its callers use. */
object AppPreferences {
    @JvmStatic
    val preferences: SPUtils get() = SPUtils.getInstance()

    @JvmStatic fun preferences() = preferences
    @JvmStatic fun getSpUtils() = preferences
    @JvmStatic fun getStore() = preferences
    @JvmStatic fun storage() = preferences
    @JvmStatic fun getPrefs() = preferences
    @JvmStatic fun getSharedPreference() = preferences
}
