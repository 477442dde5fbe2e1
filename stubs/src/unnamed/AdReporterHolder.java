// Stand-in for the ad SDK's ad event sender: nothing is sent.
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class AdReporterHolder {
    private static final AdReporterHolder instance = new AdReporterHolder();

    public static AdReporterHolder getInstance() {
        return instance;
    }

    public void reportEvent(Context context, String eventName, JSONObject payload) {
    }

    public void report(Context context, String userId, JSONObject data) {
    }
}
