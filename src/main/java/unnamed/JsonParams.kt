package unnamed

/** RequestParams under the name of the QR code list's request body. */
typealias JsonParams = RequestParams
