// Stand-in for the ad SDK's ad config loader: no ad config server.
package unnamed;

import android.app.Application;

public class AdConfigLoader {
    private static final AdConfigLoader instance = new AdConfigLoader();

    public static AdConfigLoader getInstance() {
        return instance;
    }

    public void init(Application application) {
    }
}
