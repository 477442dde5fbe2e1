package com.brimelor.wallpaper.base

import com.blankj.utilcode.util.DeviceUtils

/** This device's id as the app's requests and file names carry it (the Android id). */
object DeviceInformation {
    @JvmStatic fun getDeviceId(): String = DeviceUtils.getAndroidID()

    @JvmStatic fun deviceId(): String = getDeviceId()
}
