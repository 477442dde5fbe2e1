package unnamed

/** One wallpaper of the server's timed lists (new wallpapers, daily recommendation): its image. */
interface WallpaperItem {
    val imgUrl: String
}
