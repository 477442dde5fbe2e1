package com.dalritro.pipi.wallpaper.base

import com.dalritro.pipi.wallpaper.base.ad.AdManager

/**
 * 功能：Banner广告N21位置
 */
object BannerAdN21PosProvider : Function0<Int> {
    override fun invoke(): Int {
        return AdManager.getAdConfig()?.bannerAdN21Pos ?: -1
    }
}
