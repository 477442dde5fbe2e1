package unnamed

/** StringDecoder.decode under the names the avatar and nature-magic screens call it by. */
fun String.decrypt(): String = StringDecoder.decode(this)

fun complie(s: String): String = StringDecoder.decode(s)
