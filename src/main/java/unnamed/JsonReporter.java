package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class JsonReporter extends BaseConfig {
    public JsonReporter(Context context) {
        super(context);
    }

    @Override
    public String getToken() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.d("");
        // Elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350148L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public void reportEvent(String eventName, Callbacks.BeanConsumer<JSONObject> onSuccess, Callbacks.ErrorCallback onError) {
        long start = System.currentTimeMillis();
        String url = this.buildUrl(StringDecoder.d(""));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.d(""), eventName);
            ((OkHttpJsonRequest) this.newRequest().url(url).jsonBody(body).onSuccess(onSuccess).onError(onError).retries(1).build()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350148L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String getEndpoint() {
        long start = System.currentTimeMillis();
        if (AppCore.getInitState() == 0) {
            String result = StringDecoder.d("");
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255350148L) {
                System.out.println(elapsed + "");
            }

            return result;
        }

        String result = StringDecoder.d("");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350148L) {
            System.out.println(elapsed + "");
        }

        return result;
    }
}
