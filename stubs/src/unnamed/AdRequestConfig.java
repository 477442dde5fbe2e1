// Stand-in for the ad SDK's ad network source (one per network, kept by AdSourceManager): with no ad network here, a load reports failure and the source stays uninitialised.
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AdRequestConfig {

    public interface InitCallback {
        void onResult(boolean success, String message);
    }

    private boolean initialized;
    private boolean enabled = true;

    public abstract String getKey();

    public void attachContext(Context context, AdSlotConfig config) {
    }

    public void attachActivity(Activity activity) {
    }

    public boolean isReady() {
        return false;
    }

    public void requestLoad(Context context, AdSlotConfig config, InitCallback callback) {
        notifyFailure();
        if (callback != null) {
            callback.onResult(false, "no ad network");
        }
    }

    public void init(Context context, AdSlotConfig config) {
        initWithCallback(context, config, null);
    }

    public void initWithCallback(Context context, AdSlotConfig config, InitCallback callback) {
        attachContext(context, config);
        requestLoad(context, config, callback);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isSkipped() {
        return !enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    protected void notifySuccess() {
        initialized = true;
    }

    protected void notifyFailure() {
        initialized = false;
    }
}
