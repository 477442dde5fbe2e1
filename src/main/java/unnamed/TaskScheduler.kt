package unnamed

/** The timed server refreshes started with the app: TimingOperationManager. */
typealias TaskScheduler = TimingOperationManager
