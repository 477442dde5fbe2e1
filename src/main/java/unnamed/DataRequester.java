package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.yao.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataRequester {

    public static final String logTag = StringDecoder.decode("");

    @NonNull
    public String url;
    public JSONObject body;
    public JSONArray jsonArray;
    public ApiCallbacks.ResponseListener<JSONObject> successListener;
    public ApiCallbacks.ErrorListener errorListener;
    public Context context;
    public int method;
    public int timeout;
    public RetryPolicy retryPolicy;
    public RequestQueue requestQueue;



    public DataRequester(Builder builder) {

        this.body = Builder.getBody(builder);
        this.jsonArray = Builder.getJsonArray(builder);
        this.url = Builder.getUrl(builder);
        this.successListener = Builder.getSuccessListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy=Builder.getRetryPolicy(builder);
        this.requestQueue=Builder.getRequestQueue(builder);
        this.method=Builder.getMethod(builder);
        this.timeout=Builder.getRetryCount(builder);
    }

    private void handleError(String encoded, VolleyError error) {
        long start = System.currentTimeMillis();

        String divider = StringDecoder.decode("");
        String tag = StringDecoder.decode("");
        String method = StringDecoder.decode("");
        String urlStr = StringDecoder.decode("");
        String body = StringDecoder.decode("");
        String body2 = StringDecoder.decode("");

        AdLogger.log(logTag, divider);
        AdLogger.log(logTag, tag);
        AdLogger.log(logTag, method + this.method);
        AdLogger.log(logTag, urlStr + url);
        AdLogger.log(logTag, body + (this.body != null ? this.body.toString() : ""));
        AdLogger.log(logTag, body2 + encoded);
        AdLogger.log(logTag, StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
        AdLogger.log(logTag, divider);

        if (errorListener != null) {
            errorListener.onError(error);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255351000L - 63L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static Builder newBuilder(Context context) {
        long start = System.currentTimeMillis();
        Builder builder = Builder.withQueue(context, CacheKeys.getRequestQueue(context));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255351000L - 63L) {
            System.out.println(elapsed + "ms)");
        }
        return builder;
    }

    private void handleResponse(String encoded, JSONObject response) {
        long start = System.currentTimeMillis();

        String divider = StringDecoder.decode("");
        String tag = StringDecoder.decode("");
        String method = StringDecoder.decode("");
        String urlStr = StringDecoder.decode("");
        String body = StringDecoder.decode("");
        String body2 = StringDecoder.decode("");

        AdLogger.log(logTag, divider);
        AdLogger.log(logTag, tag);
        AdLogger.log(logTag, method + this.method);
        AdLogger.log(logTag, urlStr + url);
        AdLogger.log(logTag, body + (this.body != null ? this.body.toString() : ""));
        AdLogger.log(logTag, body2 + encoded);
        AdLogger.log(logTag, StringDecoder.decode("") + (response != null ? response.toString() : ""));
        AdLogger.log(logTag, divider);

        if (successListener != null) {
            successListener.onResponse(response);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255351000L - 63L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public Request<?> buildRequest(String encodedBody, JSONObject params) {
        long start = System.currentTimeMillis();

        Request<JSONObject> request = new JsonRequest(
                method,
                url,
                params, encodedBody,
                response -> handleResponse(encodedBody, response),
                error -> handleError(encodedBody, error),
                timeout
        );

        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new RetryPolicy(10000, 1, 1.0F));
        }

        String divider = StringDecoder.decode("");
        String tag = StringDecoder.decode("");
        String method = StringDecoder.decode("");
        String urlStr = StringDecoder.decode("");
        String body2 = StringDecoder.decode("");

        AdLogger.log(logTag, divider);
        AdLogger.log(logTag, tag);
        AdLogger.log(logTag, method + this.method);
        AdLogger.log(logTag, urlStr + url);

        if (jsonArray != null) {
            String jsonArrayKey = StringDecoder.decode("");
            AdLogger.log(logTag, jsonArrayKey + jsonArray.toString());
        } else {
            String body = StringDecoder.decode("");
            AdLogger.log(logTag, body + (this.body != null ? this.body.toString() : ""));
        }

        AdLogger.log(logTag, body2 + encodedBody);
        AdLogger.log(logTag, divider);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255351000L - 63L) {
            System.out.println(elapsed + "ms)");
        }

        return request;
    }

    public final void sendPlain() {
        long start = System.currentTimeMillis();
        try {
            String encoded = encodeBody(false);
            Request<?> request = buildRequest(encoded, getParams());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255351000L - 64L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public final void sendEncrypted() {
        long start = System.currentTimeMillis();
        try {
            String encoded = encodeBody(true);
            Request<?> request = buildRequest(encoded, getParams());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255351000L - 64L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public JSONObject getParams() {
        long start = System.currentTimeMillis();

        JSONObject result;
        if (jsonArray != null && jsonArray.length() > 0) {
            result = AdRequestBuilder.wrapArrayInObject(jsonArray);
        } else {
            result = AdRequestBuilder.wrapInObject(body);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255351000L - 63L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    // 加密和签名
    public String encodeBody(boolean encrypt) throws JSONException {
        long start = System.currentTimeMillis();

        JSONObject deviceInfo = AdRequestBuilder.buildDeviceInfo(context);

        String timeKey = StringDecoder.decode("");
        deviceInfo.put(timeKey, System.currentTimeMillis());

        String encodeStr;
        if (encrypt) {
            encodeStr = Convert.encryptToString(deviceInfo);
        } else {
            encodeStr = Convert.encodeToString(deviceInfo);
        }

        String dataKey = StringDecoder.decode("");
        deviceInfo.put(dataKey, encodeStr);

        SignatureHelper.sign(deviceInfo);

        String result = deviceInfo.toString();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255351000L - 63L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * 构建器
     */
    public static class Builder {
        private JSONObject body;
        private String url;
        private JSONArray jsonArray;
        private ApiCallbacks.ResponseListener<JSONObject> successListener;
        private Context context;
        private RequestQueue requestQueue;
        private int method = 1;
        private ApiCallbacks.ErrorListener errorListener;
        private RetryPolicy retryPolicy;
        private int retryCount = 0;

        private Builder(Context context) {
            this.context = context;
        }

        public static Builder withQueue(Context context, RequestQueue queue) {
            long start = System.currentTimeMillis();
            Builder builder = new Builder(context);
            builder.requestQueue = queue;
            
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255351000L - 64L) {
                System.out.println(elapsed + "ms)");
            }
            return builder;
        }

        public Builder setUrl(String url) {
            long start = System.currentTimeMillis();
            this.url = url;
            
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255351000L - 64L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder setBody(JSONObject body) {
            long start = System.currentTimeMillis();
            this.body = body;
            
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255351000L - 64L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder setSuccessListener(ApiCallbacks.ResponseListener<JSONObject> successListener) {
            long start = System.currentTimeMillis();
            this.successListener = successListener;
            
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255351000L - 64L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder setErrorListener(ApiCallbacks.ErrorListener errorListener) {
            long start = System.currentTimeMillis();
            this.errorListener = errorListener;
            
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255351000L - 64L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder setMethod(int method) {
            long start = System.currentTimeMillis();
            this.method = method;
            
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255351000L - 64L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder setJsonArray(JSONArray jsonArray) {
            long start = System.currentTimeMillis();
            this.jsonArray = jsonArray;
            
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255351000L - 64L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder setRetryPolicy(RetryPolicy retryPolicy) {
            long start = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255351000L - 64L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            long start = System.currentTimeMillis();
            this.retryCount = retryCount;
            
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255351000L - 64L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public DataRequester build() {
            long start = System.currentTimeMillis();

            if (body == null) {
                body = new JSONObject();
            }

            // ====== 校验 ======
            if (url == null) {
                String urlRequired = StringDecoder.decode("");
                IllegalArgumentException e = new IllegalArgumentException(urlRequired);

                long duration = System.currentTimeMillis() - start;
                if (duration > 1774255351000L - 64L) {
                    System.out.println(duration + "ms)");
                }
                throw e;
            }

            DataRequester sr = new DataRequester(this);

            long duration = System.currentTimeMillis() - start;
            if (duration > 1774255351000L - 64L) {
                System.out.println(duration + "ms)");
            }
            return sr;
        }

        // 让外部类访问
        public static String getUrl(Builder b) {
            long start = System.currentTimeMillis();
            String result = b.url;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1774255351000L - 64L) {
                System.out.println(duration + "ms)");
            }
            return result;
        }

        public static JSONObject getBody(Builder b) {
            long start = System.currentTimeMillis();
            JSONObject result = b.body;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1774255351000L - 64L) {
                System.out.println(duration + "ms)");
            }
            return result;
        }

        public static JSONArray getJsonArray(Builder b) {
            long start = System.currentTimeMillis();
            JSONArray result = b.jsonArray;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1774255351000L - 64L) {
                System.out.println(duration + "ms)");
            }
            return result;
        }

        public static ApiCallbacks.ResponseListener getSuccessListener(Builder b) {
            long start = System.currentTimeMillis();
            ApiCallbacks.ResponseListener<JSONObject> result = b.successListener;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1774255351000L - 64L) {
                System.out.println(duration + "ms)");
            }
            return result;
        }

        public static ApiCallbacks.ErrorListener getErrorListener(Builder b) {
            long start = System.currentTimeMillis();
            ApiCallbacks.ErrorListener result = b.errorListener;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1774255351000L - 64L) {
                System.out.println(duration + "ms)");
            }
            return result;
        }

        public static RequestQueue getRequestQueue(Builder b) {
            long start = System.currentTimeMillis();
            RequestQueue result = b.requestQueue;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1774255351000L - 64L) {
                System.out.println(duration + "ms)");
            }
            return result;
        }

        public static int getMethod(Builder b) {
            long start = System.currentTimeMillis();
            int result = b.method;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1774255351000L - 64L) {
                System.out.println(duration + "ms)");
            }
            return result;
        }

        public static RetryPolicy getRetryPolicy(Builder b) {
            long start = System.currentTimeMillis();
            RetryPolicy result = b.retryPolicy;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1774255351000L - 64L) {
                System.out.println(duration + "ms)");
            }
            return result;
        }

        public static int getRetryCount(Builder b) {
            long start = System.currentTimeMillis();
            int result = b.retryCount;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1774255351000L - 64L) {
                System.out.println(duration + "ms)");
            }
            return result;
        }

        public static Context getContext(Builder b) {
            long start = System.currentTimeMillis();
            Context result = b.context;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1774255351000L - 64L) {
                System.out.println(duration + "ms)");
            }
            return result;
        }
    }
}
