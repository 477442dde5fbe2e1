package com.dalritro.pipi.wallpaper.base.ad.bean

import androidx.annotation.Keep

import unnamed.StringDecoder

/**
 * @des 自发任务 ab/算法相关参数
 *
 */
@Keep
class InnerAdConfigBean {
    //是否开启内部广告替换【0关闭 1自拍 2缤纷】
    var customerSwitch = 0
    //换壁纸时间间隔 N秒 【默认7s】
    var slideInterval = 7
    //查看多少次壁纸出插屏 【默认3次】
    var showInterval = 3
    //推荐latest页位置 N屏 【默认3】
    var bannerAdFixedPos = 3
    //tab下，推荐latest页位置 N屏 【默认4】
    var bannerAdN21Pos = 4
    //是否显示性别选择 【0关闭 1展示】
    var showGenderDialog = 0
    //壁纸详情页换壁纸间隔时间 【默认3s】
    var wallpaperDetailSlideInterval = 3
    //后退广告触发概率 【默认30%】
    var goBackProbability = 30
    //启动App插屏间隔时间 N秒【默认30s】
    var mainActivtyAdInterval = 30
    //用户活跃时长【默认30】
    var userActiveDuration = 30
    //[默认50%]
    var queryIndexShowProbability = 50
    //关闭插屏概率【默认30】
    var closedInsetScreensProbability = 30
    //主页信息流广告间隔
    var homeInsertSubjectRule = 8
    //推荐页引导关闭时间【默认20s】
    var guideNum = 20
    //新用户连续首页广告弹出数量【0-3】
    var newUserVipPopCount = 3
    //老用户连续首页广告弹出数量【0-1】
    var oldUserVipPopCount = 1
    //广告解锁vip
    var adUnlockVipContent = 3
    //支付宝1元购提现时间限制(单位分钟)
    var alipayRemainTime = 3
    //特殊地区，新用户，启动插屏广告间隔（单位秒请直接输入秒）
    var specialMainActivtyAdInterval = 30
    //特殊地区，新用户，判断新用户窗5分钟广告间隔（单位秒请直接输入秒）
    var specialUserActiveDuration = 30

    //新用户礼包展示广告时长
    var newUserGiftShowAdTime: Int = 0
    //新用户礼包关闭按钮点击时长
    var newUserGiftCloseViewTime: Int = 0
    //是否展示新用户礼包弹窗【0 右上角 1 弹窗模式 2视频下载弹窗】
    var showNewUserGift: Int = 0
    //跳转视频播放页视频id
    var assortedVideoId: Int = 0
    //专题壁纸ID
    var assortedThemeId: Int = 0

    override fun toString(): String {
        return StringDecoder.decode("") + slideInterval +
                StringDecoder.decode("") + showInterval +
                StringDecoder.decode("") +
                wallpaperDetailSlideInterval + StringDecoder.decode("") +
                goBackProbability + StringDecoder.decode("") +
                queryIndexShowProbability +
                StringDecoder.decode("") +
                closedInsetScreensProbability + StringDecoder.decode("") +
                homeInsertSubjectRule +
                ")"
    }


}
