package unnamed

/** Told whether a sound was downloaded and set, and the use's name. */
interface SoundDownloadCallback {
    fun onResult(success: Boolean, message: String)
}
