// Stand-in for the ad SDK's user service: no signed-in user; a fetch reports the error.
package unnamed;

import com.android.volley.VolleyError;
import com.yao.guang.base.beans.UserInfo;

public class TrackerService {
    private LoginCallback loginListener;

    public UserInfo getUserInfo() {
        return null;
    }

    public void setLoginListener(LoginCallback callback) {
        loginListener = callback;
    }

    public void fetchUserInfo(ApiCallbacks.ResponseListener listener, ApiCallbacks.ErrorListener errorListener) {
        errorListener.onErrorResponse(new VolleyError("not signed in"));
    }
}
