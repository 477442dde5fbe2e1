package unnamed

/** A wallpaper the timed refreshes bring (WallpapersInfoImp): its image's address. */
interface WallpaperItem {
    var imgUrl: String
}
