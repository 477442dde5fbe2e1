package unnamed

/** The daily recommendation redraws the widgets that open it (TimeWidgetsUpdater). */
typealias DailyRecommendationUpdater = TimeWidgetsUpdater
