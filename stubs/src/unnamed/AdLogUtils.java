// Stand-in for the ad SDK's ad log switch.
package unnamed;

public class AdLogUtils {
    private static boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void init(AdSlotConfig config) {
    }
}
