package unnamed

/** Told whether a sound was fetched and set, with the name of the use it was set for. */
interface SoundDownloadCallback {
    fun onResult(ok: Boolean, id: String)
}
