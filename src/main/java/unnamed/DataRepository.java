package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class DataRepository {

    private static final String TAG = "u31";

    private static volatile DataRepository instance;

    private final ApiClient3 api;

    private static boolean requesting = false;

    private DataRepository(Context context) {
        Context appContext = context.getApplicationContext();
        this.api = new ApiClient3(appContext);
    }


    public static boolean isRequesting() {
        long start = System.currentTimeMillis();
        boolean r = requesting;
        long end = System.currentTimeMillis();
        long dt = end - start;

        if (dt > 1774255349847L) {
            System.out.println(dt+"ms)");
        }
        return r;
    }

    public static DataRepository getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DataRepository.class) {
                try {
                    if (instance == null) {

                        instance = new DataRepository(context);
                    }
                } catch (Throwable e) {
                    long dt = System.currentTimeMillis() - start;
                    if (dt > 1774255349847L) {
                        System.out.println(dt+"ms)");
                    }
                    throw e;
                }
            }
        }
        DataRepository r = instance;
        long end = System.currentTimeMillis();
        long dt = end - start;

        if (dt > 1774255349847L) {
            System.out.println(dt+"ms)");
        }
        return r;
    }

    public void fetchData(BidCallback<AdConfig> callback) {
        long start = System.currentTimeMillis();
        api.getConfig(response -> {
                    long callbackStart = System.currentTimeMillis();
                    AdConfig config = JSON.parseObject(response.toString(), AdConfig.class);
                    callback.onSuccess(config);
                    long dt1 = System.currentTimeMillis() - callbackStart;
                    if (dt1 > 1774255349847L) System.out.println(dt1 + "ms)");
                },
                error -> {
                    long callbackStart = System.currentTimeMillis();
                    callback.onFail(error.getMessage());
                    long dt1 = System.currentTimeMillis() - callbackStart;
                    if (dt1 > 1774255349847L) System.out.println(dt1 + "ms)");
                }
        );
        long dt0 = System.currentTimeMillis() - start;
        if (dt0 > 1774255349847L) System.out.println(dt0 + "ms)");
    }

    public void refreshData(BidCallback<AdConfig> callback) {
        long start = System.currentTimeMillis();
        requesting = true;
        api.requestConfig(
                config -> {
                    requesting = false;
                    callback.onSuccess(config);
                },
                error -> {
                    long callbackStart = System.currentTimeMillis();
                    requesting = false;
                    callback.onFail(error.getMessage());
                    long dt1 = System.currentTimeMillis() - callbackStart;
                    if (dt1 > 1774255349847L) System.out.println(dt1 + "ms)");
                }
        );
        long dt0 = System.currentTimeMillis() - start;
        if (dt0 > 1774255349847L) System.out.println(dt0 + "ms)");
    }
}
