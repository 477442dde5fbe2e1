package unnamed

/** The support-author dialog's callback (ActionCallback) under the name WallPaperModuleHelper uses. */
typealias SupportAuthorCallback = ActionCallback
