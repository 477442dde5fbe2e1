// Stand-in for the ad SDK's placeholder for an ad network that is not in the build: never ready.
package unnamed;

public class PlaceholderSource extends AdRequestConfig {
    private final String key;

    public PlaceholderSource(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }
}
