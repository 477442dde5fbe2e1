package com.dalritro.pipi.wallpaper.base

import com.dalritro.pipi.wallpaper.base.ad.AdManager

/**
 * 功能：Banner广告固定位置
 */
object BannerAdFixedPosProvider : Function0<Int> {
    override fun invoke(): Int {
        return AdManager.getAdConfig()?.bannerAdFixedPos ?: -1
    }
}
