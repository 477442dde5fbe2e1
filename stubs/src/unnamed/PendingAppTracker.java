// Stand-in for the ad SDK's pending-install tracker: nothing to track.
package unnamed;

public class PendingAppTracker {
    private static final PendingAppTracker instance = new PendingAppTracker();

    public static PendingAppTracker getInstance() {
        return instance;
    }

    public void start() {
    }
}
