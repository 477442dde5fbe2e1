package unnamed

/** The Me page's labels for a signed-in user and a guest. */
object MineTexts {
    @JvmStatic val loggedInLabel get() = StringDecoder.decode("")
    @JvmStatic val guestLabel get() = StringDecoder.decode("")
}
