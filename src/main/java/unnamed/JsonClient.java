package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class JsonClient {

    // INSTANCE (ONLY ONE ALLOWED)
    private static volatile JsonClient instance;

    // REQUEST ENGINE
    private LogUploader loader;

    // CONSTRUCTOR (SINGLETON)
    private JsonClient() {
        loader = new LogUploader(AppCore.getApplication());
    }

    // THREAD-SAFE INSTANCE ACCESS
    public static JsonClient getInstance() {
        if (instance == null) {
            synchronized (JsonClient.class) {
                if (instance == null) {
                    instance = new JsonClient();
                }
            }
        }
        return instance;
    }

    // ===============================
    // FETCH JSON
    // ===============================
    public void fetchJson(JSONObject body,
                          ApiCallbacks.ResponseListener<JSONObject> success,
                          ApiCallbacks.ErrorListener error) {

        if (success == null) {
            success = response -> {

            };
        }

        if (error == null) {
            error = err -> {

            };
        }

        loader.uploadJson(body, success, error);
    }

    // ===============================
    // POST JSON (RESULT IGNORED)
    // ===============================
    public void postJson(String endpoint, JSONObject body) {

        loader.uploadEvent(endpoint, body, new ApiCallbacks.ResponseListener() {

            public void process(JSONObject response) {


            }

            @Override
            public void onResponse(Object o) {
                process((JSONObject) o);
            }
        }, new ApiCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    // ===============================
    // SUBMIT JSON
    // ===============================
    public void submitJson(JSONObject payload,
                           ApiCallbacks.ResponseListener<JSONObject> success,
                           ApiCallbacks.ErrorListener error) {

        if (success == null) {
            success = response -> {

            };
        }

        if (error == null) {
            error = err -> {

            };
        }

        loader.uploadWithFlag(payload, success, error);
    }
}
