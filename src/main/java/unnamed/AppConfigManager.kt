package unnamed

import com.dalritro.pipi.wallpaper.base.AppManager

/**
 * The app's switches: the user's consent to the privacy terms (kept by AppManager), and whether the
 * login-gated features are on (they are off: no setting here turns them on).
 */
object AppConfigManager {
    private var enabled = false
    private var ready = false

    @JvmStatic
    fun init() {
        ready = true
    }

    /** Reports the switches the app holds now: 0 once they are set up. */
    @JvmStatic
    fun refresh(callback: ResultCallback4<Int>) {
        callback.call(if (ready) 0 else -1)
    }

    @JvmStatic fun isEnabled() = enabled
    @JvmStatic fun needLogin() = enabled
    @JvmStatic fun isAgreed() = AppManager.isPrivacyGranted()
    @JvmStatic fun getAppConfig() = AppConfig.config
}
