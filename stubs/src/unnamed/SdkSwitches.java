// Stand-in for the ad SDK's SDK feature switches: all off.
package unnamed;

public class SdkSwitches {
    public static class Flags {
        public static boolean isEnabled() {
            return false;
        }

        public static boolean isDefaultOn() {
            return false;
        }
    }
}
