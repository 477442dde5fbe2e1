package com.brimelor.wallpaper.base

import com.blankj.utilcode.util.DeviceUtils

/** The device id the app's file names and reports carry: the device's Android id. */
object DeviceInformation {
    @JvmStatic
    fun getDeviceId(): String = DeviceUtils.getAndroidID()

    @JvmStatic
    fun deviceId(): String = getDeviceId()
}
