package unnamed

import com.dalritro.pipi.wallpaper.timing.operation.bean.TimeWidgetsInfo
import com.dalritro.pipi.wallpaper.widget.Widget4DynamicWallpaperManager

/** Redraws the desktop widgets after new time-widget data came (they read it from TimingOperationManager). */
object TimeWidgetsUpdater {
    fun update(info: TimeWidgetsInfo) = Widget4DynamicWallpaperManager.refreshAll()
}

typealias IconTimeWidgetsUpdater = TimeWidgetsUpdater
