package unnamed

/** The application and its context: AppConfig. */
typealias App = AppConfig
