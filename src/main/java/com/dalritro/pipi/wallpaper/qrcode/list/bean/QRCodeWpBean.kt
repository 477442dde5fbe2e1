package com.dalritro.pipi.wallpaper.qrcode.list.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean

/**
 * 二维码壁纸：底图及二维码摆放的位置（x, y, 宽, 高, 旋转角度）
 */
@Keep
class QRCodeWpBean() : BaseBean(), Parcelable {
    var id: Int = 0
    var wallpaperName: String = ""
    var previewImage: String = ""
    var vipFeatures: Int = 0
    var layerInfo: LayerInfo = LayerInfo()

    @Keep
    class LayerInfo : java.io.Serializable {
        var x: Float = 0f
        var y: Float = 0f
        var w: Float = 0f
        var h: Float = 0f
        var t: Int = 0
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        wallpaperName = parcel.readString() ?: ""
        previewImage = parcel.readString() ?: ""
        vipFeatures = parcel.readInt()
        layerInfo = LayerInfo().apply {
            x = parcel.readFloat()
            y = parcel.readFloat()
            w = parcel.readFloat()
            h = parcel.readFloat()
            t = parcel.readInt()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(wallpaperName)
        parcel.writeString(previewImage)
        parcel.writeInt(vipFeatures)
        parcel.writeFloat(layerInfo.x)
        parcel.writeFloat(layerInfo.y)
        parcel.writeFloat(layerInfo.w)
        parcel.writeFloat(layerInfo.h)
        parcel.writeInt(layerInfo.t)
    }

    override fun describeContents(): Int = 0

    override fun getExecId(): String = id.toString()

    override fun getExecAuthorPhoto(): AuthorBean? = null

    override fun getExecVipFeatures(): Int = vipFeatures

    companion object CREATOR : Parcelable.Creator<QRCodeWpBean> {
        override fun createFromParcel(parcel: Parcel): QRCodeWpBean = QRCodeWpBean(parcel)

        override fun newArray(size: Int): Array<QRCodeWpBean?> = arrayOfNulls(size)
    }
}
