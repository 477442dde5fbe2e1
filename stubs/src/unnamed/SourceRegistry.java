// Stand-in for the ad SDK's built-in ad network registry: no network is built in here.
package unnamed;

public class SourceRegistry {
    public static AdRequestConfig findSource(String key) {
        return null;
    }
}
