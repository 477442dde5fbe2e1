package com.dalritro.pipi.wallpaper.pet

import androidx.annotation.Keep
import java.io.Serializable

/** A desktop pet from the server list; its animation files live in PetOverlayManager.getPetDir. */
@Keep
data class PetBean(
    var id: Int = 0,
    var wallpaperName: String? = "",
    var previewImage: String? = "",
    /** The walking animations' JSON files, in PetAnimLottie order. */
    var animUrls: ArrayList<String>? = null
) : Serializable
