package unnamed

/**
 * 广告 SDK 看到的隐私协议状态：用户是否已同意。
 */
class PrivacyManager private constructor() {
    fun isPrivacyGranted(): Boolean = AppConfigManager.isAgreed()

    fun isPrivacyAccepted(): Boolean = isPrivacyGranted()

    companion object {
        private val instance = PrivacyManager()

        @JvmStatic
        fun getInstance(): PrivacyManager = instance
    }
}
