package unnamed

/** StringDecoder under the name some callers use. */
object StringEncoder {
    @JvmStatic fun encode(s: String): String = StringDecoder.decode(s)
}
