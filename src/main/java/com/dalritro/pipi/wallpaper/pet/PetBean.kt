package com.dalritro.pipi.wallpaper.pet

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.base.bean.BaseBean

/** A desktop pet from the server list; its animation files live in PetOverlayManager.getPetDir. */
@Keep
data class PetBean(
    var id: Int = 0,
    var wallpaperName: String? = "",
    var previewImage: String? = "",
    /** The walking animations' JSON files, in PetAnimLottie order. */
    var animUrls: ArrayList<String>? = null
) : BaseBean() {
    override fun getExecId(): String = id.toString()

    override fun getExecVipFeatures(): Int = 0
}
