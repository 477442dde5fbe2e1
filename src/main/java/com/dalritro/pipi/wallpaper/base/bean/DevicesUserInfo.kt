package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
class DevicesUserInfo{
    //注意设备变化 userid 也会变化
    var vip: Int = 0//会员标识 0 = 非会员 1 = 会员
    var curVipName :String? =""//当前设备VIP
    var deviceId:String= ""//设备id
    var id :Int= 0//用户id
    var prdId:Int= 0//当前产品id
    var sex:Int= 0//用户性别 0 男 1 女
    var userLevel:Int= 0//用户等级
    var useNum:Int= 0//使用天数
    var vipDoc:String= ""//会员效期
    var vipFeatures = 0
    var wallpaperVipDto : WallpaperVipDto? = null
    var firstDay = true//是否是首次安装 (是否首日) true: 是   false: 不是
    var popVipWindows=0

    var firstStartAdPositionAB = 0
    var isPopAdForSlideHomeList=0//0 展示 1不展示 根据总支付金额
     var qqWxSkinAB: Int = 1// 是否是QQ或微信皮肤 1为是
    override fun toString(): String {
        return StringDecoder.decode("") + prdId +
                StringDecoder.decode("") + userLevel +
                StringDecoder.decode("") + useNum +
                StringDecoder.decode("") + id +
                StringDecoder.decode("") + deviceId +
                StringDecoder.decode("") + vip + ")"
    }

}
