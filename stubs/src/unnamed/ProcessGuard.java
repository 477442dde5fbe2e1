// Stand-in for the ad SDK's process check.
package unnamed;

import android.app.Application;

public class ProcessGuard {
    public static void check(Application application) {
    }
}
