package unnamed

/** LinkOpener under the name some callers use. */
typealias LinkHelper = LinkOpener
