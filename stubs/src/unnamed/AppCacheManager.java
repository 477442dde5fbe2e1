// Stand-in for the ad SDK's app state cache: mode/status kept in memory; no SDK server for commands or settings, which fail.
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppCacheManager {
    private static final AppCacheManager instance = new AppCacheManager();
    private int mode;
    private int status;

    public static AppCacheManager getInstance() {
        return instance;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void initCache() {
    }

    public void clearCache() {
    }

    public boolean hasNetwork() {
        ConnectivityManager cm = (ConnectivityManager) AppCore.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void handleError(int code, String message) {
    }

    public void dispatchCommand(int command, ResultCallback callback) {
        if (callback != null) {
            callback.fail();
        }
    }

    public void updateSetting(String pkgName, SettingCallback callback) {
        if (callback != null) {
            callback.onResult(false);
        }
    }
}
