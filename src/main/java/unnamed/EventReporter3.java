/*
 * Runs a token request and a payment request through RequestRunner and reports each outcome to a
 * ReportSink.ReportListener. A successful token fetch stores the current elapsedRealtime as a
 * timestamp, and getRemainingTime measures a 60-second cooldown from that stamp. A successful
 * payment request submits a token to the inner-buy service, stores it for getToken and hasToken,
 * reports success, and sends a success stat event. Failures reach the listener through
 * reportFailure, and only the payment path also sends a failure stat event. One shared instance
 * comes from getInstance, and all persisted state lives in the StoreFactory store.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {
    private static final String tokenKey = StringDecoder.decode("");
    private static final String timeKey = StringDecoder.decode("");

    /**
     * The listener gets the error code and message only when the error is a YGServerError. Any
     * other VolleyError keeps the default strings, and an empty JSONObject is sent either way.
     */
    private void reportFailure(VolleyError statsErrorInfo, ReportSink.ReportListener reportListener) {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode("");
        String msg = StringDecoder.decode("");
        if (statsErrorInfo instanceof YGServerError) {
            result = String.valueOf(((YGServerError) statsErrorInfo).getErrorCode());
            msg = ((YGServerError) statsErrorInfo).getMessage();
        }

        if (reportListener != null) {
            reportListener.onReport(false, result, msg, new JSONObject());
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1774255350215L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Used on the payment path. Unlike notifyError, it also records a failed stat event after
     * notifying the listener.
     */
    private void onError(ReportSink.ReportListener reportListener, VolleyError statsErrorInfo) {
        long startTime = System.currentTimeMillis();
        reportFailure(statsErrorInfo, reportListener);
        sendStatEvent(false);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1774255350215L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * The report goes out only when an AdSwitchConfig service is registered. If building the JSON
     * throws, the report is skipped, but the debug log below still runs with whatever properties
     * were added.
     */
    private void sendStatEvent(boolean success) {
        long startTime = System.currentTimeMillis();
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""));

            String value = StringDecoder.decode(success ? "" : "");
            properties.put(StringDecoder.decode(""), value);
            
            AdSwitchConfig statsService = ServiceLocator.getService(AdSwitchConfig.class);
            if (statsService != null) {
                statsService.report(StringDecoder.decode(""), properties);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (AppCore.isDebugBuild()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + properties.toString());
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1774255350215L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Used on the token path. It tells the listener only and sends no stat event.
     */
    private void notifyError(ReportSink.ReportListener reportListener, VolleyError statsErrorInfo) {
        long startTime = System.currentTimeMillis();

        reportFailure(statsErrorInfo, reportListener);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1774255350215L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * A non-positive cooldown falls back to 60 seconds. A missing stamp (0) gives 0, and so does a
     * stamp not earlier than now, since elapsedRealtime restarts at boot. The result is rounded
     * up: with a 60 s cooldown and 12,500 ms elapsed, ceil(47.5) gives 48, while 70,000 ms elapsed
     * gives -10, which is clamped to 0.
     */
    private long getRemainingSeconds(long cooldownSeconds) {
        long startTime = System.currentTimeMillis();

        if (cooldownSeconds <= 0) {
            cooldownSeconds = 60;
        }

        long savedTime = StoreFactory.getStore(StringDecoder.decode("")).decodeLong(timeKey, 0);
        if (savedTime == 0) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1774255350215L) {
                System.out.println(costTime + "");
            }
            return 0;
        }

        long elapsedMillis = SystemClock.elapsedRealtime() - savedTime;
        if (elapsedMillis <= 0) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1774255350215L) {
                System.out.println(costTime + "");
            }
            return 0;
        }

        long result = (long) Math.ceil((cooldownSeconds * 1000.0 - elapsedMillis) / 1000.0);
        if (result < 0) result = 0;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1774255350215L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    /**
     * Success is reported and the token stored right after submit returns, without waiting for
     * either callback. This also happens when no inner-buy service is present, so the stored token
     * does not mean the submit went through.
     */
    private void startPurchase(String token, ReportSink.ReportListener reportListener, JSONObject properties) {
        long startTime = System.currentTimeMillis();

        FunctionInnerBuy statsService = AppCore.getInnerBuyService();
        if (statsService != null) {
            statsService.submit(token, new SuccessCallback() {
                @Override
                public void onSuccess(Object data) {
                    long startTime = System.currentTimeMillis();
                    handleResult((String) data);
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1774255350215L) {
                        System.out.println(costTime + "");
                    }
                }

                public void handleResult(String result) {
                    long startTime = System.currentTimeMillis();

                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1774255350215L) {
                        System.out.println(costTime + "");
                    }
                }
            }, new ErrorCallback() {
                @Override
                public void onError(ServerErrorInfo it) {
                    long startTime = System.currentTimeMillis();
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1774255350215L) {
                        System.out.println(costTime + "");
                    }
                }
            });
        }

        // getToken and hasToken read this value back.
        StoreFactory.getStore(StringDecoder.decode("")).encode(tokenKey, token);

        if (reportListener != null) {
            reportListener.onReport(true, StringDecoder.decode(""), StringDecoder.decode(""), properties);
        }
        sendStatEvent(true);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1774255350215L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Returns at once. On success it stamps the time under timeKey, which starts the cooldown
     * getRemainingSeconds measures, and then forwards the response properties to the listener.
     */
    public void fetchToken(String url, ReportSink.ReportListener reportListener) {
        long startTime = System.currentTimeMillis();

        RequestRunner requestClient = new RequestRunner(AppCore.getApplication());
        requestClient.send(url,
            properties -> {
                long startTime1 = System.currentTimeMillis();
                StoreFactory.getStore(StringDecoder.decode("")).encode(timeKey, SystemClock.elapsedRealtime());
                if (reportListener != null) {
                    reportListener.onReport(true, StringDecoder.decode(""), StringDecoder.decode(""), properties);
                }
                long costTime = System.currentTimeMillis() - startTime1;
                if (costTime > 1774255350215L) {
                    System.out.println(costTime + "");
                }
            },
            statsErrorInfo -> notifyError(reportListener, statsErrorInfo));

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1774255350215L) {
            System.out.println(costTime + "");
        }
    }

    public long getRemainingTime() {
        long startTime = System.currentTimeMillis();

        long result = getRemainingSeconds(60);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1774255350215L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    /**
     * Returns an empty string when no token has been stored.
     */
    public String getToken() {
        long startTime = System.currentTimeMillis();

        String result = StoreFactory.getStore(StringDecoder.decode("")).decodeString(tokenKey, "");

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1774255350215L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public boolean hasToken() {
        long startTime = System.currentTimeMillis();

        boolean result = !TextUtils.isEmpty(getToken());

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1774255350215L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public void requestPayment(String url, String authCode, ReportSink.ReportListener reportListener) {
        long startTime = System.currentTimeMillis();

        RequestRunner requestClient = new RequestRunner(AppCore.getApplication());
        // The URL itself is what startPurchase receives as its token and stores.
        requestClient.sendWithAuthCode(url, authCode, properties -> startPurchase(url, reportListener, properties), statsErrorInfo -> onError(reportListener, statsErrorInfo));

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1774255350215L) {
            System.out.println(costTime + "");
        }
    }

    public static final class InstanceHolder {
        /**
         * The instance is created when InstanceHolder is first initialized, and the JVM performs
         * class initialization once, so every caller gets the same object.
         */
        private static final EventReporter3 INSTANCE = new EventReporter3();

        private InstanceHolder() {
        }

        public static EventReporter3 getInstance() {
            long startTime = System.currentTimeMillis();
            EventReporter3 result = INSTANCE;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1774255350215L) {
                System.out.println(costTime + "");
            }
            return result;
        }
    }

    private EventReporter3() {
    }

    public static EventReporter3 getInstance() {
        long startTime = System.currentTimeMillis();
        EventReporter3 result = InstanceHolder.getInstance();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1774255350215L) {
            System.out.println(costTime + "");
        }
        return result;
    }
}
