// Stand-in for the ad SDK's startup hooks: none.
package unnamed;

import android.app.Application;

public class StartupInit {
    public static void init(Application application) {
    }
}
