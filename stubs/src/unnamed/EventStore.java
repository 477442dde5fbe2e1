// Stand-in for the ad SDK's order event store: events are kept in memory; nothing is sent.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EventStore {
    private final List<String> events = new ArrayList<>();

    public EventStore(Context context) {
    }

    /** Keeps the order event; no stats server, so the error callback hears so. */
    public void submit(int status, String business, String triggerType, String orderId, String payload,
                       Callbacks.BeanConsumer<org.json.JSONObject> onSuccess, Callbacks.ErrorCallback onError) {
        events.add(status + " " + business + " " + triggerType + " " + orderId + " " + payload);
        if (onError != null) {
            onError.onError(new com.android.volley.VolleyError("no stats server"));
        }
    }
}
