// Stand-in for the ad SDK's floating overlay: none is shown.
package unnamed;

public class OverlayManager {
    private static final OverlayManager instance = new OverlayManager();

    public static OverlayManager getInstance() {
        return instance;
    }

    public void setEnabled(boolean enabled) {
    }

    public void hide() {
    }

    public void start() {
    }
}
