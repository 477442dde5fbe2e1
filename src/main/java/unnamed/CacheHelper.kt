package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/** The app's local key-value cache, kept in one SharedPreferences file opened by [init]. */
object CacheHelper {
    private lateinit var prefs: SharedPreferences
    private val gson = Gson()

    @JvmStatic
    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences("app_cache", Context.MODE_PRIVATE)
    }

    @JvmStatic fun put(key: String, value: String?) = putString(key, value)
    @JvmStatic fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
    @JvmStatic fun getString(key: String, default: String? = null): String? = prefs.getString(key, default)
    @JvmStatic fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    @JvmStatic fun getBoolean(key: String, default: Boolean = false) = prefs.getBoolean(key, default)
    @JvmStatic fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    @JvmStatic fun getInt(key: String, default: Int = 0) = prefs.getInt(key, default)
    @JvmStatic fun remove(key: String) = prefs.edit().remove(key).apply()

    @JvmStatic
    fun putObject(key: String, value: Any?) = putString(key, value?.let { gson.toJson(it) })

    @JvmStatic
    fun <T> getObject(key: String, type: Class<T>): T? =
        getString(key)?.let { runCatching { gson.fromJson(it, type) }.getOrNull() }
}
