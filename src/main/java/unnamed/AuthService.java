package unnamed;

import android.app.Activity;
import android.app.Application;

/** The pay app's authorisation: signs an agreement for a product, and keeps the token it returned. */
public interface AuthService {
    void authorize(Activity activity, String authorizeData, String productCode, PayCallback2 callback);

    void storeToken(Application application, String token);
}
