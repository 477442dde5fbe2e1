package unnamed

/** Told whether a sound was set, with the name of the use it was set for. */
interface SoundSetCallback {
    fun onResult(success: Boolean, message: String)
}
