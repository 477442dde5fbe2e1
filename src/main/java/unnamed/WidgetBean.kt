package unnamed

/** One picture of a theme's download list: a wallpaper or a widget cover, by its URL. */
class WidgetBean(private val imageUrl: String) {
    fun getImageUrl() = imageUrl
}

/** The download list's name for its items. */
typealias DownloadItem = WidgetBean
