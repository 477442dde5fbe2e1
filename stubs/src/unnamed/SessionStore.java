// Stand-in for the ad SDK's token store: one preference.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionStore {
    private static SessionStore instance;
    private final SharedPreferences prefs;

    private SessionStore(Context context) {
        prefs = context.getSharedPreferences("sdk_session", Context.MODE_PRIVATE);
    }

    public static synchronized SessionStore getInstance(Context context) {
        if (instance == null) {
            instance = new SessionStore(context.getApplicationContext());
        }
        return instance;
    }

    public void saveToken(String token) {
        prefs.edit().putString("token", token).apply();
    }
}
