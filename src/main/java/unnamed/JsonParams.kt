package unnamed

/** RequestParams under the name of the QR code list's request body. */
fun JsonParams(vararg pairs: Pair<String, Any?>) = RequestParams(*pairs)
