// Stand-in for the ad SDK's request builder base of its net layer.
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.json.JSONObject;

public abstract class BaseBuilder<R, T> {
    protected final Context context;
    protected final RequestQueue queue;
    protected String url;
    protected int method = Request.Method.POST;
    protected JSONObject jsonBody;
    protected Object tag;
    protected RequestRetryPolicy retryPolicy;
    protected Callbacks.BeanConsumer<T> successCallback;
    protected Callbacks.ErrorCallback errorCallback;

    public BaseBuilder(Context context, RequestQueue queue) {
        this.context = context;
        this.queue = queue;
    }

    public BaseBuilder<R, T> url(String url) {
        this.url = url;
        return this;
    }

    public BaseBuilder<R, T> method(int method) {
        this.method = method;
        return this;
    }

    public BaseBuilder<R, T> setBody(JSONObject body) {
        this.jsonBody = body;
        return this;
    }

    public BaseBuilder<R, T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public BaseBuilder<R, T> setRetry(int retries) {
        this.retryPolicy = new RequestRetryPolicy(0, retries, 1f);
        return this;
    }

    public BaseBuilder<R, T> onSuccess(Callbacks.BeanConsumer<T> callback) {
        this.successCallback = callback;
        return this;
    }

    public BaseBuilder<R, T> onError(Callbacks.ErrorCallback callback) {
        this.errorCallback = callback;
        return this;
    }

    public abstract R build();
}
