package unnamed

/** EventTracker under the name some callers use. */
typealias StatTracker = EventTracker
