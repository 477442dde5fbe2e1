package unnamed

/**
 * Posted on EventBus when the user signs in (document = the profile, isLogin = true) or signs out.
 */
class LoginEvent(val document: Document? = null, @get:JvmName("isLoginValue") val isLogin: Boolean = false) {
    /** The SDK's form: posted with the token it stored; no profile, not a sign-in. */
    var token: String? = null

    constructor(token: String?) : this() {
        this.token = token
    }

    val user get() = document
    val loginRequest get() = document
    val isSuccess get() = isLogin

    fun document() = document
    fun isLogin() = isLogin
    fun isLoginSuccess() = isLogin
    fun isLoggedIn() = isLogin
}
