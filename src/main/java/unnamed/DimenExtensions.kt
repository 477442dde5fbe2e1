package unnamed

import android.content.Context

/** DimenUtils.dp2px as an Int extension, the form the QR code list calls. */
fun Int.dpToPx(context: Context): Int = DimenUtils.dp2px(this, context)
