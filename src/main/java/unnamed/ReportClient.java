package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportClient extends AdBidderBase {

    private static final String reportUrl = StringDecoder.decode("");
    private static final String configUrl = StringDecoder.decode("");
    private static final String statusUrl = StringDecoder.decode("");
    private static final String batchUrl = StringDecoder.decode("");

    public ReportClient(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        long startTs = System.currentTimeMillis();
        String _chainResult = StringDecoder.decode("");
        long _chainDuration = System.currentTimeMillis() - startTs;
            if (_chainDuration > 1774255350220L) {
                System.out.println(_chainDuration + "");
            }
        return _chainResult;
    }

    public void reportEvent(String adId, String posType, String eventType, String platformAppId, ApiCallbacks.ResponseListener<JSONObject> responseListener, ApiCallbacks.ErrorListener errorListener) {
        long startTs = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(""), adId);
            jSONObject.put(StringDecoder.decode(""), posType);
            jSONObject.put(StringDecoder.decode(""), eventType);
            jSONObject.put(StringDecoder.decode(""), platformAppId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((BidRequestChain) newRequest().url(sign(reportUrl))
                .args(jSONObject).result(responseListener)
                .error(errorListener).method(1)
                .build()).commit();
        long _chainDuration = System.currentTimeMillis() - startTs;
            if (_chainDuration > 1774255350220L) {
                System.out.println(_chainDuration + "");
            }
    }


    @Override
    public String sign(String str) {
        long startTs = System.currentTimeMillis();
        String _chainResult = AdRequestBuilder.buildUrl(AdRequestBuilder.currentEnvironment(), getBaseUrl(), str);
        long _chainDuration = System.currentTimeMillis() - startTs;
            if (_chainDuration > 1774255350220L) {
                System.out.println(_chainDuration + "");
            }
        return _chainResult;
    }

    public void fetchConfig(ApiCallbacks.ResponseListener<JSONObject> responseListener, ApiCallbacks.ErrorListener errorListener) {
        long startTs = System.currentTimeMillis();
        ((BidRequestChain) newRequest().url(sign(configUrl))
                .args(null).result(responseListener)
                .error(errorListener).method(1)
                .build()).commit();
        long _chainDuration = System.currentTimeMillis() - startTs;
            if (_chainDuration > 1774255350220L) {
                System.out.println(_chainDuration + "");
            }
    }

    public void fetchStatus(ApiCallbacks.ResponseListener<JSONObject> responseListener, ApiCallbacks.ErrorListener errorListener) {
        long startTs = System.currentTimeMillis();
        ((BidRequestChain) newRequest().url(sign(statusUrl))
                .args(null).result(responseListener)
                .error(errorListener).method(1)
                .build()).commit();
        long _chainDuration = System.currentTimeMillis() - startTs;
            if (_chainDuration > 1774255350220L) {
                System.out.println(_chainDuration + "");
            }
    }

    public void postMap(Map<String, String> map, ApiCallbacks.ResponseListener<JSONObject> responseListener, ApiCallbacks.ErrorListener errorListener) {
        long startTs = System.currentTimeMillis();
        JSONArray jSONArray = new JSONArray();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(StringDecoder.decode(""), entry.getKey());
                jSONObject.put(StringDecoder.decode(""), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jSONArray.put(jSONObject);
        }
        ((BidRequestChain) newRequest().url(sign(batchUrl))
                .arrayArgs(jSONArray).result(responseListener)
                .error(errorListener).method(1)
                .build()).commit();
        long _chainDuration = System.currentTimeMillis() - startTs;
            if (_chainDuration > 1774255350220L) {
                System.out.println(_chainDuration + "");
            }
    }
}
