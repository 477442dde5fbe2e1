package unnamed

/** Whether paying needs a signed-in user (AppConfigManager's login switch). */
object PayConfig {
    @JvmStatic fun isLoginRequired() = AppConfigManager.needLogin()
}
