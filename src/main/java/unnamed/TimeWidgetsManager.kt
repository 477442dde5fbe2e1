package unnamed

/** Holder of the last time-widget data fetched: TimingOperationManager. */
typealias TimeWidgetsManager = TimingOperationManager
