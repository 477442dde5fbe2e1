package unnamed

/** StringDecoder under the name some callers use. */
object StringFog {
    @JvmStatic fun decrypt(s: String): String = StringDecoder.decode(s)
    @JvmStatic fun decode(s: String): String = StringDecoder.decode(s)
}
