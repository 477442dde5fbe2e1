package unnamed

/** The Me page's account line: one label after privacy consent, another before. */
object MineTexts {
    val loggedInLabel: String get() = StringDecoder.decode("")
    val guestLabel: String get() = StringDecoder.decode("")
}
