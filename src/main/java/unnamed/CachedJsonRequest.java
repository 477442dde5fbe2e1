package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CachedJsonRequest extends DataRequester {
    private final Callbacks.BeanConsumer<JSONObject> successListener2;
    private final Callbacks.BeanConsumer<JSONObject> errorListener2;
    private JSONObject cachedResponse;

    public CachedJsonRequest(Builder builder) {
        super(Builder.getRequestQueue(builder));
        this.successListener2 = Builder.getSuccessListener(builder);
        this.errorListener2 = Builder.getErrorListener(builder);
        this.successListener = new Callbacks.BeanConsumer<JSONObject>() {
            @Override
            public void accept(JSONObject args) {
                onSuccess(args);
            }

            // Hands the last request params to the second listener, then the response to the first.
            public void onSuccess(JSONObject data) {
                if (errorListener2 != null) {
                    errorListener2.accept(cachedResponse);
                }

                if (successListener2 != null) {
                    successListener2.accept(data);
                }

            }
        };
    }

    public static Callbacks.BeanConsumer<JSONObject> getSuccessListener(CachedJsonRequest request) {
        return request.successListener2;
    }

    public static Callbacks.BeanConsumer<JSONObject> getSuccessListener2(CachedJsonRequest request) {
        return request.errorListener2;
    }

    public static JSONObject getCachedResponse(CachedJsonRequest request) {
        return request.cachedResponse;
    }

    private void handleError(String tag, VolleyError error) {
        if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.method);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.url);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (this.body != null ? this.body.toString() : ""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + tag);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        if (this.errorListener != null) {
            this.errorListener.onError(error);
        }
    }

    private void handleResponse(String tag, JSONObject response) {
        if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.method);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.url);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (this.body != null ? this.body.toString() : ""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + tag);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (response != null ? response.toString() : ""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        if (this.successListener != null) {
            this.successListener.accept(response);
        }

    }

    @Override
    public Request<?> buildRequest(String tag, JSONObject body) {
        Request<JSONObject> request = new JsonObjectRequest(this.method, this.url, body, tag, (response) -> {
            this.handleResponse(tag, response);
        }, (error) -> {
            this.handleError(tag, error);
        }, this.timeout);
        if (this.retryPolicy != null) {
            request.setRetryPolicy(this.retryPolicy);
        } else {
            request.setRetryPolicy(new BackoffRetryPolicy(30000, 0, 1.0F));
        }

        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.method);
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.url);
        if (this.jsonArray != null) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.jsonArray.toString());
        } else {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (this.body != null ? this.body.toString() : ""));
        }

        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + tag);
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        return request;
    }

    @Override
    public JSONObject getParams() {
        return this.cachedResponse = super.getParams();
    }

    public static class Builder {
        private Callbacks.BeanConsumer<JSONObject> errorListener;
        private Callbacks.BeanConsumer<JSONObject> successListener;
        private final DataRequester.Builder requestQueue;

        public Builder(Context context) {
            this.requestQueue = DataRequester.newBuilder(context);
        }

        public static DataRequester.Builder getRequestQueue(Builder builder) {
            return builder.requestQueue;
        }

        public static Callbacks.BeanConsumer<JSONObject> getErrorListener(Builder builder) {
            return builder.errorListener;
        }

        public static Callbacks.BeanConsumer<JSONObject> getSuccessListener(Builder builder) {
            return builder.successListener;
        }

        public Builder setRequestQueue(Callbacks.ErrorCallback requestQueue) {
            this.requestQueue.setErrorListener(requestQueue);
            return this;
        }

        public Builder setMaxRetries(int method) {
            this.requestQueue.setMethod(method);
            return this;
        }

        public Builder setTimeout(int retries) {
            this.requestQueue.setRetryCount(retries);
            return this;
        }

        public Builder setErrorListener(Callbacks.BeanConsumer<JSONObject> errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder setRetryPolicy(BackoffRetryPolicy requestQueue) {
            this.requestQueue.setRetryPolicy(requestQueue);
            return this;
        }

        public Builder setJsonArray(JSONArray jsonArray) {
            this.requestQueue.setJsonArray(jsonArray);
            return this;
        }

        public Builder setTag(String tag) {
            this.requestQueue.setUrl(tag);
            return this;
        }

        public Builder setBody(JSONObject body) {
            this.requestQueue.setBody(body);
            return this;
        }

        public Builder setSuccessListener(Callbacks.BeanConsumer<JSONObject> successListener) {
            this.successListener = successListener;
            return this;
        }

        public CachedJsonRequest build() {
            return new CachedJsonRequest(this);
        }
    }
}
