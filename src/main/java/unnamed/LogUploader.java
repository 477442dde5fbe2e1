package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class LogUploader extends BaseConfig {

    private static final String recordKey = StringDecoder.decode("");

    public LogUploader(Context context) {
        super(context);
    }


    @Override
    public String getUploadTag() {
        long start = System.currentTimeMillis();
        String ret = StringDecoder.decode("");
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1774255350211L) {
            System.out.println(cost + "");
        }
        return ret;
    }

    public void uploadJson(JSONObject info, Callbacks.BeanConsumer<JSONObject> onSuccess, Callbacks.ErrorCallback onError) {
        long start = System.currentTimeMillis();
        String key = buildKey(StringDecoder.decode(""));
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(""), info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdLogger.log(recordKey, JsonUtils2.prettyPrint(body.toString()));

        BackoffRetryPolicy policy = new BackoffRetryPolicy(15000, 1, 1.0F);
        OkHttpJsonRequest mRequest = (OkHttpJsonRequest) getClient().url(key)
                .setBody(body)
                .setRetryPolicy(policy)
                .setSuccessCallback(onSuccess)
                .setErrorCallback(onError)
                .setMode(1)
                .build();
        mRequest.execute();

        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1774255350211L) {
            System.out.println(cost + "");
        }
    }


    public void uploadEvent(String tag, JSONObject info, Callbacks.BeanConsumer<JSONObject> onSuccess, Callbacks.ErrorCallback onError) {
        long start = System.currentTimeMillis();
        String key = buildKey(StringDecoder.decode(""));
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(""), tag);
            if (info != null) {
                String encodeInfo = TextCodec.encode(info.toString());
                body.put(StringDecoder.decode(""), encodeInfo);
                body.put(StringDecoder.decode(""), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                body.put(StringDecoder.decode(""), info);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        //debug
        if (AppCore.isDebugBuild() && info != null) {
            try {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(""), tag);
                json.put(StringDecoder.decode(""), info);
                AdLogger.log(recordKey, JsonUtils2.prettyPrint(json.toString()));
            } catch (Exception ex) {

            }
        }

        BackoffRetryPolicy policy = new BackoffRetryPolicy(15000, 1, 1.0F);
        OkHttpJsonRequest mRequest = (OkHttpJsonRequest) getClient().url(key)
                .setBody(body)
                .setRetryPolicy(policy)
                .setSuccessCallback(onSuccess)
                .setErrorCallback(onError)
                .setMode(1)
                .build();
        mRequest.execute();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1774255350211L) {
            System.out.println(cost + "");
        }
    }


    public void uploadWithFlag(JSONObject data, Callbacks.BeanConsumer<JSONObject> onSuccess, Callbacks.ErrorCallback onError) {
        long start = System.currentTimeMillis();
        String key = buildKey(StringDecoder.decode(""));
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(""), true);
            body.put(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdLogger.log(recordKey, JsonUtils2.prettyPrint(body.toString()));

        BackoffRetryPolicy policy = new BackoffRetryPolicy(15000, 1, 1.0F);
        OkHttpJsonRequest mRequest = (OkHttpJsonRequest) getClient().url(key)
                .setBody(body)
                .setRetryPolicy(policy)
                .setSuccessCallback(onSuccess)
                .setErrorCallback(onError)
                .setMode(1)
                .build();
        mRequest.execute();

        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1774255350211L) {
            System.out.println(cost + "");
        }
    }


}
