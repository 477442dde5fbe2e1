/*
 * Holds a quick-start app entry with an optional in-memory bitmap and converts it to the database
 * bean.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Bitmap
import androidx.annotation.Keep

/**
 * 带位图的bean类，可转换为数据库bean
 */
@Keep
data class QuickStartAppBean(
    val appPackName: String,
    val appName: String,
    var bitmap: Bitmap? = null,
    var fileUrl: String = "",
    var resId: Int = 0,
    var horizontalResId: Int = 0,
    var verticalResId: Int = 0,
) {
    /**
     * The bitmap, horizontalResId and verticalResId are not copied. A round trip through toBean
     * returns them as null and 0.
     */
    fun toDbBean(): QuickStartApp4DbBean {
        return QuickStartApp4DbBean(
            appPackName,
            appName,
            fileUrl = fileUrl,
            resId = resId,
        )

    }
}
