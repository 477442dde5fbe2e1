// Stand-in for the ad SDK's channel holder.
package unnamed;

public class ChannelHelper {
    private static String channel;

    public static void setChannel(String value) {
        channel = value;
    }

    public static String getChannel() {
        return channel;
    }
}
