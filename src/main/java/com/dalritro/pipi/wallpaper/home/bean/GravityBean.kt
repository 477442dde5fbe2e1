package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.base.bean.BaseBean

import unnamed.ExecItem
import unnamed.StringDecoder

/**
 * @ 文件描述 : 重力动态壁纸
 */
@Keep
class GravityBean(var type: Int = 0) : BaseBean(), ExecItem {
    var id = 0
    var depth = 0
    var downloadCount = 0
    var likeCount = 0
    var previewImage: String? = null
    var size:Long = 0
    var wallpaperName: String? = null
    var imageGroup: ArrayList<GravityGroup>? = null
    var maskAble = false
    var sourceType = 0
    var xlist:ArrayList<Float> ?= null
    var fm = true
    var mb = false
    var vipFeatures = 0
        private set

    override fun getExecId() = id.toString()
    override val itemType get() = type
    override fun getExecAuthorPhoto(): AuthorBean? = null
    override fun getExecVipFeatures() = vipFeatures

    override fun toString(): String {
        return StringDecoder.decode("") + type +
                StringDecoder.decode("") + id +
                StringDecoder.decode("") + depth +
                StringDecoder.decode("") + downloadCount +
                StringDecoder.decode("") + likeCount +
                StringDecoder.decode("") + previewImage +
                StringDecoder.decode("") + size +
                StringDecoder.decode("") + wallpaperName +
                StringDecoder.decode("") + imageGroup +
                StringDecoder.decode("") + maskAble +
                StringDecoder.decode("") + sourceType +
                StringDecoder.decode("") + xlist +
                StringDecoder.decode("") + fm + StringDecoder.decode("") +
                mb + StringDecoder.decode("") + vipFeatures + ")"
    }
}
