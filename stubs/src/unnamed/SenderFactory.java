// Stand-in for the ad SDK's stats sender: values kept in preferences; nothing is sent.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SenderFactory {
    private static SenderFactory instance;
    private final SharedPreferences prefs;

    private SenderFactory(Context context) {
        prefs = context.getSharedPreferences("sdk_sender", Context.MODE_PRIVATE);
    }

    public static synchronized SenderFactory getInstance(Context context) {
        if (instance == null) {
            instance = new SenderFactory(context.getApplicationContext());
        }
        return instance;
    }

    public void reportSdkInit() {
    }

    public void warmUp() {
    }

    public void clearUserData() {
        prefs.edit().clear().apply();
    }

    public void setAccountName(String name) {
        prefs.edit().putString("accountName", name).apply();
    }

    public void saveLongValue(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
