/*
 * Turns a list ad type into a WallPaperBean. BANNER_FIXED_AD gives type 9 and BANNER_N21_AD gives
 * type 10. Every other type gives a bean built only from its constructor defaults.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

object WallpaperListFragmentPerformHomeTabListData2 : Function1<ListDataHelper.ListAdType, WallPaperBean> {
    override fun invoke(type: ListDataHelper.ListAdType): WallPaperBean {
        return when (type) {
            ListDataHelper.ListAdType.BANNER_FIXED_AD -> WallPaperBean(type = 9)
            ListDataHelper.ListAdType.BANNER_N21_AD -> WallPaperBean(type = 10)
            else -> WallPaperBean()
        }
    }
}
