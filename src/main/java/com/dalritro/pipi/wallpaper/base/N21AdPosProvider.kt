package com.dalritro.pipi.wallpaper.base

import com.dalritro.pipi.wallpaper.base.ad.AdManager

object N21AdPosProvider : Function0<Int> {
    override fun invoke(): Int {
        return AdManager.getAdConfig()?.slideInterval ?: 7
    }
}
