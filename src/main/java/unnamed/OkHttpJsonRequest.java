package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.convert.Convert;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 基于 OkHttp 发送 JSON 请求体的请求。
 *
 * @param <T> 响应数据实体类的对象类型
 */
public class OkHttpJsonRequest<T> extends BaseRequestManager<OkHttpJsonRequest<T>, T> {

    public final boolean cacheable;
    public final boolean skipConvert;
    public final boolean rawBody;
    public final boolean skipEncoding;
    public final Callbacks.BeanConsumer<T> listener;

    public OkHttpJsonRequest(RequestBuilder<T, ?> builder) {
        super(builder);
        // 从 Builder 读取发包配置
        cacheable = RequestBuilder.getCacheable(builder);
        skipConvert = RequestBuilder.getSkipConvert(builder);
        rawBody = RequestBuilder.getRawBody(builder);
        skipEncoding = RequestBuilder.getSkipEncoding(builder);
        listener = RequestBuilder.getListener(builder);
    }

    /**
     * 打印请求日志后，把结果交给成功回调。
     */
    private void deliverSuccess(long start, String urlCache, String paramStrForLog, Object t) {
        if (AdLogger.isEnabled()) {
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode("")
                    + (SystemClock.elapsedRealtime() - start), 2);
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + method
                    + StringDecoder.decode("") + urlCache);
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + url);
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + (this.jsonBody != null ? this.jsonBody.toString() : ""));
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + paramStrForLog);
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + (t != null ? t.toString() : ""));
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        if (null != this.successCallback) {
            this.successCallback.accept((T) t);
        }
    }

    /**
     * 打印请求日志后，把错误交给失败回调。
     */
    private void deliverError(long start, String urlCache, String paramStrForLog, VolleyError e) {
        if (AdLogger.isEnabled()) {
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode("")
                    + (SystemClock.elapsedRealtime() - start), 2);
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + method
                    + StringDecoder.decode("") + urlCache);
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + url);
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + (this.jsonBody != null ? this.jsonBody.toString() : ""));
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + paramStrForLog);
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + (e != null ? e.getMessage() : ""));
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        if (null != this.errorCallback) {
            this.errorCallback.onError(e);
        }
    }

    /**
     * 构建对应的 Volley 请求
     */
    @Override
    public Request<?> buildRequest(String alreadyProcessedUrl, JSONObject alreadyEnhancedBody) {
        return new HttpRequest(
                method,
                url,
                getJsonBody(),
                null,
                errorCallback
        );
    }

    /**
     * 立即异步发起请求
     */
    @Override
    public void execute() {
        // 在主线程时交给任务线程去发送请求
        if (null != Looper.myLooper() && Looper.myLooper() == Looper.getMainLooper()) {
            TaskExecutor.execute(this::sendRequest);
        } else {
            sendRequest();
        }
    }

    /**
     * 解析 HTTP 响应体，默认不做任何处理
     *
     * @param response 服务端响应的结果
     * @throws Throwable 解析出错
     */
    public void parseResponse(
            @NonNull final ResponseBody response, JSONObject body,
            Callbacks.BeanConsumer<T> successCb, Callbacks.ErrorCallback errorCb) throws Throwable {
    }

    /**
     * 创建带日志打印的成功、失败回调
     */
    public Pair<Callbacks.BeanConsumer<T>, Callbacks.ErrorCallback> createCallbacks(
            String paramStrForLog, String urlCache) {
        long start = SystemClock.elapsedRealtime();
        Callbacks.BeanConsumer<T> successCb = t -> deliverSuccess(start, urlCache, paramStrForLog, t);
        Callbacks.ErrorCallback errorCb = e -> deliverError(start, urlCache, paramStrForLog, e);
        if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode(""), 2);
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode(""), 2);
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + method
                    + StringDecoder.decode("") + urlCache, 2);
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + url, 2);
            if (null != this.tag) {
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + this.tag.toString(), 2);
            } else {
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + (this.jsonBody != null ? this.jsonBody.toString() : ""), 2);
            }
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + paramStrForLog, 2);
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode(""), 2);
        }
        return new Pair<>(successCb, errorCb);
    }

    /**
     * 构建请求并通过 OkHttp 异步发送。
     */
    @WorkerThread
    public void sendRequest() {
        String paramStrForLog;
        String urlCache;
        try {
            paramStrForLog = getParamString(false);
            urlCache = HttpRequestHelper.getErrorLabel(method);
            Pair<Callbacks.BeanConsumer<T>, Callbacks.ErrorCallback> callbacks = createCallbacks(
                    paramStrForLog, urlCache);
            Callbacks.BeanConsumer<T> successCb = callbacks.first;
            Callbacks.ErrorCallback errorCb = callbacks.second;
            final String requestMethod = urlCache;
            final JSONObject finalBody = rawBody ? this.jsonBody : this.getJsonBody();
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
            if (method == Request.Method.POST || method == Request.Method.PUT
                    || method == Request.Method.PATCH) {
                MediaType mediaType = MediaType.parse(StringDecoder.decode(""));
                if (rawBody) {
                    builder.method(requestMethod, RequestBody.create(mediaType, finalBody.toString()));
                } else {
                    String convertedBody = cacheable
                            ? finalBody.toString()
                            : Convert.encode(finalBody.toString());
                    builder.method(requestMethod, skipEncoding ?
                            RequestBody.create(mediaType, CompressUtils.gzipCompress(convertedBody.getBytes(StandardCharsets.UTF_8))) :
                            RequestBody.create(mediaType, convertedBody)
                    );
                }
            } else {
                builder.method(requestMethod, null);
            }
            final Headers.Builder headersBuilder = new Headers.Builder()
                    .add(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                    )
                    .add(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                    );
            if (!skipConvert) {
                headersBuilder.addUnsafeNonAscii(
                        StringDecoder.decode(""),
                        paramStrForLog
                );
            }
            if (skipEncoding) {
                headersBuilder.add(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
            if (null != retryPolicy) {
                if (retryPolicy.getTimeoutMillis() > 0) {
                    builder.tag(
                            HttpRequestHelper.ConnectTimeoutTag.class,
                            new HttpRequestHelper.ConnectTimeoutTag(retryPolicy.getTimeoutMillis())
                    );
                }
                Integer max = 1;
                try {
                    max = ReflectUtils.reflect(retryPolicy)
                            .field(StringDecoder.decode(""))
                            .<Integer>get();
                } catch (Throwable e) {
                    // ignore
                }
                if (null != max && max > 0) {
                    builder.tag(
                            HttpRequestHelper.RetryPolicy.class,
                            new HttpRequestHelper.RetryPolicy(max, retryPolicy.getBackoffFactor())
                    );
                }
            }
            builder.headers(headersBuilder.build());
            final JSONObject finalStrForLog = finalBody;
            HttpRequestHelper.getHttpClient().newCall(builder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(
                        @NonNull Call call,
                        @NonNull IOException e
                ) {
                    HttpRequestHelper.reportParseError(errorCb, e);
                }

                @Override
                public void onResponse(
                        @NonNull Call call,
                        @NonNull Response response
                ) throws IOException {
                    if (null == response.body()) {
                        HttpRequestHelper.deliverError(errorCb, -1,
                                StringDecoder.decode(""));
                        return;
                    }
                    try {
                        parseResponse(response.body(), finalStrForLog, successCb, errorCb);
                    } catch (Throwable e) {
                        HttpRequestHelper.reportParseError(OkHttpJsonRequest.this.errorCallback, e);
                    }
                }
            });
        } catch (Throwable we) {
            HttpRequestHelper.reportParseError(errorCallback, we);
        }
    }

    /**
     * 继承自 Builder 实现更定制化的功能。
     *
     * @param <T>           响应数据实体类的对象类型
     * @param <InstBuilder> 具体的 Builder 类型
     */
    public static abstract class RequestBuilder<
            // The response class
            T,
            // Try recursive generic type
            InstBuilder extends RequestBuilder<T, InstBuilder>
            > extends BaseBuilder<OkHttpJsonRequest<T>, T> {

        private boolean cacheable = false;
        private boolean skipConvert = false;
        private boolean skipEncoding = false;
        private boolean rawBody = false;
        private Callbacks.BeanConsumer<T> listener;

        public RequestBuilder(Context mContext, RequestQueue mQueue) {
            super(mContext, mQueue);
        }

        public static <Inst> boolean getSkipConvert(RequestBuilder<Inst, ?> mBuilder) {
            return mBuilder.skipConvert;
        }

        public static <Inst> boolean getRawBody(RequestBuilder<Inst, ?> mBuilder) {
            return mBuilder.rawBody;
        }

        public static <Inst> Callbacks.BeanConsumer<Inst> getListener(RequestBuilder<Inst, ?> mBuilder) {
            return mBuilder.listener;
        }

        public static <Inst> boolean getSkipEncoding(RequestBuilder<Inst, ?> mBuilder) {
            return mBuilder.skipEncoding;
        }

        public static <Inst> boolean getCacheable(RequestBuilder<Inst, ?> mBuilder) {
            return mBuilder.cacheable;
        }

        public InstBuilder listener(Callbacks.BeanConsumer<T> listener) {
            this.listener = listener;
            return (InstBuilder) this;
        }

        public void validate() {
            if (null == this.jsonBody) {
                this.jsonBody = new JSONObject();
            }
            if (null == this.tag) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
        }

        /**
         * 发包时不再附加参数字符串请求头
         */
        public InstBuilder skipConvert() {
            this.skipConvert = true;
            return (InstBuilder) this;
        }

        /**
         * 发包时对 body 做 gzipCompress 压缩，并附加对应的请求头
         */
        public InstBuilder skipEncoding() {
            this.skipEncoding = true;
            return (InstBuilder) this;
        }

        /**
         * 直接使用原始的 JSON 文本作为发包的 body，不做 Convert 处理
         */
        public InstBuilder rawBody() {
            this.rawBody = true;
            return (InstBuilder) this;
        }

        /**
         * 开启后发包的 body 不再经过 Convert 处理
         */
        public InstBuilder enableCache() {
            this.cacheable = true;
            return (InstBuilder) this;
        }
    }

}
