// Stand-in for the ad SDK's remote config provider: no config server.
package unnamed;

public class ConfigProvider {
    private static final ConfigProvider instance = new ConfigProvider();

    public static ConfigProvider getInstance() {
        return instance;
    }

    public void init() {
    }

    public void startLoading() {
    }

    public void refreshIfMidnight() {
    }

    public void scheduleFetch() {
    }
}
