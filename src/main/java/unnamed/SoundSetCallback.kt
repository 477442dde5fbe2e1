package unnamed

/** Told whether a sound was set for its use, and the use's name. */
interface SoundSetCallback {
    fun onResult(success: Boolean, message: String)
}
