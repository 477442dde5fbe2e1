package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.magic.element.ElementBean
import unnamed.ExecItem
import unnamed.StringDecoder

/**
 * Describe: 魔法素材类
 */
@Keep
class MagicBean(var type: Int = 0) : BaseBean(), ExecItem {

    var auhor: String? = null
    var downloadCount = 0
    var elementGroup = ArrayList<ElementBean>()
    var id = 0
    var likeCount = 0
    var make = false
    var previewImage: String? = null
    var size = 0
    var sourceImage: String? = null
    var userMake = false
    var vipFeatures = 0
    var wallpaperName: String? = null

    override val itemType: Int
        get() = type
    override fun getExecId(): String = id.toString()
    override fun getExecVipFeatures(): Int = vipFeatures
    override fun getExecAuthorPhoto(): AuthorBean? = null

    override fun toString(): String {
        return StringDecoder.decode("") + type + StringDecoder.decode("") + auhor + StringDecoder.decode("") + downloadCount + StringDecoder.decode("") + elementGroup + StringDecoder.decode("") + id + StringDecoder.decode("") + likeCount + StringDecoder.decode("") + previewImage + StringDecoder.decode("") + sourceImage + StringDecoder.decode("") + size + StringDecoder.decode("") + vipFeatures + StringDecoder.decode("") + wallpaperName + StringDecoder.decode("") + userMake + StringDecoder.decode("") + make + ")"
    }
}
