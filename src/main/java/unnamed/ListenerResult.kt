package unnamed

/** What a guide dialog's listener gives back: nothing (the dialogs ignore it). */
typealias ListenerResult = Unit
