// Stand-in for the ad SDK's setting update callback.
package unnamed;

public interface SettingCallback {
    void onResult(boolean success);
}
