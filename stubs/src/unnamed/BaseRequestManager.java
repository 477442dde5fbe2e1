// Stand-in for the ad SDK's request base of its net layer: the request's url, method, body, tag, retry and callbacks as the builder set them.
package unnamed;

import org.json.JSONObject;

import java.util.Iterator;

public abstract class BaseRequestManager<R, T> {
    protected final String url;
    protected final int method;
    protected final JSONObject jsonBody;
    protected final Object tag;
    protected final RequestRetryPolicy retryPolicy;
    protected final Callbacks.BeanConsumer<T> successCallback;
    protected final Callbacks.ErrorCallback errorCallback;

    protected BaseRequestManager(BaseBuilder<R, T> builder) {
        url = builder.url;
        method = builder.method;
        jsonBody = builder.jsonBody;
        tag = builder.tag;
        retryPolicy = builder.retryPolicy;
        successCallback = builder.successCallback;
        errorCallback = builder.errorCallback;
    }

    public JSONObject getJsonBody() {
        return jsonBody;
    }

    /** The body as url parameters (for the log and the header). */
    public String getParamString(boolean encode) {
        StringBuilder sb = new StringBuilder();
        if (jsonBody != null) {
            Iterator<String> keys = jsonBody.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(key).append('=').append(jsonBody.opt(key));
            }
        }
        return sb.toString();
    }

    public abstract com.android.volley.Request<?> buildRequest(String alreadyProcessedUrl, JSONObject alreadyEnhancedBody);

    public abstract void execute();
}
