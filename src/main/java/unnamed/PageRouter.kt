package unnamed

/** LogHelper (the pages opened by route) under the name some callers use. */
typealias PageRouter = LogHelper
