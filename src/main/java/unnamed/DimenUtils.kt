package unnamed

import android.content.Context

/** dp to pixels at the given context's density, rounded as utilcode's SizeUtils.dp2px does. */
object DimenUtils {
    @JvmStatic
    fun dp2px(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic fun dp(dp: Int, context: Context) = dp2px(dp, context)
    @JvmStatic fun dpToPx(dp: Int, context: Context) = dp2px(dp, context)
}
