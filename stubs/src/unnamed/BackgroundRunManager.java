// Stand-in for the ad SDK's background-run mode switch.
package unnamed;

public class BackgroundRunManager {
    private static final BackgroundRunManager instance = new BackgroundRunManager();
    private int mode;

    public static BackgroundRunManager getInstance() {
        return instance;
    }

    public boolean isRunning() {
        return mode == 1;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
