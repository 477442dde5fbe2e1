package unnamed

/** The screen interface MagicListView names; the other list views stand on BaseView. */
typealias BaseCallback = BaseView
