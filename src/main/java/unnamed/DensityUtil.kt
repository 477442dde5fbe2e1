package unnamed

import android.content.res.Resources

/**
 * dp 与 px 换算。
 */
object DensityUtil {
    @JvmStatic
    fun dp(value: Float): Float = value * Resources.getSystem().displayMetrics.density
}
