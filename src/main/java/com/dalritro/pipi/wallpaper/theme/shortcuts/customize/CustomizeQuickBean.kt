/*
 * A serializable holder for one shortcut row: the chosen app's label, icon and package, the themed
 * label and bitmap shown for it, and the selection and header flags the picker list reads.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import java.io.Serializable
import unnamed.StringDecoder.decode

@Keep
class CustomizeQuickBean : Serializable {
    var appName: String? = decode("yLyv1KyI3pOy")
    var appIcon: Drawable? = null
    var appPackName: String? = null
    var themeAppName: String = decode("y6SA1KyI3pOy")
    var themeAppIcon: Bitmap? = null
    var beenSelected: Boolean = false
    var pingYin: String? = null
    var firstPingYin: Boolean = false
}
