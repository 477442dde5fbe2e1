/*
 * Serializable holder for one theme wallpaper, exposed through ExecInfo with its id as the exec
 * id, no author photo and zero VIP features.
 */
package com.dalritro.pipi.wallpaper.theme

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean
import java.io.Serializable
import unnamed.ExecInfo

@Keep
class ThemeWallpaperBean(
    var wpId: Int = 0,// 壁纸id
    var wpType: Int = 0,// 壁纸类型
    var wpUrl: String = "",
    var coverUrl: String? = "",
) : Serializable, ExecInfo {
    var isCustom: Boolean = false

    /**
     * For example, a wpId of 42 gives the exec id "42".
     */
    override fun getExecId(): String = wpId.toString()


    override fun getExecAuthorPhoto(): AuthorBean? {
        return null
    }

    override fun getExecVipFeatures(): Int {
        return 0
    }
}
