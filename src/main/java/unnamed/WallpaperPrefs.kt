package unnamed

/** The server's new wallpapers last fetched, for the wallpaper notification: images, background image and colour. */
object WallpaperPrefs {
    var wallpapers: List<WallpaperItem> = emptyList()
        private set
    var bgUrl = ""
        private set
    var bgColor = ""
        private set

    fun saveWallpapers(wallpapers: ArrayList<WallpaperItem>, bgUrl: String, bgColor: String) {
        this.wallpapers = wallpapers
        this.bgUrl = bgUrl
        this.bgColor = bgColor
    }
}
