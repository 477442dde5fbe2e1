package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json请求的入口类
 */
public final class JsonRequestManager extends BaseRequestManager<JsonRequestManager, JSONObject> {
   /**
    * @param builder 请求的参数
    */
   public JsonRequestManager(BaseBuilder<JsonRequestManager, JSONObject> builder) {
      super(builder);
      successCode = JsonStringRequest.SUCCESS_CODE;
   }


   private void deliverError(final String tag, final VolleyError error) {
      long start = System.currentTimeMillis();
      if (AdLogger.isDebugEnabled()) {
         AdLogger.log(StringDecoder.decode(""),
               StringDecoder.decode(""));
         AdLogger.log(StringDecoder.decode(""),
               StringDecoder.decode(""));
         AdLogger.log(StringDecoder.decode(""),
               StringDecoder.decode("") + requestTag);
         AdLogger.log(StringDecoder.decode(""),
               StringDecoder.decode("") + requestUrl);
         AdLogger.log(StringDecoder.decode(""),
               StringDecoder.decode("") + (requestParams != null ? requestParams.toString() : ""));
         AdLogger.log(StringDecoder.decode(""),
               StringDecoder.decode("") + tag);
         AdLogger.log(StringDecoder.decode(""),
               StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
         AdLogger.log(StringDecoder.decode(""),
               StringDecoder.decode(""));
      }
      if (null != errorListener) {
         errorListener.onError(error);
      }
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1774255350942L) {
         System.out.println(elapsed + "ms)");
      }
   }

   private void deliverResponse(final String tag, final JSONObject response) {
      long start = System.currentTimeMillis();
      if (AdLogger.isDebugEnabled()) {
         AdLogger.log(StringDecoder.decode(""),
               StringDecoder.decode(""));
         AdLogger.log(StringDecoder.decode(""),
               StringDecoder.decode(""));
         AdLogger.log(StringDecoder.decode(""),
               StringDecoder.decode("") + requestTag);
         AdLogger.log(StringDecoder.decode(""),
               StringDecoder.decode("") + requestUrl);
         AdLogger.log(StringDecoder.decode(""),
               StringDecoder.decode("") + (requestParams != null ? requestParams.toString() : ""));
         AdLogger.log(StringDecoder.decode(""),
               StringDecoder.decode("") + tag);
         AdLogger.log(StringDecoder.decode(""),
               StringDecoder.decode("") + (response != null ? response.toString() : ""));
         AdLogger.log(StringDecoder.decode(""),
               StringDecoder.decode(""));
      }
      if (null != successListener) {
         successListener.accept(response);
      }
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1774255350942L) {
         System.out.println(elapsed + "ms)");
      }
   }

   public static BaseBuilder<JsonRequestManager, JSONObject> createWithContext(final Context context) {
      long start = System.currentTimeMillis();
      BaseBuilder<JsonRequestManager, JSONObject> builder = new JsonRequestBuilder(context, NetworkQueues.getRequestQueue(context));
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1774255350942L) {
         System.out.println(elapsed + "ms)");
      }
      return builder;
   }

   @Override
   public Request<?> buildRequest(final String tag, final JSONObject params) {
      long start = System.currentTimeMillis();
      Callbacks.BeanConsumer<JSONObject> successListener = response -> {
         deliverResponse(tag, response);
      };
      Callbacks.ErrorCallback errorListener = error -> {
         deliverError(tag, error);
      };
      final Request<String> request = new JsonStringRequest(requestTag, requestUrl, params, tag, this.isEncrypted, successListener, errorListener, successCode);
      if (null != defaultRetryPolicy) {
         request.setRetryPolicy(defaultRetryPolicy);
      } else {
         request.setRetryPolicy(new RetryPolicy(10000, 1, 1f));
      }
      if (AdLogger.isDebugEnabled()) {
         AdLogger.log(StringDecoder.decode(""),
               StringDecoder.decode(""));
         AdLogger.log(StringDecoder.decode(""),
               StringDecoder.decode(""));
         AdLogger.log(StringDecoder.decode(""),
               StringDecoder.decode("") + requestTag);
         AdLogger.log(StringDecoder.decode(""),
               StringDecoder.decode("") + requestUrl);
         if (null != body) {
            AdLogger.log(StringDecoder.decode(""),
                  StringDecoder.decode("") + body.toString());
         } else {
            AdLogger.log(StringDecoder.decode(""),
                  StringDecoder.decode("") + (requestParams != null ? requestParams.toString() : ""));
         }
         AdLogger.log(StringDecoder.decode(""),
               StringDecoder.decode("") + tag);
         AdLogger.log(StringDecoder.decode(""),
               StringDecoder.decode(""));
      }
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1774255350942L) {
         System.out.println(elapsed + "ms)");
      }
      return request;
   }

   /**
    * 经过封装的json字符串请求
    */
   public static class JsonStringRequest extends BaseRequest {

      public static final int SUCCESS_CODE = 0;

      private int expectedCode = SUCCESS_CODE;
      private boolean isEncrypted;
      private String requestBody;

      /**
       * 将数据参数加密后作为请求体进行发送
       */
      public JsonStringRequest(int method, final String url, final JSONObject jsonRequest,
                               final String tag, boolean isEncrypted,
                               final Callbacks.BeanConsumer<JSONObject> successListener,
                               final Callbacks.ErrorCallback errorListener,
                               final int expectedCode) {
         super(method, url, Convert.encrypt(jsonRequest.toString()), new Callbacks.BeanConsumer<String>() {
            @Override
            public void accept(final String response) {
               long start = System.currentTimeMillis();
               TaskExecutor.execute(() -> {
                  long innerStart = System.currentTimeMillis();
                  JSONException jsonException = null;
                  JSONObject temp = null;
                  try {
                     temp = new JSONObject(response);
                  } catch (JSONException e) {
                     jsonException = e;
                  }
                  final JSONException je = jsonException;
                  final JSONObject jsonObject = temp;
                  TaskExecutor3.runOnMainThread(() -> {
                     long innerInnerStart = System.currentTimeMillis();
                     if (je != null && errorListener != null) {
                        VolleyError invalidError = new VolleyError(je);
                        errorListener.onError(invalidError);
                     } else if (successListener != null && jsonObject != null) {
                        successListener.accept(jsonObject);
                     }
                     long innerInnerElapsed = System.currentTimeMillis() - innerInnerStart;
                     if (innerInnerElapsed > 1774255350942L) {
                        System.out.println(innerInnerElapsed + "ms)");
                     }
                  });
                  long innerElapsed = System.currentTimeMillis() - innerStart;
                  if (innerElapsed > 1774255350942L) {
                     System.out.println(innerElapsed + "ms)");
                  }
               });
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1774255350942L) {
                  System.out.println(elapsed + "ms)");
               }
            }
         }, errorListener);
         this.isEncrypted = isEncrypted;
         if (AdLogger.isDebugEnabled()) {
            AdLogger.log(StringDecoder.decode(""),
                  StringDecoder.decode("") + Convert.encrypt(jsonRequest.toString()));
         }
         this.expectedCode = expectedCode;
         this.requestBody = tag;
         try {
            final JSONObject jsonObject = new JSONObject(tag);
            if (jsonObject.has(StringDecoder.decode(""))) {
               jsonObject.remove(StringDecoder.decode(""));
               this.requestBody = jsonObject.toString();
            }
         } catch (JSONException e) {
         }
      }

      /**
       * 将服务器错误封装成错误消息返回给调用者
       */
      private void deliverServerError(final YGServerError ygServerError) {
         long start = System.currentTimeMillis();
         deliverError(ygServerError);
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1774255350942L) {
            System.out.println(elapsed + "ms)");
         }
      }

      /**
       * 将消息返回给调用者
       */
      private void deliverMessage(final String message) {
         long start = System.currentTimeMillis();
         if (message != null && !StringDecoder.decode("").equals(message) && !"".equals(message)) {
            super.deliverResponse(message);
         } else {
            super.deliverResponse(StringDecoder.decode(""));
         }
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1774255350942L) {
            System.out.println(elapsed + "ms)");
         }
      }

      /**
       * 解析请求到的数据
       */
      private void parseResponse(final String responseString) {
         long start = System.currentTimeMillis();
         try {
            final JSONObject response = new JSONObject(responseString);
            final int code = response.optInt(StringDecoder.decode(""));
            if (code == this.expectedCode) {
               final String message = response.optString(StringDecoder.decode(""));
               TaskExecutor3.runOnMainThread(() -> {
                  deliverMessage(message);
               });
            } else {
               final String msg = response.optString(StringDecoder.decode(""));
               final YGServerError ygServerError = new YGServerError();
               ygServerError.setErrorCode(code);
               ygServerError.setMessage(msg);
               TaskExecutor3.runOnMainThread(() -> {
                  deliverServerError(ygServerError);
               });
            }

         } catch (final Exception e) {
            if (AdLogger.isDebugEnabled()) {
               e.printStackTrace();
            }
            TaskExecutor3.runOnMainThread(() -> {
               deliverParseError(e);
            });
         }
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1774255350942L) {
            System.out.println(elapsed + "ms)");
         }
      }

      /**
       * 将解析错误封装并返回给调用者
       */
      private void deliverParseError(final Exception e) {
         long start = System.currentTimeMillis();
         final ParseError error = new ParseError(e);
         error.setStackTrace(e.getStackTrace());
         deliverError(error);
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1774255350942L) {
            System.out.println(elapsed + "ms)");
         }
      }


      /**
       * 请求成功，将解析任务放到新的线程中操作
       *
       * @param response 请求返回的数据
       */
      @Override
      public void deliverResponse(final Object response) {
         long start = System.currentTimeMillis();
         deliverResponseString((String) response);
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1774255350942L) {
            System.out.println(elapsed + "ms)");
         }
      }

      public void deliverResponseString(final String dataAsString) {
         long start = System.currentTimeMillis();
         AdLogger.logInfo(StringDecoder.decode(""),
               StringDecoder.decode("") + dataAsString
               + StringDecoder.decode("") + this.getUrl());
         if (dataAsString == null) {
            super.deliverResponse(StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255350942L) {
               System.out.println(elapsed + "ms)");
            }
            return;
         }
         // 将解析任务放到子线程中执行
         TaskExecutor.execute(() -> {
            parseResponse(dataAsString);
         });
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1774255350942L) {
            System.out.println(elapsed + "ms)");
         }
      }


      @Override
      public Callbacks<String> parseNetworkResponse(final NetworkResponse response) {
         long start = System.currentTimeMillis();
         try {
            String jsonString = null;
            if (this.isEncrypted) {
               jsonString = Convert.decrypt(new String(response.data));
               if (response.data.length > 0 && jsonString == null) {
                  jsonString = new String(response.data);
               }
            } else {
               jsonString = new String(response.data);
            }
            Callbacks<String> successResponse = Callbacks.success(jsonString, HeaderParser.parseCacheHeaders(response));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255350942L) {
               System.out.println(elapsed + "ms)");
            }
            return successResponse;
         } catch (final Exception e) {
            Callbacks<String> error = Callbacks.error(new ParseError(e));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255350942L) {
               System.out.println(elapsed + "ms)");
            }
            return error;
         }
      }

      /**
       * 有请求头内容时将其作为请求头发送
       */
      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
         long start = System.currentTimeMillis();
         if (!TextUtils.isEmpty(requestBody)) {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put(StringDecoder.decode(""), this.requestBody);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255350942L) {
               System.out.println(elapsed + "ms)");
            }
            return headers;
         }
         Map<String, String> stringStringMap = super.getHeaders();
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1774255350942L) {
            System.out.println(elapsed + "ms)");
         }
         return stringStringMap;
      }

      @Override
      public String getBodyContentType() {
         long start = System.currentTimeMillis();
         String contentType = StringDecoder.decode("");
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1774255350942L) {
            System.out.println(elapsed + "ms)");
         }
         return contentType;
      }
   }

   public static class JsonRequestBuilder extends BaseBuilder {
      public JsonRequestBuilder(Context context, RequestQueue requestQueue) {
         super(context, requestQueue);
      }

      @Override
      public BaseRequestManager build() {
         long start = System.currentTimeMillis();
         JsonRequestManager jsonRequestManager = this.buildManager();
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1774255350942L) {
            System.out.println(elapsed + "ms)");
         }
         return jsonRequestManager;
      }

      public JsonRequestManager buildManager() {
         long start = System.currentTimeMillis();
         if (null == params) {
            params = new JSONObject();
         }
         if (null == body) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255350942L) {
               System.out.println(elapsed + "ms)");
            }
            throw illegalArgumentException;
         }
         JsonRequestManager jsonRequestManager = new JsonRequestManager(this);
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1774255350942L) {
            System.out.println(elapsed + "ms)");
         }
         return jsonRequestManager;
      }
   }
}
