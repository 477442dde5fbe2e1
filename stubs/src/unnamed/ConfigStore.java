// Stand-in for the ad SDK's account gate: runs ActivityGateManager's check; the SDK server's account-state answer can't be had, so the check is answered with none.
package unnamed;

public class ConfigStore {
    private static final ConfigStore instance = new ConfigStore();

    public static ConfigStore getInstance() {
        return instance;
    }

    public void register(StateListener listener) {
        ActivityGateManager gate = ActivityGateManager.getInstance();
        gate.checkAccess(listener);
        gate.onResponse(null);
    }

    public boolean isChecked() {
        return !ActivityGateManager.getInstance().isBlocked();
    }
}
