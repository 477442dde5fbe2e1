package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.base.bean.BaseBean

import unnamed.ExecItem
import unnamed.StringDecoder

// 着陆
@Keep
class LandingBean(var type: Int = 0) : BaseBean(), ExecItem {

    var id = 0
    var downloadCount = 0
    var likeCount = 0
    var previewImage: String? = null
    var sourceImage: String? = null
    var size = 0
    var vipFeatures = 0
    var wallpaperName: String? = null
    var userMake = false
    var elementGroup: ArrayList<LandingElementGroupBean> = ArrayList()
    var make = false
        private set
    var auhor: String? = null

    override fun getExecId() = id.toString()
    override val itemType get() = type
    override fun getExecAuthorPhoto(): AuthorBean? = null
    override fun getExecVipFeatures() = vipFeatures

    override fun toString(): String {
        return StringDecoder.decode("") + type +
                StringDecoder.decode("") + auhor +
                StringDecoder.decode("") + downloadCount +
                StringDecoder.decode("") + elementGroup +
                StringDecoder.decode("") + id +
                StringDecoder.decode("") + likeCount +
                StringDecoder.decode("") + previewImage +
                StringDecoder.decode("") + sourceImage +
                StringDecoder.decode("") + size +
                StringDecoder.decode("") + vipFeatures +
                StringDecoder.decode("") + wallpaperName +
                StringDecoder.decode("") + userMake +
                StringDecoder.decode("") + make + ")"
    }

}
