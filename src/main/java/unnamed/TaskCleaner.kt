package unnamed

import com.dalritro.pipi.wallpaper.base.AppManager

/**
 * Drops a start page left from an earlier launch: it is meant for the first launch only.
 */
object TaskCleaner {
    @JvmStatic
    fun reset() {
        if (!AppManager.isFirstLaunch()) StartupTasks.setStartPage(-1)
    }
}
