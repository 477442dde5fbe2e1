package unnamed

import com.dalritro.pipi.wallpaper.timing.operation.bean.TimeWidgetsInfo
import com.dalritro.pipi.wallpaper.widget.Widget4DynamicWallpaperManager

/** Redraws the old RemoteViews widgets once the timed refreshes bring new data (they read it as they draw). */
object TimeWidgetsUpdater {
    @JvmStatic fun update(info: TimeWidgetsInfo) = refresh()

    @JvmStatic fun update(wallpapers: List<WallpaperItem>) = refresh()

    private fun refresh() = Widget4DynamicWallpaperManager.updateWidget(
        AppConfig.getContext(), Widget4DynamicWallpaperManager.loadWidgetBean()
    )
}
