// Stand-in for the ad SDK's ad lifecycle hooks: no ad network to tell of activity changes.
package unnamed;

import android.app.Application;

public class AdManager4 {
    public static Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return new SessionListener();
    }
}
