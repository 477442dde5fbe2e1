package unnamed

/** What a popup callback hands back: nothing (Before2RequestPermissionDialog). */
typealias CallbackResult = Unit
