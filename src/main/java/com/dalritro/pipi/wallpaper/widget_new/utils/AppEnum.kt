package com.dalritro.pipi.wallpaper.widget_new.utils

import com.dalritro.pipi.wallpaper.R

/** The apps the quick-start widgets offer by default: package, label, icon. */
enum class AppEnum(val appPackage: String, val appName: String, val resId: Int) {
    WEI_XIN("com.tencent.mm", "微信", R.mipmap.img_widget_quick_start_wechat_icon),
    QQ("com.tencent.mobileqq", "QQ", R.mipmap.ic_make_qq),
    DOU_YIN("com.ss.android.ugc.aweme", "抖音", R.mipmap.customize_quick_original_app_icon),
    KUAI_SHOU("com.smile.gifmaker", "快手", R.mipmap.customize_quick_original_app_icon),
    TAO_BAO("com.taobao.taobao", "淘宝", R.mipmap.customize_quick_original_app_icon),
    WEI_BO("com.sina.weibo", "微博", R.mipmap.customize_quick_original_app_icon),
    XIAO_HONG_SHU("com.xingin.xhs", "小红书", R.mipmap.customize_quick_original_app_icon),
    WANG_YI_YUN_YIN_YUE("com.netease.cloudmusic", "网易云音乐", R.mipmap.customize_quick_original_app_icon)
}
