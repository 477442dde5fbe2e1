package com.dalritro.pipi.wallpaper.charge_theme

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * A charging theme from the server list: its cover, background, Lottie animation, charging text,
 * tone and whether it needs VIP (vipFeatures 0 = free). Parcelable, as the detail page gets it in
 * its Intent.
 */
@Keep
data class ChargeAnimBean(
    var id: Int = 0,
    var themeTitle: String? = "",
    var coverImg: String? = "",
    var bgUrl: String? = "",
    var lottieJsonUrl: String? = "",
    var chargeText: String? = "",
    var vipFeatures: Int = 0,
    var tone: Tone? = null
) : Parcelable {

    @Keep
    data class Tone(var resourceUrl: String? = "")

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(themeTitle)
        dest.writeString(coverImg)
        dest.writeString(bgUrl)
        dest.writeString(lottieJsonUrl)
        dest.writeString(chargeText)
        dest.writeInt(vipFeatures)
        dest.writeString(tone?.resourceUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChargeAnimBean> {
        override fun createFromParcel(source: Parcel): ChargeAnimBean = ChargeAnimBean(
            source.readInt(), source.readString(), source.readString(), source.readString(),
            source.readString(), source.readString(), source.readInt(),
            source.readString()?.let { Tone(it) }
        )

        override fun newArray(size: Int): Array<ChargeAnimBean?> = arrayOfNulls(size)
    }
}
