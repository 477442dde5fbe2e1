package unnamed

/** The hidden string, through [StringDecoder]. */
fun String._d(): String = StringDecoder.decode(this)
