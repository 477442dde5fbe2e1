package unnamed

/** Another name for the app's event reports. */
typealias Analytics = EventTracker2
