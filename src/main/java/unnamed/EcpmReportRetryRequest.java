package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class EcpmReportRetryRequest extends BaseConfig {
    private static final String TAG =  StringDecoder.decode("");

    public EcpmReportRetryRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String result =  StringDecoder.decode("");
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1774255349191L) {
            System.out.println(totalTime + "");
        }
        return result;
    }

    public void sendRequest(Callbacks.BeanConsumer<JSONObject> listener, Callbacks.ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildFullUrl( StringDecoder.decode(""));
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            ((OkHttpJsonRequest) RequestFactory.newBuilder(AppCore.getApplication()).setUrl(url).setBody(jsonObject).setListener(listener).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new RetryPolicy(30000, 1, 1.0f)).build()).send();
        } catch (Exception e) {
            AdLogger.logError(TAG, e);
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1774255349191L) {
            System.out.println(totalTime + "");
        }
    }

    @Override
    public String getRequestTag() {
        long startTime = System.currentTimeMillis();
        String tag = DeviceReportParams.getRegionName();
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1774255349191L) {
            System.out.println(totalTime + "");
        }
        return tag;

    }

}
