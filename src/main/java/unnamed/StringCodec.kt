package unnamed

/** StringDecoder under the name some callers use. */
object StringCodec {
    @JvmStatic fun decode(s: String): String = StringDecoder.decode(s)
    @JvmStatic fun obf(s: String): String = StringDecoder.decode(s)
}
