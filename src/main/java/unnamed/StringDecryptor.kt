package unnamed

/** StringDecoder under the name some callers use. */
object StringDecryptor {
    @JvmStatic fun decrypt(s: String): String = StringDecoder.decode(s)
}
