package unnamed;

import android.app.Activity;
import android.app.Application;

/** The pay app's authorisation: signs an agreement for a product, and keeps the token it returned. */
public interface AuthService {
    void authorize(Activity activity, String authorizeData, String productCode, PayCallback2 callback);

    void storeToken(Application application, String token);

    /** The SDK's privacy/authorisation dialog (AppCore.showDialog): no such dialog here, so it answers not agreed. */
    default void showDialog(Activity activity, boolean flag, AuthCallback callback) {
        if (callback != null) {
            callback.onResult(false);
        }
    }
}
