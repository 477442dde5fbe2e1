package com.dalritro.pipi.wallpaper.theme

import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import java.io.Serializable

/**
 * Serializable, so it can travel in an Intent or Bundle; icon is a Drawable, which is not
 * serializable, so it is transient (left out of serialization and of Gson).
 */
@Keep
data class AppInfoBean(
    var label: String = "",
    var packageName: String = "",
    var themeId: Long = 0L,
    @Transient var icon: Drawable? = null,
    var url: String? = "",
    var select: Boolean = false,
    var enable2Set:Boolean = false
) : Serializable
