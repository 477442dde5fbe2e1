/*
 * Holds one wallpaper item: the fields that describe it, plus flags the client sets while the item
 * is shown, such as clicked, play start time, selection and whether the user made it. The item's
 * cover and background URLs are read from the first two entries of imageGroup. The ExecItem
 * interface is served from the same fields: the id as a string, the author, vipFeatures, and type
 * as itemType.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.base.bean.BaseBean

import unnamed.ExecItem
import unnamed.StringDecoder

@Keep
class WallPaperBean(
    /** item的类型 */
    var type: Int = 0,
) : BaseBean(),ExecItem {
    /**
     * Most text fields default to an empty string. The nullable ones can still be set to null from
     * outside, so readers must handle both null and "".
     */
    var videoUrl: String? = ""
    var downloadUrl: String? = ""
    /**
     * Each count and its Str form are separate fields. Nothing in this class keeps them in step,
     * so code that changes collectNum must also change collectNumStr.
     */
    var collectNum = 0
    var collectNumStr: String = ""
    var designer: String = ""
    var likeNum = 0
    var likeNumStr: String = ""
    var tags: String? = ""
    var downloadNum = 0
    var wallpaperImg: String = ""
    var likeStatus: Boolean = false
    var id: Int = 0
    var wallpaperName: String =""
    var categoryId: Int =0
    var collectStatus: Boolean = false
    /**
     * The order of this list matters: index 0 is the cover and index 1 the background. With one
     * image, getCoverUrl returns its imgUrl and getBgUrl returns "" because the size is below 2. A
     * null list counts as size 0, so both return "".
     */
    var imageGroup: ArrayList<BigImageBean>? = ArrayList()
    var videoSize: String = ""
    var reSizeImg: String = ""
    /** 素材vip类型 */
    var vipFeatures: Int =0
    var videoImg: String? = ""
    var author: AuthorBean? = null
    var imgUrls: ArrayList<String>? = ArrayList()
    var tagDes: String? = ""
    var tagName: String? = ""
    var tagDayStr: String? = ""
    var rowDoc: String? = ""
    var week: String? = ""
    //关键词列表
    var wds: ArrayList<KeyWordsBean> = ArrayList()

    /**
     * Stays null until some other code sets it.
     */
    var localPathBean: LocalPathBean? = null
    //预览图片
    var previewImage: String? = ""
    /**
     * 是否点击过它
     */
    var isClick: Boolean = false
    /**
     * 点击开始播放的时间
     */
    var startPlayTime: Long = 0

    /**
     * 是否用户制作壁纸
     */
    var userMakeWallpaper: Boolean = false

    /**
     * 用户制作壁纸ID
     */
    var userMakeWallpaperId: String? = null

    /**
     * Plain client-side flags that start as false. No method here reads or changes them.
     */
    var isOccupy = false
    var isSelect = false


    var make = false
    /** 获取封面的url */
    fun getCoverUrl(): String =
        if ((imageGroup?.size ?: 0) >= 1) imageGroup?.get(0)?.imgUrl ?: "" else ""
    /** 获取背景的url */
    fun getBgUrl(): String = if ((imageGroup?.size ?: 0) >= 2) imageGroup?.get(1)?.imgUrl ?: "" else ""

    /**
     * Builds one new string on each call by joining label and value pairs. Null fields appear as
     * the text "null" through Kotlin string templates.
     */
    override fun toString(): String {
        // Each value is preceded by a label kept encoded and decoded at runtime. The string also
        // reads pageNo, wallpaperExposure and wallpaperIntentionPercent, which this class does not
        // declare, and ends with itemType rather than the type field.
        return "${StringDecoder.decode("elNcXWdXSFZHdFJMXBhFTkZdDg==")}$type" +
                "${StringDecoder.decode("ARJSVFtZVlRlV1BIDw==")}$pageNo" +
                "${StringDecoder.decode("ARJGWFNTV2xARFsQ")}$videoUrl" +
                "${StringDecoder.decode("ARJUXkBYVFxUUmJfXg0=")}$downloadUrl" +
                "${StringDecoder.decode("ARJTXltaXVBBeEJADw==")}$collectNum" +
                "${StringDecoder.decode("ARJTXltaXVBBeEJAYURDChE=")}$collectNumStr" +
                "${StringDecoder.decode("Ch4QVVJFUVRbU0UQFQ==")}$designer" +
                "${StringDecoder.decode("Ch4QXV5dXX1AWwo=")}$likeNum" +
                "${StringDecoder.decode("ARJcWFxTdkZYZUNfDxc=")}$likeNumStr" +
                "${StringDecoder.decode("Ch4QRVZRSw4=")}$tags" +
                "${StringDecoder.decode("ARJUXkBYVFxUUnlYXw0=")}$downloadNum" +
                "${StringDecoder.decode("ARJHUFtaSFJFU0VkX1cMEA==")}$wallpaperImg" +
                "${StringDecoder.decode("Ch4QXV5dXWBBV0NYQQ0=")}$likeStatus" +
                "${StringDecoder.decode("ARJZVQo=")}$id" +
                "${StringDecoder.decode("ARJHUFtaSFJFU0VjU11UChE=")}$wallpaperName" +
                "${StringDecoder.decode("Ch4QUlZCXVRaRE5kVg0=")}$categoryId" +
                "${StringDecoder.decode("ARJTXltaXVBBZUNMRkVCCg==")}$collectStatus" +
                "${StringDecoder.decode("ARJZXFZRXXRHWUJdDw==")}$imageGroup" +
                "${StringDecoder.decode("ARJGWFNTV2BcTFIQFQ==")}$videoSize" +
                "${StringDecoder.decode("Ch4QQ1JlUUlQf1pKDxc=")}$reSizeImg" +
                "${StringDecoder.decode("Ch4QR15GflZUQkJfV0MM")}$vipFeatures" +
                "${StringDecoder.decode("ARJRRENeV0EI")}$author" +
                "${StringDecoder.decode("ARJHUFtaSFJFU0VoSkBeRENKVgg=")}$wallpaperExposure" +
                "${StringDecoder.decode("ARJHUFtaSFJFU0VkXERUWUJRXFtmUl9RVV9DCw==")}$wallpaperIntentionPercent" +
                "${StringDecoder.decode("ARJZXFBjSl9GCw==")}$imgUrls" +
                "${StringDecoder.decode("ARJEUFByXUAI")}$tagDes" +
                "${StringDecoder.decode("ARJEUFB4WV5QCw==")}$tagName" +
                "${StringDecoder.decode("ARJEUFByWUpmQkUQ")}$tagDayStr" +
                "${StringDecoder.decode("ARJCXkByV1AI")}$rowDoc" +
                "${StringDecoder.decode("ARJHVFJdBQ==")}$week" +
                "${StringDecoder.decode("ARJZRVJbbEpFUwo=")}${itemType})"
    }

    /**
     * Reads type on every access, so changing type later also changes what ExecItem users see.
     */
    override val itemType: Int
        get() = this.type

    override fun getExecId(): String {
        // Converts the Int id to text, so the default id of 0 gives "0".
        return this.id.toString()
    }

    override fun getExecAuthorPhoto(): AuthorBean? {
        // Returns the author field itself, which is null unless it was set.
        return this.author
    }

    override fun getExecVipFeatures(): Int {
        // Passes vipFeatures through unchanged; its default is 0.
        return this.vipFeatures
    }

}
