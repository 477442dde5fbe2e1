package unnamed;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The SDK's page launcher: opens the page a route (a JSON launch description) names; callers use it
 * under several names (log, openUrl, launch, show, navigate), all handing on to {@link #launch}.
 */
public class LogHelper {

    public static boolean launch(Context context, String route) {
        return new WebJumpHandler().handleUrl(context, route);
    }

    public static boolean log(Context context, String route) {
        return launch(context, route);
    }

    public static boolean openUrl(Context context, String route) {
        return launch(context, route);
    }

    public static boolean show(Context context, String route) {
        return launch(context, route);
    }

    public static boolean navigate(Context context, String route) {
        return launch(context, route);
    }

    /** Puts every launch parameter into the intent as a string extra under its own name. */
    public static void copyExtras(Intent intent, JSONObject params) {
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            intent.putExtra(key, params.optString(key));
        }
    }

    public static void putStringExtra(Intent intent, String key, String value) {
        intent.putExtra(key, value);
    }
}
