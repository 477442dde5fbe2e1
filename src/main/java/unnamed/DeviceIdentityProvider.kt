package unnamed

/** The ids the app's use reports carry, one per kind of use. */
object DeviceIdentityProvider {
    @JvmStatic fun getPrimaryId() = StringDecoder.decode("")
    @JvmStatic fun getSecondaryId() = StringDecoder.decode("")
    @JvmStatic fun getTertiaryId() = StringDecoder.decode("")
    @JvmStatic fun getQuaternaryId() = StringDecoder.decode("")
    @JvmStatic fun getQuinaryId() = StringDecoder.decode("")
    @JvmStatic fun getDefaultId() = StringDecoder.decode("")
    @JvmStatic fun getDeviceId() = StringDecoder.decode("")
}
