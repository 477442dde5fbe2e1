// Stand-in for the ad SDK's user service: no signed-in user.
package unnamed;

import com.yao.guang.base.beans.UserInfo;

public class UserService {
    public UserInfo getUserInfo() {
        return null;
    }
}
