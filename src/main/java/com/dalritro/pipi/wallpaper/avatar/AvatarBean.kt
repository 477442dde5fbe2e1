package com.dalritro.pipi.wallpaper.avatar

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean

/**
 * 头像条目
 */
@Keep
class AvatarBean : BaseBean() {
    var id: Int = 0
    var name: String? = ""
    var previewImage: String? = ""
    var vipFeatures: Int = 0
    var author: AuthorBean? = null

    override fun getExecId(): String = id.toString()

    override fun getExecAuthorPhoto(): AuthorBean? = author

    override fun getExecVipFeatures(): Int = vipFeatures
}
