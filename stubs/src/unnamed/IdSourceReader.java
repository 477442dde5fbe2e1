// Stand-in for the ad SDK's device-id SDK readers: no such SDK, no id.
package unnamed;

import android.content.Context;

public class IdSourceReader {
    public static String readPrimaryId(Context context, String key) {
        return null;
    }

    public static String readSecondaryId(Context context, String key) {
        return null;
    }

    public static String readTertiaryId(Context context, String key) {
        return null;
    }
}
