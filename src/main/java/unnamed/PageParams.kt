package unnamed

/** RequestParams under the name of the charge theme list's request body. */
typealias PageParams = RequestParams
