package unnamed

/** The daily recommended wallpapers last fetched by TimingOperationManager. */
object DailyRecommendationUpdater {
    var wallpapers: List<WallpaperItem> = emptyList()
        private set

    fun update(list: ArrayList<WallpaperItem>) {
        wallpapers = list
    }
}
