// Stand-in for the ad SDK's account sync: no sync runs without the SDK server.
package unnamed;

public class SyncManager {
    private static final SyncManager instance = new SyncManager();

    public static SyncManager getInstance() {
        return instance;
    }

    public boolean isRunning() {
        return false;
    }
}
