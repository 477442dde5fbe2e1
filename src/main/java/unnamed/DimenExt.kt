package unnamed

import android.content.Context

/** This many dp in pixels at the context's density. */
fun Int.dp(context: Context): Int = DimenUtils.dp2px(this, context)
