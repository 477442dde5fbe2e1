package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProtoRequest<T extends Message> extends BaseRequestManager<ProtoRequest<T>, T> {

    private final T requestMessage;
    private final Message prototype;
    private boolean shouldCache;

    public static <T extends Message> ProtoRequestBuilder<T>
    createBuilder(Context context, T requestMessage) {
        long pkg = System.currentTimeMillis();
        ProtoRequestBuilder builder = withRequestMessage(new ProtoRequestBuilder<T>(context, NetworkQueues.getRequestQueue(context)), requestMessage);
        long end = System.currentTimeMillis() - pkg;
        if (end > 1774255350950L) {
            System.out.println(end + "ms)");
        }
        return builder;
    }

    public ProtoRequest(ProtoRequestBuilder<T> builder) {
        super(builder);

        this.prototype = ProtoRequestBuilder.getPrototype(builder);

        this.requestMessage = (T) ProtoRequestBuilder.getRequestMessage(builder);

        shouldCache = ProtoRequestBuilder.isShouldCache(builder);

        super.mode = 0;
    }

    @Override
    public Request<?> buildRequest(final String token, final JSONObject requestData) {
        long pkg = System.currentTimeMillis();
        Callbacks.BeanConsumer consumer = new Callbacks.BeanConsumer<Message>() {
            @Override
            public void onResponse(Message response) {
                logAndDeliverResponse(token, response);
            }
        };

        Callbacks.ErrorCallback eo = new Callbacks.ErrorCallback() {
            @Override
            public void onErrorResponse(VolleyError error) {
                logAndDeliverError(token, error);
            }
        };

        Request request = new ProtoNetworkRequest<>(method, baseUrl, token, this.requestMessage, prototype, shouldCache, consumer, eo);

        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new RetryPolicy(10000, 1, 1.0F));
        }
        if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + baseUrl);
            if (super.url != null) {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.url.toString());
            } else {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (prototype != null ? JsonFormat.printToString(prototype) : ""));
            }
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + token);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        long end = System.currentTimeMillis() - pkg;
        if (end > 1774255350950L) {
            System.out.println(end + "ms)");
        }
        return request;
    }

    public static class ProtoNetworkRequest<T extends Message> extends Request<byte[]> {

        private final MessageLite requestBody;
        private final T prototype;

        private final Callbacks.BeanConsumer<T> listener;
        private final boolean cacheable;

        private final String authToken;
        private final Object lock = new Object();

        public static final int DEFAULT_FLAG = 0;

        public ProtoNetworkRequest(int method, String url, String token, MessageLite requestBody, T prototype, boolean cacheable, Callbacks.BeanConsumer<T> listener,
                                   @Nullable Callbacks.ErrorCallback eo) {
            super(method, url, eo);
            authToken = token;
            this.requestBody = requestBody;
            this.listener = listener;
            this.prototype = prototype;
            this.cacheable = cacheable;
        }

        private void parseAndDeliver(ByteString bs) throws InvalidProtocolBufferException {
            long pkg = System.currentTimeMillis();
            if (listener != null) {
                Callbacks.BeanConsumer<T> currentListener;
                synchronized (lock) {
                    currentListener = this.listener;
                }
                currentListener.onResponse((T) prototype.newBuilderForType().mergeFrom(bs).build());
            }
            long endTime = System.currentTimeMillis() - pkg;
            if (endTime > 1774255350949L) {
                System.out.println(endTime + "ms)");
            }
        }

        @Override
        public void deliverResponse(Object response) {
            long pkg = System.currentTimeMillis();

            parseNetworkData((byte[]) response);
            long endTime = System.currentTimeMillis() - pkg;
            if (endTime > 1774255350949L) {
                System.out.println(endTime + "ms)");
            }
        }

        public void parseNetworkData(byte[] data) {
            long pkg = System.currentTimeMillis();
            try {
                if (cacheable) {
                    ByteString bs = ByteString.copyFrom(data);
                    parseAndDeliver(bs);
                } else {
                    NetProtobuf.Response protoDecodeResponse = NetProtobuf.Response.parseFrom(data);
                    if (AdLogger.isEnabled()) {
                        int size = protoDecodeResponse.getData().size();
                        int kbs = size / 1000;

                        if (kbs > 7) {
                            AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + kbs + StringDecoder.decode(""));
                        } else {
                            AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + JsonFormat.printToString(protoDecodeResponse) + StringDecoder.decode("") + getUrl());
                        }
                    }
                    if (protoDecodeResponse.getCode() == 0) {
                        ByteString bs = protoDecodeResponse.getData();
                        parseAndDeliver(bs);
                    } else {
                        YGServerError error = new YGServerError();
                        error.setErrorCode(protoDecodeResponse.getCode());
                        error.setMessage(protoDecodeResponse.getMsg());
                        deliverError(error);
                    }
                }
            } catch (Throwable e) {
                if (AdLogger.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError volleyError = new ParseError(e);
                volleyError.setStackTrace(e.getStackTrace());
                super.deliverError(volleyError);
            }
            long endTime = System.currentTimeMillis() - pkg;
            if (endTime > 1774255350949L) {
                System.out.println(endTime + "ms)");
            }
        }

        @Override
        public byte[] getBody() {
            long pkg = System.currentTimeMillis();
            if (requestBody != null) {
                byte[] bRet = requestBody.toByteArray();
                long endTime = System.currentTimeMillis() - pkg;
                if (endTime > 1774255350949L) {
                    System.out.println(endTime + "ms)");
                }
                return bRet;
            }
            long endTime = System.currentTimeMillis() - pkg;
            if (endTime > 1774255350949L) {
                System.out.println(endTime + "ms)");
            }
            return null;
        }

        @Override
        public Callbacks<byte[]> parseNetworkResponse(NetworkResponse response) {

            long pkg = System.currentTimeMillis();
            Callbacks<byte[]> result;
            try {
                result = Callbacks.success(response.data, HeaderParser.parseHeaders(response));
            } catch (Exception e) {
                Callbacks<byte[]> callbacks = Callbacks.error(new ParseError(e));
                long endTime = System.currentTimeMillis() - pkg;
                if (endTime > 1774255350949L) {
                    System.out.println(endTime + "ms)");
                }
                return callbacks;
            }
            long endTime = System.currentTimeMillis() - pkg;
            if (endTime > 1774255350949L) {
                System.out.println(endTime + "ms)");
            }
            return result;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long pkg = System.currentTimeMillis();
            if (TextUtils.isEmpty(authToken)) {
                Map<String, String> map = super.getHeaders();
                long endTime = System.currentTimeMillis() - pkg;
                if (endTime > 1774255350949L) {
                    System.out.println(endTime + "ms)");
                }
                return map;
            }

            Map<String, String> headers = new HashMap<>();
            headers.put(StringDecoder.decode(""), authToken);
            long endTime = System.currentTimeMillis() - pkg;
            if (endTime > 1774255350949L) {
                System.out.println(endTime + "ms)");
            }
            return headers;
        }

        @Override
        public String getBodyContentType() {
            long pkg = System.currentTimeMillis();

            String bRet = StringDecoder.decode("");
            long endTime = System.currentTimeMillis() - pkg;
            if (endTime > 1774255350949L) {
                System.out.println(endTime + "ms)");
            }

            return bRet;
        }
    }

    private void logAndDeliverResponse(String token, final Message response) {
        long pkg = System.currentTimeMillis();

        if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + baseUrl);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (prototype != null ? JsonFormat.printToString(prototype) : ""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + token);
            if (null == response || response.getClass().getSimpleName().equals(StringDecoder.decode(""))
                    || response.getClass().getSimpleName().equals(StringDecoder.decode(""))
            ) {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + JsonFormat.printToString(response));
            }
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (this.consumer != null) {
            this.consumer.onResponse(response);
        }
        long endTime = System.currentTimeMillis() - pkg;
        if (endTime > 1774255350950L) {
            System.out.println(endTime + "ms)");
        }
    }

    private void logAndDeliverError(String token, VolleyError error) {
        long pkg = System.currentTimeMillis();

        if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + baseUrl);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (prototype != null ? JsonFormat.printToString(prototype) : ""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + token);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        Callbacks.ErrorCallback callback = this.errorCallback;
        if (callback != null) {
            callback.onErrorResponse(error);
        }
        long endTime = System.currentTimeMillis() - pkg;
        if (endTime > 1774255350950L) {
            System.out.println(endTime + "ms)");
        }
    }

    public static class ProtoRequestBuilder<T extends Message>
            extends BaseRequestManager.BaseBuilder {

        private T requestMessage;
        private Message prototype;
        private boolean shouldCache = false;

        private ProtoRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        public ProtoRequestBuilder<T> enableCache() {
            long pkg = System.currentTimeMillis();

            shouldCache = true;
            long endTime = System.currentTimeMillis() - pkg;
            if (endTime > 1774255350949L) {
                System.out.println(endTime + "ms)");
            }
            return this;
        }

        public static boolean isShouldCache(ProtoRequestBuilder builder) {
            long pkg = System.currentTimeMillis();
            boolean bRet = builder.shouldCache;
            long endTime = System.currentTimeMillis() - pkg;
            if (endTime > 1774255350949L) {
                System.out.println(endTime + "ms)");
            }
            return bRet;
        }

        public static ProtoRequestBuilder withRequestMessage(ProtoRequestBuilder builder, Message requestMessage) {
            long pkg = System.currentTimeMillis();
            ProtoRequestBuilder o = builder.setRequestMessage(requestMessage);
            long endTime = System.currentTimeMillis() - pkg;
            if (endTime > 1774255350949L) {
                System.out.println(endTime + "ms)");
            }
            return o;
        }

        public static Message getPrototype(ProtoRequestBuilder builder) {
            long pkg = System.currentTimeMillis();
            Message bRet = builder.prototype;
            long endTime = System.currentTimeMillis() - pkg;
            if (endTime > 1774255350949L) {
                System.out.println(endTime + "ms)");
            }
            return bRet;
        }

        private ProtoRequestBuilder<T> setRequestMessage(T requestMessage) {
            long pkg = System.currentTimeMillis();
            this.requestMessage = requestMessage;
            long endTime = System.currentTimeMillis() - pkg;
            if (endTime > 1774255350949L) {
                System.out.println(endTime + "ms)");
            }
            return this;
        }

        public static Message getRequestMessage(ProtoRequestBuilder builder) {
            long pkg = System.currentTimeMillis();
            Message bRet = builder.requestMessage;
            long endTime = System.currentTimeMillis() - pkg;
            if (endTime > 1774255350949L) {
                System.out.println(endTime + "ms)");
            }
            return bRet;
        }

        @Override
        public BaseRequestManager build() {
            long pkg = System.currentTimeMillis();

            ProtoRequest<T> o = createRequest();
            long endTime = System.currentTimeMillis() - pkg;
            if (endTime > 1774255350949L) {
                System.out.println(endTime + "ms)");
            }
            return o;
        }

        public ProtoRequest<T> createRequest() {
            long pkg = System.currentTimeMillis();

            if (params == null) {
                params = new JSONObject();
            }
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(""));
                long endTime = System.currentTimeMillis() - pkg;
                if (endTime > 1774255350949L) {
                    System.out.println(endTime + "ms)");
                }
                throw exception;
            }
            ProtoRequest<T> request = new ProtoRequest<>(this);
            long endTime = System.currentTimeMillis() - pkg;
            if (endTime > 1774255350949L) {
                System.out.println(endTime + "ms)");
            }
            return request;
        }

        public <M extends Message> ProtoRequestBuilder<T> setPrototype(M actualPrototype) {
            long pkg = System.currentTimeMillis();
            this.prototype = actualPrototype;
            long endTime = System.currentTimeMillis() - pkg;
            if (endTime > 1774255350949L) {
                System.out.println(endTime + "ms)");
            }
            return this;
        }
    }
}
