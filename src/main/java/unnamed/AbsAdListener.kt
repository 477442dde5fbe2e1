package unnamed

/** AdListenerAdapter 的另一个名字。 */
typealias AbsAdListener = AdListenerAdapter
