package unnamed

/** EventBus event: a sound's playback changed; status 3 started, 4 stopped. */
class AudioPlayEvent(val voiceId: String?, val status: Int)
