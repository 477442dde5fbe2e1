// Stand-in for the ad SDK's event queue of its stats: events and urls wait here; nothing is sent.
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class EventCache {
    private final List<Object> queue = new ArrayList<>();

    public EventCache(Context context) {
    }

    public void enqueue(String eventName, JSONObject payload) {
        queue.add(eventName);
    }

    public void reportUrl(String url) {
        queue.add(url);
    }
}
