package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EcpmReportRequest extends BaseConfig {
    private final String emptyText =  StringDecoder.decode("");

    public EcpmReportRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode("");

        long timeDiff = System.currentTimeMillis() - startTime;
        if (timeDiff > 1774255349842L) {
            System.out.println(timeDiff + "");
        }
        return result;
    }

    public void sendRequest(Callbacks.BeanConsumer<JSONObject> listener, Callbacks.ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        String url =  buildUrl(StringDecoder.decode(""));
        ((OkHttpJsonRequest) newRequestBuilder().setUrl(url).setListener(listener).setErrorListener(errorListener).setMethod(0).build()).send();


        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1774255349842L) {
            System.out.println(totalTime + "");
        }
    }

    public void sendRetryRequest(Callbacks.BeanConsumer<JSONObject> listener, Callbacks.ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(""));
        ((OkHttpJsonRequest) newRequestBuilder().setUrl(url).setListener(listener).setErrorListener(errorListener).setMethod(1).build()).send();
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1774255349842L) {
            System.out.println(totalTime + "");
        }
    }

}
