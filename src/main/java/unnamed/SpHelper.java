package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SpHelper {
    private static SharedPreferences prefs;

    public static boolean getBoolean2(Context ctx, String key, boolean defaultValue) {
        return getPrefs(ctx).getBoolean(key, defaultValue);
    }

    public static void putString2(Context ctx, String key, String val) {
        getPrefs(ctx).edit().putString(key, val).apply();
    }
    public static void putBoolean2(Context ctx, String key, boolean val) {
        getPrefs(ctx).edit().putBoolean(key, val).apply();
    }

    private static SharedPreferences getPrefs(Context ctx) {
        if (prefs == null) {
            prefs = ctx.getSharedPreferences("PictureSpUtils", Context.MODE_PRIVATE);
        }
        return prefs;
    }
}
