package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class HomeFeatureBean {
    @SerializedName("featureType") var featureType = 0
    @SerializedName("name") var name: String? = null
    @SerializedName("imgUrl") var imgUrl: String? = null
    @SerializedName("tagType") var tagType = 0
}
