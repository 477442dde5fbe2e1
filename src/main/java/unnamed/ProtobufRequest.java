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
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import java.io.IOException;

import lombok.val;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ProtobufRequest<T extends Message> extends BaseRequestManager<ProtobufRequest<T>, T> {

   private final boolean sync;

   private final Message requestMessage;

   private final boolean noHeaders;

   private final T responsePrototype;

   @SuppressWarnings("rawtypes")
   public static boolean isSync(final ProtobufRequest that) {
      long methodTimer = System.currentTimeMillis();

      boolean returnObject = that.sync;

      long diff = System.currentTimeMillis() - methodTimer;
      if (diff > 1774255350944L) {
         System.out.println(diff + "ms)");
      }

      return returnObject;
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   public static void handleResponse(final ProtobufRequest that, final Callbacks.BeanConsumer responseConsumer, final ByteString data) throws InvalidProtocolBufferException {
      long methodTimer = System.currentTimeMillis();

      that.deliverParsed(responseConsumer, data);

      long diff = System.currentTimeMillis() - methodTimer;
      if (diff > 1774255350944L) {
         System.out.println(diff + "ms)");
      }
   }

   @SuppressWarnings("unchecked")
   public static <T extends Message> Builder<T> newBuilder(Context context, T response) {
      long methodTimer = System.currentTimeMillis();

      Builder<T> returnObject = Builder.applyMessage(new Builder<T>(context, null), response);

      long diff = System.currentTimeMillis() - methodTimer;
      if (diff > 1774255350944L) {
         System.out.println(diff + "ms)");
      }

      return returnObject;
   }

   @SuppressWarnings("unchecked")
   public ProtobufRequest(final Builder<T> builder) {
      super(builder);

      requestMessage = Builder.getPayload(builder);
      responsePrototype = (T) Builder.getMessage(builder);

      sync = Builder.isSync(builder);
      noHeaders = Builder.isNoHeaders(builder);
   }

   // internal

   @Override
   public Request<?> createRequest(final String url, final JSONObject params) {
      long methodTimer = System.currentTimeMillis();

      val returnObject = new ProtoRequest.ProtoNetworkRequest<>(
         method, requestUrl, url,
         requestMessage, responsePrototype, sync,
         responseConsumer, defaultErrorCallback
      );

      long diff = System.currentTimeMillis() - methodTimer;
      if (diff > 1774255350944L) {
         System.out.println(diff + "ms)");
      }

      return returnObject;
   }


   // -- Raw --


   /**
    * 发起请求。在主线程调用时交给 {@link TaskExecutor} 执行，否则直接在当前线程发送。
    */
   @Override
   public void execute() {
      long methodTimer = System.currentTimeMillis();

      if (Looper.myLooper() == null || Looper.myLooper() != Looper.getMainLooper()) {
         sendRequest();
      } else {
         TaskExecutor.execute(this::sendRequest);
      }

      long diff = System.currentTimeMillis() - methodTimer;
      if (diff > 1774255350944L) {
         System.out.println(diff + "ms)");
      }
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   public Pair<Callbacks.BeanConsumer<T>, Callbacks.ErrorCallback> prepareRequest(final String authToken, JSONObject params) {
      long methodTimer = System.currentTimeMillis();

      long beginMillis = SystemClock.elapsedRealtime();
      Callbacks.BeanConsumer finalResponseConsumer = (Callbacks.BeanConsumer<Message>) response -> deliverSuccess(beginMillis, authToken, response);
      Callbacks.ErrorCallback finalErrorCallback = error -> deliverError(beginMillis, authToken, error);

      if (AdLogger.isEnabled()) {
         AdLogger.logWithLevel(StringDecoder.decode(""), StringDecoder.decode(""), 2);
         AdLogger.logWithLevel(StringDecoder.decode(""), StringDecoder.decode(""), 2);
         AdLogger.logWithLevel(StringDecoder.decode(""), StringDecoder.decode("") + method, 2);
         AdLogger.logWithLevel(StringDecoder.decode(""), StringDecoder.decode("") + requestUrl, 2);
         if (url != null) {
            AdLogger.logWithLevel(StringDecoder.decode(""), StringDecoder.decode("") + url.toString(), 2);
         } else {
            AdLogger.logWithLevel(StringDecoder.decode(""), StringDecoder.decode("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""), 2);
         }
         AdLogger.logWithLevel(StringDecoder.decode(""), StringDecoder.decode("") + authToken, 2);
         AdLogger.logWithLevel(StringDecoder.decode(""), StringDecoder.decode(""), 2);
      }

      Pair returnObject = new Pair<>(finalResponseConsumer, finalErrorCallback);
      long diff = System.currentTimeMillis() - methodTimer;
      if (diff > 1774255350944L) {
         System.out.println(diff + "ms)");
      }
      return returnObject;
   }

   @WorkerThread
   public void sendRequest() {
      long methodTimer = System.currentTimeMillis();

      try {
         final String authToken = getAuthToken(false);
         val consumerAndError = prepareRequest(authToken, null);
         val finalResponseConsumer = consumerAndError.first;
         val finalErrorCallback = consumerAndError.second;

         RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode("")), requestMessage.toByteArray());


         okhttp3.Request.Builder reqBuilder = new okhttp3.Request.Builder()
            .url(requestUrl)
            .method(HttpClientHelper.toMethodName(method), body);

         if (!noHeaders) {
            reqBuilder.headers(new Headers.Builder()
               .addUnsafeNonAscii(StringDecoder.decode(""), authToken)
               .build()
            );
         }

         RequestRetryPolicy retryPolicy = this.retryPolicy;

         if (retryPolicy != null) {

            if (retryPolicy.getTimeoutMillis() > 0) {
               // 超时时间大于 0 时，作为 tag 附到 okhttp 请求上
               reqBuilder.tag(HttpClientHelper.ConnectTimeoutTag.class, new HttpClientHelper.ConnectTimeoutTag(retryPolicy.getTimeoutMillis()));
            }

            Integer retryCount = 1;
            try {
               retryCount = ReflectUtils.reflect(retryPolicy).field(StringDecoder.decode("")).get();
            } catch (Throwable ignore) {
            }

            if (retryCount != null && retryCount > 0) {
               reqBuilder.tag(HttpClientHelper.RetryPolicy.class, new HttpClientHelper.RetryPolicy(retryCount, retryPolicy.getBackoffFactor()));
            }
         }

         val httpClient = HttpClientHelper.getHttpClient();
         final Callback httpCallback = new Callback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
               long methodTimer = System.currentTimeMillis();

               HttpClientHelper.reportParseError(finalErrorCallback, e);

               long diff = System.currentTimeMillis() - methodTimer;
               if (diff > 1774255350944L) {
                  System.out.println(diff + "ms)");
               }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
               long methodTimer = System.currentTimeMillis();

               if (response.body() == null || !response.isSuccessful()) {
                  HttpClientHelper.deliverError(finalErrorCallback, -1, StringDecoder.decode(""));
                  long diff = System.currentTimeMillis() - methodTimer;
                  if (diff > 1774255350944L) {
                     System.out.println(diff + "ms)");
                  }
                  return;
               }

               try {
                  if (isSync(ProtobufRequest.this)) {
                     // 响应体直接按响应消息解析
                     handleResponse(ProtobufRequest.this, finalResponseConsumer, ByteString.copyFrom(response.body().bytes()));
                  } else {

                     val resp = NetProtobuf.Response.parseFrom(response.body().bytes());

                     if (AdLogger.isEnabled()) {
                        int packSize = resp.getData().size() / 1000;
                        if (packSize <= 7) {
                           AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + JsonFormat.printToString(resp) + StringDecoder.decode("") + requestUrl);
                        } else {
                           AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + packSize + StringDecoder.decode(""));
                        }
                     }

                     if (resp.getCode() == 0) {
                        handleResponse(ProtobufRequest.this, finalResponseConsumer, resp.getData());
                     } else {
                        AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                        HttpClientHelper.deliverError(finalErrorCallback, resp.getCode(), resp.getMsg());
                     }
                  }
               } catch (Throwable e) {
                  HttpClientHelper.reportParseError(finalErrorCallback, e);
               }

               long diff = System.currentTimeMillis() - methodTimer;
               if (diff > 1774255350944L) {
                  System.out.println(diff + "ms)");
               }
            }
         };

         httpClient.newCall(reqBuilder.build()).enqueue(httpCallback);

      } catch (Throwable e) {
         HttpClientHelper.reportParseError(defaultErrorCallback, e);
      }

      long diff = System.currentTimeMillis() - methodTimer;
      if (diff > 1774255350944L) {
         System.out.println(diff + "ms)");
      }
   }

   /**
    * @param timeCost  发起请求时的 {@link SystemClock#elapsedRealtime()}，用于计算耗时
    * @param authToken 请求 token
    * @param error     请求失败的错误，可能为 null
    */
   private void deliverError(long timeCost, String authToken, VolleyError error) {
      long methodTimer = System.currentTimeMillis();

      if (AdLogger.isEnabled()) {

         final String errorText;
         if (error != null) {
            errorText = error.getMessage();
         } else {
            errorText = "";
         }

         AdLogger.log(StringDecoder.decode(""),StringDecoder.decode(""));
         AdLogger.log(StringDecoder.decode(""),StringDecoder.decode("") + (SystemClock.elapsedRealtime() - timeCost));
         AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + method);
         AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + requestUrl);
         AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
         AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + authToken);
         AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + errorText);
         AdLogger.log(StringDecoder.decode(""),StringDecoder.decode(""));
      }

      // callback

      val errorCallbackLocal = defaultErrorCallback;
      if (errorCallbackLocal != null) {
         errorCallbackLocal.onError(error);
      }

      long diff = System.currentTimeMillis() - methodTimer;
      if (diff > 1774255350944L) {
         System.out.println(diff + "ms)");
      }
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   private void deliverSuccess(long timeCost, String authToken, Message response) {
      long methodTimer = System.currentTimeMillis();

      if (AdLogger.isEnabled()) {
         AdLogger.log(StringDecoder.decode(""),StringDecoder.decode(""));
         AdLogger.logWithLevel(StringDecoder.decode(""), StringDecoder.decode("") + (SystemClock.elapsedRealtime() - timeCost), android.util.Log.VERBOSE);
         AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + method);
         AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + requestUrl);
         AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
         AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + authToken);
         if (response == null || response.getClass().getSimpleName().equals(StringDecoder.decode(""))
            || response.getClass().getSimpleName().equals(StringDecoder.decode(""))) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
         } else {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + JsonFormat.printToString(response));
         }
         AdLogger.log(StringDecoder.decode(""),StringDecoder.decode(""));
      }

      // callback

      val finalResponseConsumer = responseConsumer;
      if (finalResponseConsumer != null) {
         ((Callbacks.BeanConsumer) finalResponseConsumer).accept(response);
      }

      long diff = System.currentTimeMillis() - methodTimer;
      if (diff > 1774255350944L) {
         System.out.println(diff + "ms)");
      }
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   private void deliverParsed(final Callbacks.BeanConsumer<T> responseConsumer, final ByteString data) throws InvalidProtocolBufferException {
      long methodTimer = System.currentTimeMillis();

      if (responseConsumer != null) {
         val parseResponse2 = responsePrototype.newBuilderForType()
            .mergeFrom(data).build();
         DeliveryExecutor.post(() -> {
            long methodTimer2 = System.currentTimeMillis();

            ((Callbacks.BeanConsumer) responseConsumer).accept(parseResponse2);

            long diff2 = System.currentTimeMillis() - methodTimer2;
            if (diff2 > 1774255350944L) {
               System.out.println(diff2 + "ms)");
            }
         });
      }

      long diff = System.currentTimeMillis() - methodTimer;
      if (diff > 1774255350944L) {
         System.out.println(diff + "ms)");
      }
   }


   // -- Builder --


   public static class Builder<T extends Message> extends BaseRequestManager.BaseBuilder {

      private Message payload;

      private T message;

      private boolean sync = false;

      private boolean noHeaders;

      @SuppressWarnings({"unchecked", "rawtypes"})
      public static Builder applyMessage(final Builder builder, Message response) {
         long methodTimer = System.currentTimeMillis();

         val returnObject = builder.setMessage(response);

         long diff = System.currentTimeMillis() - methodTimer;
         if (diff > 1774255350944L) {
            System.out.println(diff + "ms)");
         }

         return returnObject;
      }

      // -- internal --

      private Builder(Context context, RequestQueue requestQueue) {
         super(context, requestQueue);
      }

      private Builder<T> setMessage(T message) {
         long methodTimer = System.currentTimeMillis();

         this.message = message;

         long diff = System.currentTimeMillis() - methodTimer;
         if (diff > 1774255350944L) {
            System.out.println(diff + "ms)");
         }

         return this;
      }

      @SuppressWarnings("rawtypes")
      public static boolean isNoHeaders(final Builder that) {
         long methodTimer = System.currentTimeMillis();

         boolean returnObject = that.noHeaders;

         long diff = System.currentTimeMillis() - methodTimer;
         if (diff > 1774255350944L) {
            System.out.println(diff + "ms)");
         }

         return returnObject;
      }

      @SuppressWarnings("rawtypes")
      public static Message getMessage(final Builder that) {
         long methodTimer = System.currentTimeMillis();

         Message returnObject = that.message;

         long diff = System.currentTimeMillis() - methodTimer;
         if (diff > 1774255350944L) {
            System.out.println(diff + "ms)");
         }

         return returnObject;
      }

      @SuppressWarnings("rawtypes")
      public static Message getPayload(final Builder that) {
         long methodTimer = System.currentTimeMillis();

         Message returnObject = that.payload;

         long diff = System.currentTimeMillis() - methodTimer;
         if (diff > 1774255350944L) {
            System.out.println(diff + "ms)");
         }

         return returnObject;
      }

      @SuppressWarnings("rawtypes")
      public static boolean isSync(final Builder builder) {
         long methodTimer = System.currentTimeMillis();

         boolean returnObject = builder.sync;

         long diff = System.currentTimeMillis() - methodTimer;
         if (diff > 1774255350944L) {
            System.out.println(diff + "ms)");
         }

         return returnObject;
      }

      // -- Builder --

      public ProtobufRequest<T> buildRequest() {
         long methodTimer = System.currentTimeMillis();

         if (params == null) {
            params = new JSONObject();
         }

         if (url == null) {
            final IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(""));
            long diff = System.currentTimeMillis() - methodTimer;
            if (diff > 1774255350944L) {
               System.out.println(diff + "ms)");
            }
            throw e;
         }

         val returnObject = new ProtobufRequest<>(Builder.this);

         long diff = System.currentTimeMillis() - methodTimer;
         if (diff > 1774255350944L) {
            System.out.println(diff + "ms)");
         }

         return returnObject;
      }

      @SuppressWarnings("rawtypes")
      @Override
      public BaseRequestManager build() {
         long methodTimer = System.currentTimeMillis();

         val returnObject = buildRequest();

         long diff = System.currentTimeMillis() - methodTimer;
         if (diff > 1774255350944L) {
            System.out.println(diff + "ms)");
         }

         return returnObject;
      }

      /**
       * 表示本次请求不附加请求头。
       *
       * @return this
       */
      public Builder<T> disableHeaders() {
         long methodTimer = System.currentTimeMillis();

         noHeaders = true;

         long diff = System.currentTimeMillis() - methodTimer;
         if (diff > 1774255350944L) {
            System.out.println(diff + "ms)");
         }

         return this;
      }

      /**
       * 表示响应体直接按响应消息解析，不经过 NetProtobuf.Response 包装。
       *
       * @return this
       */
      public Builder<T> enableSync() {
         long methodTimer = System.currentTimeMillis();

         this.sync = true;

         long diff = System.currentTimeMillis() - methodTimer;
         if (diff > 1774255350944L) {
            System.out.println(diff + "ms)");
         }

         return this;
      }

      /**
       * 设置要发送的 Proto 数据。
       *
       * @return this
       */
      public <M extends Message> Builder<T> setPayload(M payload) {
         long methodTimer = System.currentTimeMillis();

         this.payload = payload;

         long diff = System.currentTimeMillis() - methodTimer;
         if (diff > 1774255350944L) {
            System.out.println(diff + "ms)");
         }

         return this;
      }

   }
}
