package unnamed

/** The home lists' load-more footer (EmptyFooterView). */
typealias HomeCallback = EmptyFooterView
