// Stand-in for the ad SDK's saved logout state.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginStateStore {
    private static LoginStateStore instance;
    private final SharedPreferences prefs;

    private LoginStateStore(Context context) {
        prefs = context.getSharedPreferences("sdk_login_state", Context.MODE_PRIVATE);
    }

    public static synchronized LoginStateStore getInstance(Context context) {
        if (instance == null) {
            instance = new LoginStateStore(context.getApplicationContext());
        }
        return instance;
    }

    public void update(boolean loggingOut, boolean deferrable, long delay) {
        prefs.edit().putBoolean("loggingOut", loggingOut).putBoolean("deferrable", deferrable).putLong("delay", delay).apply();
    }
}
