package unnamed

/** The JS bridge the widget tutorial page talks to: the app's JsBridge. */
typealias WebJsInterface = JsBridge
