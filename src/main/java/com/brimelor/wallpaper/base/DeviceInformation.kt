package com.brimelor.wallpaper.base

import com.blankj.utilcode.util.DeviceUtils
import com.dalritro.pipi.wallpaper.base.AppManager

/** The device's id in the app's reports: the one the server gave it, else the Android id. */
object DeviceInformation {
    @JvmStatic
    fun getDeviceId(): String = AppManager.loadDevicesUserInfo()?.deviceId ?: DeviceUtils.getAndroidID()

    @JvmStatic
    fun deviceId() = getDeviceId()
}
