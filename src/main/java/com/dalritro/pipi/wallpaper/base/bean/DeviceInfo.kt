package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
class DeviceInfo{
    var vipDoc:String? = ""//设备获取当前vip信息
    var popVipWindows= 0//是否弹出获取会员弹窗 0 有资格: 1 显示弹屏: 2 连续不看 3连续2次不解锁 4 连续不解锁和不看  不弹出弹窗 0 不符合资格 不展示  1 符合资格展示  其它都不展示
    var firstStartAdPositionAB = 0
    var isPopAdForSlideHomeList = 0
    var taskAB =0
    var qqWxSkinAB: Int = 1// 是否是QQ或微信皮肤 1为是
    var userInfo: DevicesUserInfo?=null
    override fun toString(): String {
        return StringDecoder.decode("") + userInfo +
                StringDecoder.decode("") + vipDoc +
                StringDecoder.decode("") + popVipWindows + ")"
    }
}
