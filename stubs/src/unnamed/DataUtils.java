// Stand-in for the ad SDK's analytics data helpers: language, screen sides, JSON merge.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Locale;

public class DataUtils {
    public static void init() {
    }

    public static void start() {
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static int getWidthByRotation(int rotation, int width, int height) {
        return rotation == 1 || rotation == 3 ? height : width;
    }

    public static int getHeightByRotation(int rotation, int width, int height) {
        return rotation == 1 || rotation == 3 ? width : height;
    }

    public static void mergeJson(JSONObject from, JSONObject to) {
        if (from == null || to == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                to.put(key, from.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void mergeInto(JSONObject from, JSONObject to) {
        mergeJson(from, to);
    }
}
