package unnamed

/** Top-level names the app uses for [StringDecoder.decode]. */
fun decode(s: String): String = StringDecoder.decode(s)

@JvmName("decodeText")
fun String.decode(): String = StringDecoder.decode(this)
