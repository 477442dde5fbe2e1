// Stand-in for the ad SDK's Volley JSON request of its net layer.
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class HttpRequest extends JsonObjectRequest {
    public HttpRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener, Callbacks.ErrorCallback errorCallback) {
        super(method, url, body, listener, error -> {
            if (errorCallback != null) {
                errorCallback.onError(error);
            }
        });
    }
}
