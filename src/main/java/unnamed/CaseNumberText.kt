package unnamed

/** The app's filing numbers shown on the Me page, one per channel group. */
object CaseNumberText {
    @JvmStatic fun primary() = StringDecoder.decode("")
    @JvmStatic fun secondary() = StringDecoder.decode("")
}
