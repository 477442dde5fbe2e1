package unnamed

/** The icon time widgets redraw as the time widgets do. */
typealias IconTimeWidgetsUpdater = TimeWidgetsUpdater
