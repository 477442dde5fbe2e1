package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter4 extends BaseConfig {

    private static final String ENDPOINT_OPTIONAL_EVENT = StringDecoder.decode("");
    private static final String ENDPOINT_DETAILED = StringDecoder.decode("");
    private static final String ENDPOINT_NULLABLE = StringDecoder.decode("");
    private static final String ENDPOINT_OPTIONAL = StringDecoder.decode("");
    private static final String ENDPOINT_WITH_COUNT = StringDecoder.decode("");
    private static final String ENDPOINT_EMPTY = StringDecoder.decode("");
    private static final String ENDPOINT_REQUIRED = StringDecoder.decode("");

    public EventReporter4(Context context) {
        super(context);
    }

    // 字段非空时才写入请求体
    public void postOptional(String value, Callbacks.BeanConsumer<JSONObject> listener,
                             Callbacks.ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        String url = resolveEndpoint(ENDPOINT_OPTIONAL);
        JSONObject body = new JSONObject();
        try {
            if (!TextUtils.isEmpty(value)) {
                body.put(StringDecoder.decode(""), value);
            }
        } catch (JSONException e) {
        }
        OkHttpJsonRequest<JSONObject> request = (OkHttpJsonRequest<JSONObject>) RequestFactory
                .createRequest(HTTP_METHOD).setUrl(url).setBody(body).setListener(listener)
                .setErrorListener(errorListener).setRetryCount(1).build();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349194L) {
            System.out.println(elapsed + "");
        }
    }

    // 覆盖父类 getTag()
    @Override
    public String getTag() {
        long startTime = System.currentTimeMillis();
        String tag = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349194L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    // 必填String字段
    public void postRequired(String value, Callbacks.BeanConsumer<JSONObject> listener,
                             Callbacks.ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        String url = resolveEndpoint(ENDPOINT_REQUIRED);
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(""), value);
        } catch (JSONException e) {
        }
        OkHttpJsonRequest<JSONObject> request = (OkHttpJsonRequest<JSONObject>) RequestFactory
                .createRequest(HTTP_METHOD).setUrl(url).setBody(body).setListener(listener)
                .setErrorListener(errorListener).setRetryCount(1).build();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349194L) {
            System.out.println(elapsed + "");
        }
    }

    // 可选String + 必填String + 两个int + 可选String字段
    public void postDetailed(String tag, String activity, int category, int sourceId,
                             String description, Callbacks.BeanConsumer<JSONObject> listener,
                             Callbacks.ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        String url = resolveEndpoint(ENDPOINT_DETAILED);
        JSONObject body = new JSONObject();
        try {
            if (!TextUtils.isEmpty(tag)) {
                body.put(StringDecoder.decode(""), tag);
            }
            body.put(StringDecoder.decode(""), activity);
            body.put(StringDecoder.decode(""), category);
            body.put(StringDecoder.decode(""), sourceId);
            if (!TextUtils.isEmpty(description)) {
                body.put(StringDecoder.decode(""), description);
            }
        } catch (JSONException e) {
        }
        OkHttpJsonRequest<JSONObject> request = (OkHttpJsonRequest<JSONObject>) RequestFactory
                .createRequest(HTTP_METHOD).setUrl(url).setBody(body).setListener(listener)
                .setErrorListener(errorListener).setRetryCount(1).build();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349194L) {
            System.out.println(elapsed + "");
        }
    }

    // 值为空时请求体为 null
    public void postNullable(String value, Callbacks.BeanConsumer<JSONObject> listener,
                             Callbacks.ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        String url = resolveEndpoint(ENDPOINT_NULLABLE);
        JSONObject body = null;
        if (!TextUtils.isEmpty(value)) {
            body = new JSONObject();
            try {
                body.put(StringDecoder.decode(""), value);
            } catch (JSONException e) {
            }
        }
        OkHttpJsonRequest<JSONObject> request = (OkHttpJsonRequest<JSONObject>) RequestFactory
                .createRequest(HTTP_METHOD).setUrl(url).setBody(body).setListener(listener)
                .setErrorListener(errorListener).setRetryCount(1).build();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349194L) {
            System.out.println(elapsed + "");
        }
    }

    // 可选String + String/int 字段，另附固定值 1
    public void postWithCount(String tag, String activity, int category,
                              Callbacks.BeanConsumer<JSONObject> listener, Callbacks.ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        String url = resolveEndpoint(ENDPOINT_WITH_COUNT);
        JSONObject body = new JSONObject();
        try {
            if (!TextUtils.isEmpty(tag)) {
                body.put(StringDecoder.decode(""), tag);
            }
            body.put(StringDecoder.decode(""), activity);
            body.put(StringDecoder.decode(""), category);
            body.put(StringDecoder.decode(""), 1);
        } catch (JSONException e) {
        }
        OkHttpJsonRequest<JSONObject> request = (OkHttpJsonRequest<JSONObject>) RequestFactory
                .createRequest(HTTP_METHOD).setUrl(url).setBody(body).setListener(listener)
                .setErrorListener(errorListener).setRetryCount(1).build();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349194L) {
            System.out.println(elapsed + "");
        }
    }

    // 覆盖父类 getRegionName()
    @Override
    public String getRegionName() {
        long startTime = System.currentTimeMillis();
        String result = DeviceReportParams.getRegionName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349194L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    // 空请求体
    public void postEmpty(Callbacks.BeanConsumer<JSONObject> listener,
                          Callbacks.ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        String url = resolveEndpoint(ENDPOINT_EMPTY);
        JSONObject body = new JSONObject();
        OkHttpJsonRequest<JSONObject> request = (OkHttpJsonRequest<JSONObject>) RequestFactory
                .createRequest(HTTP_METHOD).setUrl(url).setBody(body).setListener(listener)
                .setErrorListener(errorListener).setRetryCount(1).build();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349194L) {
            System.out.println(elapsed + "");
        }
    }

    // 值为空时请求体为 null
    public void postOptionalEvent(String value, Callbacks.BeanConsumer<JSONObject> listener,
                                  Callbacks.ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        String url = resolveEndpoint(ENDPOINT_OPTIONAL_EVENT);
        JSONObject body = null;
        if (!TextUtils.isEmpty(value)) {
            body = new JSONObject();
            try {
                body.put(StringDecoder.decode(""), value);
            } catch (JSONException e) {
            }
        }
        OkHttpJsonRequest<JSONObject> request = (OkHttpJsonRequest<JSONObject>) RequestFactory
                .createRequest(HTTP_METHOD).setUrl(url).setBody(body).setListener(listener)
                .setErrorListener(errorListener).setRetryCount(1).build();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349193L) {
            System.out.println(elapsed + "");
        }
    }
}
