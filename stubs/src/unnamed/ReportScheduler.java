// Stand-in for the ad SDK's report scheduler: nothing is sent.
package unnamed;

public class ReportScheduler {
    public static void startScheduling() {
    }
}
