// Stand-in for the ad SDK's login pages: no sign-in service, so no one is logged in and no page opens.
package unnamed;

import android.content.Context;

public class LoginHelper {
    public interface ConfirmCallback {
        void onConfirm(boolean confirmed);
    }

    private static LoginHelper instance;

    public static synchronized LoginHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LoginHelper();
        }
        return instance;
    }

    public void startLogin(Context context) {
    }

    public void confirmLogout(ConfirmCallback callback) {
        callback.onConfirm(false);
    }

    public boolean checkLoggedIn() {
        return false;
    }

    public void requestLogin(Object listener, Object extra) {
    }
}
