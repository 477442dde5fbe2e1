package unnamed

/** A picture of a theme to save (its wallpapers and widget covers), by its address. */
class WidgetBean(private val imageUrl: String) {
    fun getImageUrl() = imageUrl
}
