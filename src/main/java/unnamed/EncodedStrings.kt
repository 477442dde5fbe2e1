package unnamed

/** StringDecoder under the name some callers use. */
object EncodedStrings {
    @JvmStatic fun decode(s: String): String = StringDecoder.decode(s)
}
