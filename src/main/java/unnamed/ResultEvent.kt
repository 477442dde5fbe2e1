package unnamed

/** EventBus event: the result of setting the QR-code wallpaper. */
class ResultEvent(private val success: Boolean) {
    fun isSuccess() = success
}
