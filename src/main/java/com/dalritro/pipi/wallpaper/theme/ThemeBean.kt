package com.dalritro.pipi.wallpaper.theme

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import java.io.Serializable
import unnamed.ExecInfo

/**
 * A desktop theme: cover and preview carousel, the apps whose icons it replaces, its widgets and
 * wallpapers. itemType 0 is a theme card, 1 and 2 are ad rows in the list.
 */
@Keep
class ThemeBean(
    var id: Long = 0L,
    var themeTitle: String? = "",
    var coverImg: String? = "",
    var usedCountStr: String? = "",
    var vipFeatures: Int = 0,
    var author: Author? = null,
    var carousels: ArrayList<PreImgBean>? = null,
    var apps: ArrayList<AppInfoBean>? = null,
    var widgets: ArrayList<WidgetBean>? = null,
    var wps: ArrayList<ThemeWallpaperBean>? = null,
    private var type: Int = 0
) : Serializable, ExecInfo, MultiItemEntity {

    override val itemType: Int
        get() = type

    override fun getExecId(): String = id.toString()

    override fun getExecAuthorPhoto(): AuthorBean? = null

    override fun getExecVipFeatures(): Int = vipFeatures
}
