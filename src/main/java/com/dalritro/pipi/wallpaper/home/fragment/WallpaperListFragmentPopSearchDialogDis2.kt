/*
 * Returns 308dp in pixels times the ad config's guideNum, or times 20 when that is null, e.g. 924
 * px × 20 = 18480.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.base.ad.AdManager

object WallpaperListFragmentPopSearchDialogDis2 : Function0<Int> {
    override fun invoke(): Int {
        val itemHeight = ConvertUtils.dp2px(308f)
        val adConfig = AdManager.getAdConfig()
        val guideNumber = adConfig?.guideNum ?: 20
        return itemHeight * guideNumber
    }
}
