// Stand-in for the JCore SDK under JPush (cn.jiguang.api.utils): the user's data-collection consent
// and auto wake-up switch, kept locally.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;
    private static boolean autoWakeup = true;

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
        autoWakeup = enable;
    }
}
