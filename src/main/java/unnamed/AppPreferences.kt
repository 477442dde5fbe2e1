package unnamed

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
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

    /** A picture file decoded no larger than size px a side. */
    @JvmStatic fun loadBitmap(path: String, size: Int): Bitmap? = ImageUtils.getBitmap(path, size, size)
}
