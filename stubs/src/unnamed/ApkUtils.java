// Stand-in for the ad SDK's package helpers: the app's label; no channel file.
package unnamed;

import android.content.Context;

public class ApkUtils {
    public static String getCurrentAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String readChannel(Context context) {
        return null;
    }
}
