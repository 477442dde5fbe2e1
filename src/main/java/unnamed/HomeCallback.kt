package unnamed

/** The load-more footer without an end text, under the name the home lists use. */
typealias HomeCallback = EmptyFooterView
