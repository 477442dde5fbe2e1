// Stand-in for the ad SDK's account session helper: no account server to refresh from.
package unnamed;

public class SessionHelper {
    public void refresh() {
    }
}
