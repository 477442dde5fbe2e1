package unnamed

/** Posted on the EventBus when the user logs in (with the profile) or out. */
class LoginEvent(val document: Document? = null, @get:JvmName("isLoginValue") val isLogin: Boolean = false) {
    val user get() = document
    val loginRequest get() = document
    val isSuccess get() = isLogin

    fun document() = document
    fun isLogin() = isLogin
    fun isLoginSuccess() = isLogin
}
