package com.dalritro.pipi.wallpaper.sound.list

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import unnamed.StringDecoder

@Keep
data class SoundBean(
    @SerializedName("des")
    val des: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("resourceUrl")
    val resourceUrl: String = "",
    @SerializedName("thumbUrl")
    val thumbUrl: String = "",
    @SerializedName("types")
    val types: List<String> = listOf()
){
    override fun toString(): String {
        return StringDecoder.decode("") + des +
            StringDecoder.decode("") + name +
            StringDecoder.decode("") + resourceUrl +
            StringDecoder.decode("") + thumbUrl +
            StringDecoder.decode("") + types + ")"
    }
}
