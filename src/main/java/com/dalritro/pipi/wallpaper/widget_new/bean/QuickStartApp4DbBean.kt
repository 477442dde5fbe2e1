/*
 * Holds a quick-start app entry in the form stored in the database, with no bitmap. It derives an
 * icon path from the package name on demand and converts back to QuickStartAppBean.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.widget_new.utils.AppEnum
import unnamed.IconStorage
import unnamed.StringDecoder

/**
 * 数据库用到的bean类
 */
@Keep
data class QuickStartApp4DbBean(
    val appPackName: String,
    val appName: String,
    var fileUrl: String = "",
    var resId: Int = 0,
    var horizontalResId: Int = 0,
    val verticalResId: Int = 0,
) {
    /**
     * Recomputed on every read: one decoded substring in the package name is replaced by another,
     * and the result is passed to IconStorage.buildPath.
     */
    val path: String
        get() = IconStorage.buildPath(MainApplication.getInstance(), appPackName.replace(StringDecoder.decode("Aw=="), StringDecoder.decode("cg==")))

    /**
     * resId comes from the AppEnum entry whose appPackage matches, not from this bean's own resId.
     * If nothing matches it is 0, and horizontalResId and verticalResId are dropped.
     */
    fun toBean() : QuickStartAppBean{
        return QuickStartAppBean(
            appPackName,
            appName,
            fileUrl = fileUrl,
            resId = AppEnum.values().find { e -> e.appPackage == appPackName }?.resId ?: 0
        )
    }
}
