/*
 * Carries a wallpaper's crop (offset and scale), the QR code's rect and rotation, a loaded flag,
 * and nullable source strings as one value that can cross Android process or state boundaries.
 * writeToParcel writes each field in declaration order. The Parcel constructor reads them back in
 * that same order, and CREATOR calls that constructor. Adding or reordering a field means changing
 * both methods together.
 */
package com.dalritro.pipi.wallpaper.qrcode.detail.vm

import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable

/**
 * 壁纸二维码容器状态数据类
 */
data class WallpaperQRContainerState(
    val originalWallpaperWidth: Float,     // 原始壁纸宽度
    val originalWallpaperHeight: Float,    // 原始壁纸高度
    val cropOffsetX: Float,                // 裁剪X偏移量
    val cropOffsetY: Float,                // 裁剪Y偏移量
    val cropScale: Float,                  // 裁剪缩放比例
    val qrRect: RectF?,                    // 二维码位置和大小
    val qrRotation: Float,                 // 二维码旋转角度
    val isWallpaperLoaded: Boolean,        // 壁纸是否加载完成
    val qrCodePath: String?,               // 二维码路径
    val wallpaperUrl: String?,             // 壁纸URL
    val materialId: String?                // 素材ID
) : Parcelable {
    
    /**
     * The reads mirror writeToParcel exactly. The Boolean comes from a byte, and the nullable
     * RectF uses RectF's class loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readParcelable(RectF::class.java.classLoader),
        parcel.readFloat(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(originalWallpaperWidth)
        parcel.writeFloat(originalWallpaperHeight)
        parcel.writeFloat(cropOffsetX)
        parcel.writeFloat(cropOffsetY)
        parcel.writeFloat(cropScale)
        parcel.writeParcelable(qrRect, flags)
        parcel.writeFloat(qrRotation)
        // Stored as 1 or 0; the reader treats any nonzero byte as true.
        parcel.writeByte(if (isWallpaperLoaded) 1 else 0)
        parcel.writeString(qrCodePath)
        parcel.writeString(wallpaperUrl)
        parcel.writeString(materialId)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Parcelable requires a static field named CREATOR, which the companion's name provides.
     */
    companion object CREATOR : Parcelable.Creator<WallpaperQRContainerState> {
        override fun createFromParcel(parcel: Parcel): WallpaperQRContainerState {
            return WallpaperQRContainerState(parcel)
        }

        override fun newArray(size: Int): Array<WallpaperQRContainerState?> {
            return arrayOfNulls(size)
        }
    }
}
