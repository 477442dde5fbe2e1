package unnamed

/** StatsReporter2 under the name the wallpaper-setting flow uses: the system's wallpaper screen is left on purpose. */
typealias WallpaperSetTracker = StatsReporter2
