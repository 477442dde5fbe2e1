// Stand-in for the ad SDK's SDK params service (ids, channels, versions, switches): answers from the app config AppCore holds and the app's package; no switch is on, no event is forwarded.
package unnamed;

import android.app.Application;

import org.json.JSONObject;

import java.util.List;

public class AdSwitchConfig {

    private static AdSlotConfig config() {
        return AppCore.getAppConfig();
    }

    public Application getApplication() {
        return AppCore.getApplication();
    }

    public int getNetMode() {
        return config() == null ? 0 : config().getEnvCode();
    }

    public int getEnvironment() {
        return getNetMode();
    }

    public boolean isDebug() {
        return AppCore.isDebugBuild();
    }

    public String getDeviceId() {
        return config() == null ? null : config().getDeviceId();
    }

    public boolean useFixedDeviceId() {
        return false;
    }

    public String getOverrideId() {
        return null;
    }

    public String getIdSourceKey() {
        return null;
    }

    public boolean isImeiBlocked() {
        return true;
    }

    public boolean isSuppressed() {
        return false;
    }

    public String getProductId() {
        return config() == null ? null : config().getAppKey();
    }

    public String getActivityChannel() {
        return config() == null ? null : config().getChannel();
    }

    public String getCurrentChannel() {
        return config() == null ? null : config().getChannelCode();
    }

    public String getSDKVersionName() {
        return config() == null ? null : config().getSdkVersion();
    }

    public int getSDKVersionCode() {
        return AppCore.getSdkVersionCode();
    }

    public int getAppVersionCode() {
        return config() == null ? 0 : config().getVersionCode();
    }

    public String getProtocolVersion() {
        return null;
    }

    public String getOaid() {
        return config() == null ? null : config().getOaid();
    }

    public String getStartFrom() {
        return null;
    }

    public String getDistinctId() {
        return null;
    }

    public String getRiskDeviceId() {
        return null;
    }

    public String getPlatform() {
        return config() == null ? null : config().getPlatform();
    }

    public List<String> getWhitelist() {
        return null;
    }

    public boolean shouldDeferEvents() {
        return false;
    }

    public void reportEvent(String name, JSONObject payload) {
    }

    public void postEvent(String name, JSONObject payload) {
    }
}
