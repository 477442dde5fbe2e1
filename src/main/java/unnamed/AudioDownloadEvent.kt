package unnamed

/** EventBus event: a sound's download progressed (0-100) or finished. */
class AudioDownloadEvent(val voiceId: String?, val progress: Int, val isFinished: Boolean = false)
