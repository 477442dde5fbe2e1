package unnamed

/** The timed widget refreshes (alarm broadcasts): TimingOperationManager. */
typealias WidgetUpdater = TimingOperationManager
