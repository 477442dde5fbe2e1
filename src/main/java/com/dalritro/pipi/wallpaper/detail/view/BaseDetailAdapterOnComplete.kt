/*
 * Completion callback run as a no-argument function: it hides the adapter's progress, then reports
 * use and sets the wallpaper through WallPaperModuleHelper with the adapter's activity and
 * wallpaperType.
 */
package com.dalritro.pipi.wallpaper.detail.view

import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

class BaseDetailAdapterOnComplete(
    private val adapter: BaseDetailAdapter,
    private val wallPaperBean: WallPaperBean
) : () -> Unit {
    override fun invoke() {
        adapter.hideProgress()
        WallPaperModuleHelper.instance.reportUseAndSetWallpaper(
            adapter.mActivity,
            adapter.wallpaperType,
            wallPaperBean
        )
    }
}
