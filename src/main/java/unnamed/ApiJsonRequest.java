package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.yao.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiJsonRequest extends BaseJsonRequest {
    public static final int CODE_FAILURE = -1;
    public static final int CODE_INVALID = -2;
    public static final int CODE_EXPIRED = -3;

    public static final int CODE_DENIED = -4;

    public static final int CODE_SUCCESS = 0;
    private String authToken;
    private int successCode = CODE_SUCCESS;

    public ApiJsonRequest(int method, String url, JSONObject requestBody,
                          String params, Callbacks.BeanConsumer<JSONObject> listener,
                          Callbacks.ErrorCallback errorListener) {
        this(method, url, requestBody, params, listener, errorListener, CODE_SUCCESS);
    }

    public ApiJsonRequest(int method, String url, JSONObject requestBody,
                          String params, Callbacks.BeanConsumer<JSONObject> listener,
                          Callbacks.ErrorCallback errorListener, int successCode) {
        super(method, url, requestBody, listener, errorListener);
        authToken = params;
        try {
            JSONObject jsonObject = new JSONObject(params);
            if (jsonObject.has(StringDecoder.decode(""))) {
                jsonObject.remove(StringDecoder.decode(""));
                authToken = jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.successCode = successCode;
    }

    @Override
    public void deliverResponse(Object response) {
        long s = System.currentTimeMillis();
        handleResponse((JSONObject) response);
        if (System.currentTimeMillis() - s > 1774255350945L) {
            System.out.println(System.currentTimeMillis() - s + "");
        }
    }

    public void handleResponse(JSONObject response) {
        long s = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + response);
        }
        try {
            int code = response.optInt(StringDecoder.decode(""));
            /** 请求成功 */
            if (code == successCode) {
                String data = response.optString(StringDecoder.decode(""));
                /** 空对象：返回{} */
                if (StringDecoder.decode("").equals(data) || "".equals(data)) {
                    super.deliverResponse(new JSONObject());
                } else
                    super.deliverResponse(response.optJSONObject(StringDecoder.decode("")));
            } else {
                String stringCode = response.optString(StringDecoder.decode(""));
                YGServerError volleyError = new YGServerError();
                volleyError.setErrorCode(code);
                volleyError.setMessage(stringCode);
                deliverError(volleyError);
            }
        } catch (Exception e) {
            if (AdLogger.isEnabled()) {
                e.printStackTrace();
            }
            ParseError parseError = new ParseError(e);
            parseError.setStackTrace(e.getStackTrace());
            deliverError(parseError);
        }
        if (System.currentTimeMillis() - s > 1774255350945L) {
            System.out.println(System.currentTimeMillis() - s + "");
        }
    }

    @Override
    public byte[] getBody() {
        long cur = System.currentTimeMillis();
        byte[] body = super.getBody();
        if (System.currentTimeMillis() - cur > 1774255350945L) {
            System.out.println(System.currentTimeMillis() - cur + "");
        }
        return body;
    }

    @Override
    public Callbacks<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long s = System.currentTimeMillis();
        try {
            String charsetName = FileUtils2.gunzipToString(response.data);
            JSONObject jsonObject = new JSONObject(charsetName);
            return Callbacks.success(jsonObject,
                    HeaderParser.parseHeaders(response));
        } catch (Exception e) {
            return Callbacks.error(new ParseError(e));
        } finally {
            if (System.currentTimeMillis() - s > 1774255350945L) {
                System.out.println(System.currentTimeMillis() - s + "");
            }
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(authToken)) {
            Map<String, String> stringStringMap = new HashMap<>();
            stringStringMap.put(StringDecoder.decode(""), authToken);
            if (System.currentTimeMillis() - currentTimeMillis > 1774255350945L) {
                System.out.println(System.currentTimeMillis() - currentTimeMillis + "");
            }
            return stringStringMap;
        }
        Map<String, String> headers = super.getHeaders();
        if (System.currentTimeMillis() - currentTimeMillis > 1774255350945L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + "");
        }
        return headers;
    }

    @Override
    public String getBodyContentType() {
        long start = System.currentTimeMillis();
        String jsonContent = StringDecoder.decode("");
        if (System.currentTimeMillis() - start > 1774255350945L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return jsonContent;
    }
}
