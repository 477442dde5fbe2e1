package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yao.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatReporter {

    private static volatile AdStatReporter instance;
    private Context appContext;
    private EventStore store;

    private AdStatReporter(Context context) {
        appContext = context.getApplicationContext();
        store = new EventStore(context.getApplicationContext());
    }

    private void sendEvent(@NonNull JSONObject data, int eventType) {

        String userId = "";
        switch (eventType) {
            case 0:
                userId = StringDecoder.decode("");
                break;
            case 1:
                userId = StringDecoder.decode("");
                break;
            case 3:
                userId = StringDecoder.decode("");
                break;
            case 4:
                userId = StringDecoder.decode("");
                break;
            case 5:
                userId = StringDecoder.decode("");
                break;
            case 6:
                userId = StringDecoder.decode("");
                break;
            default:
                break;
        }

        if (TextUtils.isEmpty(userId)) {
            return;
        }

        // flatten the nested extra object into the top level of the payload
        JSONObject extras = data.optJSONObject(StringDecoder.decode(""));
        if (extras != null) {
            data.remove(StringDecoder.decode(""));
            try {
                Iterator<String> keys = extras.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    data.put(key, extras.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        AdReporterHolder.getInstance().report(appContext, userId, data);
    }

    private void buildAndSend(String reason, String eventInfo,
                              String channel, int platform,
                              int eventType, AdIdHolder adIdHolder,
                              Map<String, Object> payloadExtra,
                              Map<String, Object> userExtra) {

        JSONObject payload = new JSONObject();
        try {
            int reasonInt = -1;
            try {
                reasonInt = Integer.parseInt(reason);
            } catch (Exception ignored) {
            }

            payload.put(StringDecoder.decode(""), reasonInt);
            payload.put(StringDecoder.decode(""), eventInfo);
            payload.put(StringDecoder.decode(""), eventType);
            payload.put(StringDecoder.decode(""), channel);
            payload.put(StringDecoder.decode(""), platform > 0 ? String.valueOf(platform) : "");

            String tag = TextUtils.equals(eventInfo, StringDecoder.decode("")) ?
                    "xLKq1qOe3YqK06an" : "fnZ71I6J3aK/";
            payload.put(StringDecoder.decode(""), StringDecoder.decode(tag));


            if (payloadExtra != null) {
                for (Map.Entry<String, Object> entry : payloadExtra.entrySet()) {
                    payload.put(entry.getKey(), entry.getValue());
                }
            }

            Map<String, Object> extraData = userExtra != null ? userExtra : new HashMap<String, Object>();
            UserService userService = ServiceLocator.getService(UserService.class);
            UserInfo userInfo = userService.getUserInfo();
            String city = userInfo == null ? null : userInfo.getCurrentCity();
            extraData.put(StringDecoder.decode(""), city);
            JSONObject extraJson = new JSONObject(extraData);
            payload.put(StringDecoder.decode(""), extraJson);


            AdConfigService configService = ServiceLocator.getService(AdConfigService.class);
            int withdrawalId = configService.getWithdrawalId(appContext);
            if (withdrawalId > 0) {
                payload.put(StringDecoder.decode(""), withdrawalId);
            }

            int dailyLimit = configService.getDailyLimit(appContext);
            if (dailyLimit > 0) {
                payload.put(StringDecoder.decode(""), dailyLimit);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendEvent(payload, eventType);
    }


    private void reportInternal(String reason, String eventInfo,
                                String channel, int platform,
                                int eventType, AdIdHolder adIdHolder,
                                Map<String, Object> payloadExtra) {
        buildAndSend(reason, eventInfo, channel, platform, eventType, adIdHolder, payloadExtra, null);
    }


    /** EventReporter's form: one ad event (type, impression, ad, integration, network), sent as type 0. */
    public void reportAdEvent(int adType, String impId, String adId, String integrationType, String adNetwork) {
        JSONObject data = new JSONObject();
        try {
            data.put("adType", adType);
            data.put("impId", impId);
            data.put("adId", adId);
            data.put("integrationType", integrationType);
            data.put("adNetwork", adNetwork);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(data, 0);
    }

    public static AdStatReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (AdStatReporter.class) {
                if (instance == null) {
                    instance = new AdStatReporter(context);
                }
            }
        }
        return instance;
    }

    public void reportWithSource(AdIdHolder from, String reason, String eventInfo,
                                 int platform, Map<String, Object> extra) {
        reportInternal(from.getAdId(), reason, eventInfo, platform, 1, from, extra);
    }

    public void reportRequest(String reason, String placement,
                              String eventInfo, int platform,
                              Map<String, Object> extra) {
        reportInternal(reason, placement, eventInfo, platform, 2, null, extra);
    }

    public void reportEvent(String reason, String placement,
                            String eventInfo, int platform,
                            Map<String, Object> extra) {
        reportInternal(reason, placement, eventInfo, platform, 4, null, extra);
    }

    public void reportSourceClick(AdIdHolder from, String reason, String eventInfo,
                                  int platform, Map<String, Object> extra) {
        reportInternal(from.getAdId(), reason, eventInfo, platform, 0, from, extra);
    }

    public void reportLog(String reason, String placement,
                          String eventInfo, int platform,
                          Map<String, Object> extra) {
        reportInternal(reason, placement, eventInfo, platform, 3, null, extra);
    }

    public void reportExtended(AdIdHolder from, String reason, String eventInfo,
                               int platform, Map<String, Object> extra, Map<String, Object> userExtra) {
        buildAndSend(from.getAdId(), reason, eventInfo, platform, 6, from, extra, userExtra);
    }

    public void reportWithExtras(AdIdHolder from, String reason, String eventInfo,
                                 int platform, Map<String, Object> extra, Map<String, Object> userExtra) {
        buildAndSend(from.getAdId(), reason, eventInfo, platform, 0, from, extra, userExtra);
    }

    public void reportSimple(String reason, String eventInfo,
                             int platform, Map<String, Object> extra) {
        reportInternal(reason, StringDecoder.decode(""), eventInfo, platform, 5, null, extra);
    }

    public void reportWithExtrasAndType(AdIdHolder from, String reason, String placement,
                                        int platform, Map<String, Object> extra,
                                        Map<String, Object> userExtra) {
        buildAndSend(from.getAdId(), reason, placement, platform, 1, from, extra, userExtra);
    }

    public void uploadEvents(int status, String business, String triggerType, String orderId, String payload) {
        store.submit(status, business, triggerType, orderId, payload,
                response -> {
                    AdLogger.info(null, StringDecoder.decode(""));
                },
                error -> {
                    AdLogger.error(null, StringDecoder.decode("") + error.getMessage());
                });
    }
}
