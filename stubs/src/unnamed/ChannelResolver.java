// Stand-in for the ad SDK's channel reader: no channel file in this build.
package unnamed;

import android.content.Context;

public class ChannelResolver {
    public static String getChannel(Context context) {
        return null;
    }
}
