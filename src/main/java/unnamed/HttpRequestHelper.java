package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequestHelper {

    private static volatile OkHttpClient httpClient;

    public static class RetryPolicy {
        public int retryCount;
        public float backoffFactor;

        public RetryPolicy(int retryCount, float backoffFactor) {
            this.retryCount = retryCount;
            this.backoffFactor = backoffFactor;
        }
    }

    public static class ConnectTimeoutTag {
        public int timeoutMillis;

        public ConnectTimeoutTag(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
        }
    }

    public static void deliverError(
            final VolleyNetwork.ErrorListener callback, int errorCode, String message
    ) {
        if (callback != null) {
            final YGServerError mError = new YGServerError();
            mError.setErrorCode(errorCode);
            mError.setMessage(message);
            TaskExecutor3.postToUiThread(() -> callback.onError(mError));
        }
    }

    public static void reportParseError(final VolleyNetwork.ErrorListener callback, Throwable th) {
        if (AdLogger.isLoggable()) {
            th.printStackTrace();
        }
        if (callback != null) {
            VolleyError parseError = new ParseError(th);
            parseError.setStackTrace(th.getStackTrace());
            TaskExecutor3.postToUiThread(() -> callback.onError(parseError));
        }
    }

    public static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(20000, TimeUnit.MILLISECONDS)
                    .readTimeout(20000, TimeUnit.MILLISECONDS)
                    .writeTimeout(20000, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(new TimeoutInterceptor())
                    .addInterceptor(new RetryInterceptor())
                    .build();
        }
        return httpClient;
    }

    public static String getErrorLabel(int errorCode) {
        switch (errorCode) {
            case 0:
                return StringDecoder.decode("");
            case 7:
                return StringDecoder.decode("");
            case 2:
                return StringDecoder.decode("");
            case 3:
                return StringDecoder.decode("");
            case 4:
                return StringDecoder.decode("");
            default:
                return StringDecoder.decode("");
        }
    }

    public static class TimeoutInterceptor implements Interceptor {
        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request request = chain.request();
            try {
                ConnectTimeoutTag timeoutTag = request.tag(ConnectTimeoutTag.class);
                if (timeoutTag != null && timeoutTag.timeoutMillis > 0) {
                    chain = chain.withConnectTimeout(timeoutTag.timeoutMillis, TimeUnit.MILLISECONDS);
                }
                if (AdLogger.isLoggable()) {
                    RetryPolicy retryPolicy = request.tag(RetryPolicy.class);
                    AdLogger.log(StringDecoder.decode(""),
                            StringDecoder.decode("") +
                            (timeoutTag != null ? timeoutTag.timeoutMillis : 0) +
                            StringDecoder.decode("") +
                            (retryPolicy != null ? retryPolicy.retryCount : 0), Log.VERBOSE);
                }
            } catch (Throwable th) {
            }
            return chain.proceed(chain.request());
        }
    }

    public static class RetryInterceptor implements Interceptor {

        private static final long backoffBaseMillis = 2500L;

        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            if (response == null || !response.isSuccessful()) {
                try {
                    RetryPolicy retryPolicy = request.tag(RetryPolicy.class);
                    if (retryPolicy != null && retryPolicy.retryCount > 0) {
                        for (int i = 1; i <= retryPolicy.retryCount; i++) {
                            if (AdLogger.isLoggable()) {
                                AdLogger.log(StringDecoder.decode(""),
                                        StringDecoder.decode("") + i
                                        + StringDecoder.decode("") + retryPolicy.retryCount, Log.VERBOSE);
                            }
                            if (response != null) {
                                response.close();
                            }
                            response = chain.proceed(request);
                            if (response.isSuccessful()) {
                                break;
                            } else if (i < retryPolicy.retryCount) {
                                // wait a scaled backoff before the next attempt
                                TimeUnit.MILLISECONDS.sleep((long) (backoffBaseMillis * retryPolicy.backoffFactor));
                            }
                        }
                    }
                } catch (Throwable th) {
                }
            }
            return response;
        }
    }
}
