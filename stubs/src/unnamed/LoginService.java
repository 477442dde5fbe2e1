// Stand-in for the ad SDK's login service: no one is signed in.
package unnamed;

import org.json.JSONObject;

public class LoginService {

    public interface RequestCallback {
        void onResult(boolean success, String code, String message, JSONObject data);
    }

    public boolean isVip() {
        return false;
    }

    public String getToken() {
        return null;
    }

    public long getServerTime() {
        return System.currentTimeMillis();
    }

    public void request(String token, String tag, RequestCallback callback) {
        if (callback != null) {
            callback.onResult(false, "", "not signed in", new JSONObject());
        }
    }

    public void requestInfo(String tag, RequestCallback callback) {
        request(null, tag, callback);
    }
}
