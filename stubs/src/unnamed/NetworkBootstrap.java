// Stand-in for the ad SDK's network setup: keeps the base url.
package unnamed;

import android.app.Application;

public class NetworkBootstrap {
    private static String baseUrl;

    public static void init(Application application, String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }
}
