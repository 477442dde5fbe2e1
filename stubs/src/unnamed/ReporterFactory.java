// Stand-in for the ad SDK's analytics sender: no analytics server, so each send reports an error.
package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ReporterFactory {
    private static final ReporterFactory instance = new ReporterFactory();

    public static ReporterFactory getInstance() {
        return instance;
    }

    public void sendRequest(JSONObject json, Callbacks.BeanConsumer<JSONObject> callback, Callbacks.ErrorCallback errorHandler) {
        if (errorHandler != null) {
            errorHandler.onError(new VolleyError("no analytics server"));
        }
    }

    public void sendRequestAsync(JSONObject json, Callbacks.BeanConsumer<JSONObject> callback, Callbacks.ErrorCallback errorHandler) {
        sendRequest(json, callback, errorHandler);
    }
}
