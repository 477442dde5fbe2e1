package unnamed

import android.app.Activity

/**
 * 广告 SDK 看到的隐私协议状态：用户是否已同意。
 */
class PrivacyManager private constructor() {
    fun isPrivacyGranted(): Boolean = AppConfigManager.isAgreed()

    fun isPrivacyAccepted(): Boolean = isPrivacyGranted()

    fun isEnabled(): Boolean = isPrivacyGranted()

    /** The SDK's own privacy dialog: the app shows its own, so this one never shows. */
    fun isShowing(): Boolean = false

    /** Answers a gate that waited for the privacy dialog: passed once the user agreed. */
    fun show(activity: Activity, callback: ResultCallback3?) {
        if (isPrivacyGranted()) callback?.onSuccess() else callback?.onResult(0)
    }

    companion object {
        private val instance = PrivacyManager()

        @JvmStatic
        fun getInstance(): PrivacyManager = instance
    }
}
