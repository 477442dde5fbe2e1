// Stand-in for the ad SDK's push/login service callback: the user info and the login result it hands back.
package unnamed;

import com.yao.guang.base.beans.UserInfo;

public interface PushInitCallback {
    void onUserInfo(UserInfo userInfo);

    void onLoginResult(Document loginInfo);
}
