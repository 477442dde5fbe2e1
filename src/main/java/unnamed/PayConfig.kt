package unnamed

/** Whether paying needs a signed-in user: the login-gated features switch of AppConfigManager. */
object PayConfig {
    @JvmStatic
    fun isLoginRequired(): Boolean = AppConfigManager.needLogin()
}
