package unnamed

/** What a dialog's result callback hands back; the dialogs don't use it. */
typealias CallbackResult = Unit
