// Stand-in for the ad SDK's log settings.
package unnamed;

public class LogSettings {
    public static void apply(Object logConfig) {
    }
}
