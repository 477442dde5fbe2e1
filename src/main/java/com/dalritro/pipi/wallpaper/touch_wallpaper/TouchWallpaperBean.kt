/*
 * Wallpaper record whose imageGroup yields cover and background images by position; BaseBean's
 * exec id and VIP queries return id and vipFeatures.
 */
package com.dalritro.pipi.wallpaper.touch_wallpaper

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.home.bean.BigImageBean

@Keep
class TouchWallpaperBean : BaseBean() {
    var wallpaperName = ""
    var id = ""
    var previewImage: String? = ""
    var imageGroup: ArrayList<BigImageBean>? = null
    var vipFeatures = 0


    /**
     * Gives an empty string when imageGroup is null or empty, otherwise the first entry's imgUrl.
     */
    val coverUrl: String
        get() = if (imageGroup != null) {
            if (imageGroup!!.size>=1){
                imageGroup!![0]?.imgUrl ?: ""
            }else ""

        } else ""




    /**
     * Uses the same fallback on the second entry, so a one-image group gives a cover but an empty
     * bgUrl.
     */
    val bgUrl: String
        get() = if (imageGroup != null) {
            if (imageGroup!!.size>=2){
                imageGroup!![1]?.imgUrl ?: ""
            }else ""

        } else ""


    /**
     * 获取执行id
     */
    override fun getExecId(): String {
        return id
    }

    /**
     * 获取执行VIP功能类型
     */
    override fun getExecVipFeatures(): Int {
        return vipFeatures
    }

}
