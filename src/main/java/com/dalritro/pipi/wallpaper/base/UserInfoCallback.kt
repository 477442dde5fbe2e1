/*
 * Handles the device-info response. It parses the nested object and copies several outer fields
 * onto the user info. It then saves the task value and the user info, posts a UserInfoEvent on the
 * default EventBus, and reports 1. The callback is nullable, and when it is null the result is
 * simply dropped.
 */
package com.dalritro.pipi.wallpaper.base

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.base.bean.DeviceInfo
import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.NetRequest
import unnamed.StringDecoder
import unnamed.TaskAbStore
import unnamed.UserInfoEvent

class UserInfoCallback(private val callback: AppManager.ResultCallback?) :  NetRequest.NetRequestListener {
    override fun onSuccess(jsonObject: JSONObject?) {
        val deviceInfo = jsonObject?.let { GsonUtils.fromJson(it.optString(StringDecoder.decode("SVNEUA==")), DeviceInfo::class.java) }
        val userInfo: DevicesUserInfo? = deviceInfo?.userInfo
        // When userInfo is null on success, the callback gets 0, as on failure.
        if (userInfo != null) {
            // Fallbacks for null fields: an empty doc string, 0 for the window and ad flags, and 1
            // for the skin setting.
            userInfo.vipDoc = deviceInfo?.vipDoc ?: ""
            userInfo.popVipWindows = deviceInfo?.popVipWindows ?: 0
            userInfo.qqWxSkinAB = deviceInfo?.qqWxSkinAB ?: 1
            userInfo.firstStartAdPositionAB = deviceInfo?.firstStartAdPositionAB ?: 0
            userInfo.isPopAdForSlideHomeList = deviceInfo?.isPopAdForSlideHomeList ?: 0
            TaskAbStore.save(deviceInfo?.taskAB)
            // Both saves happen before the event is posted, so they have returned by the time
            // subscribers receive it.
            AppManager.saveDevicesUserInfo(userInfo)
            val userInfoEvent = UserInfoEvent()
            userInfoEvent.userInfo = userInfo
            userInfoEvent.vipDoc = deviceInfo?.vipDoc ?: ""
            EventBus.getDefault().post(userInfoEvent)
            callback?.onResult(1)
        } else callback?.onResult(0)
    }

    override fun onFailure2(jsonObject: JSONObject?) {
        callback?.onResult(0)
    }
}
