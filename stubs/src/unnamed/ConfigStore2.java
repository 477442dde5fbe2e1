// Stand-in for the ad SDK's ad data session store: no ad config server.
package unnamed;

public class ConfigStore2 {
    public static Object getCurrentAdData() {
        return null;
    }

    public static void initSession() {
    }
}
