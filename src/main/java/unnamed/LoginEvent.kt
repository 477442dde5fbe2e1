package unnamed

/**
 * Posted on EventBus when the user signs in (document = the profile, isLogin = true) or signs out.
 */
class LoginEvent(val document: Document? = null, @get:JvmName("isLoginValue") val isLogin: Boolean = false) {
    val user get() = document
    val loginRequest get() = document
    val isSuccess get() = isLogin

    fun document() = document
    fun isLogin() = isLogin
    fun isLoginSuccess() = isLogin
    fun isLoggedIn() = isLogin
}
