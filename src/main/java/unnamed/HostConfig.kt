package unnamed

/**
 * Where the app's server is. The start command and the tests set the system property to the
 * replacement server on loopback; otherwise the app's own address is used.
 */
object HostConfig {
    const val BASE_URL_PROPERTY = "app.base.url"

    @JvmStatic
    fun getBaseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: StringDecoder.decode("")
}
