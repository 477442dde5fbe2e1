// Stand-in for the ad SDK's SDK privacy/auth settings: privacy follows the app's own agreement; auth/options pages are the SDK's and are not shown.
package unnamed;

import android.app.Activity;

public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    public boolean isPrivacyAccepted() {
        return PrivacyManager.getInstance().isPrivacyAccepted();
    }

    public void showAuthPage(Activity activity) {
    }

    public void startAuth(Activity activity) {
    }

    public void showOptions(Activity activity, SdkCallback callback) {
    }

    public void setFlags(boolean clearCache, boolean skipReport) {
    }

    public boolean registerUserCallback(UserCallback callback) {
        return false;
    }
}
