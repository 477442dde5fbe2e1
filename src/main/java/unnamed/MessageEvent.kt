package unnamed

/** EventBus event: the ad switch was loaded (true: ads on). */
class MessageEvent(val enabled: Boolean = false)
