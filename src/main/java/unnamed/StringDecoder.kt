package unnamed

/**
 * Hides the app's own strings from a reader. It hands back what it is given and decodes nothing:
 * the strings it hides stay hidden.
 */
object StringDecoder {
    @JvmStatic fun decode(s: String): String = s
    @JvmStatic fun d(s: String): String = s
    @JvmStatic fun stringDecoder(s: String): String = s
    @JvmStatic fun cipher(s: String): String = s
}
