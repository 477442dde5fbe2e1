package unnamed

/** The app's name for the sign-in result callback it hands AppCore.initPushService (a PushConfig). */
interface PushInitCallback : PushConfig
