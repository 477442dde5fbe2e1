package unnamed

import com.yao.guang.base.beans.UserInfo

/** What the push/sign-in service reports back: the signed-in user's info and the login result. */
interface PushConfig {
    fun onUserInfo(userInfo: UserInfo?)
    fun onLoginResult(loginInfo: Document?)
}
