// Stand-in for the ad SDK's analytics helper: nothing is sent.
package unnamed;

public class AnalyticsHelper {
    private static final AnalyticsHelper instance = new AnalyticsHelper();

    public static AnalyticsHelper getInstance() {
        return instance;
    }
}
