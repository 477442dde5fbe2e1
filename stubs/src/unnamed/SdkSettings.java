// Stand-in for the ad SDK's SDK debug flag.
package unnamed;

public class SdkSettings {
    public static boolean debugEnabled;
}
