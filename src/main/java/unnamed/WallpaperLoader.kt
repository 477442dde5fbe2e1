package unnamed

import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperBean

/**
 * Fetches a touch wallpaper's cover (_0) and background (_1) to their preview paths, makes the
 * bean the previewed one and reports the bean when both are there, or the failure.
 */
class WallpaperLoader(
    private val bean: TouchWallpaperBean,
    private val callback: PayCallback<TouchWallpaperBean, TouchWallpaperBean>
) {
    fun load() {
        TouchWallpaperManager.setPreviewBean(bean)
        FileFetcher.fetch(listOf(
            bean.coverUrl to TouchWallpaperManager.getPreviewFilePath(bean.id + "_0"),
            bean.bgUrl to TouchWallpaperManager.getPreviewFilePath(bean.id + "_1")
        )) { ok -> if (ok) callback.onSuccess(bean) else callback.onFailure(bean) }
    }
}
