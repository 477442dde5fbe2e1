package unnamed

/** The channel marks the app's use reports carry. */
object ChannelConfigProvider {
    @JvmStatic fun getChannel() = StringDecoder.decode("")
    @JvmStatic fun getDownloadTag() = StringDecoder.decode("")
    @JvmStatic fun getSource() = StringDecoder.decode("")
    @JvmStatic fun getOpenChannel() = StringDecoder.decode("")
    @JvmStatic fun getOpenedChannel() = getOpenChannel()
}
