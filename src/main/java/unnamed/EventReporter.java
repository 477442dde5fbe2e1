package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.statistics.cache.StatCacheManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {
    private static EventReporter instance;
    private EventCache eventCache;
    private Context appContext;

    public class PendingEvent {
        public String eventName;
        public JSONObject payload;
        public PendingEvent(String eventName, JSONObject payload) {
            this.eventName = eventName;
            this.payload = payload;
        }
    }
    private List<PendingEvent> pendingEvents;

    private static volatile String pendingReferrer;

    private EventReporter(Context context) {
        this.appContext = context.getApplicationContext();
        this.eventCache = new EventCache(appContext);
    }

    private UROIAdEnum.ADN parseAdNetwork(String adNetwork) {
        if (StringDecoder.decode("").equals(adNetwork)) {
            return UROIAdEnum.ADN.bytedance_pangle;
        } else if (StringDecoder.decode("").equals(adNetwork)) {
            return UROIAdEnum.ADN.gdt;
        } else if (StringDecoder.decode("").equals(adNetwork)) {
            return UROIAdEnum.ADN.baidu;
        } else {
            return UROIAdEnum.ADN.other;
        }
    }

    private void addPendingEvent(String eventName, JSONObject payload) {
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(eventName, payload));
    }

    private boolean isSameDay(long timestamp) {
        Calendar targetCal = Calendar.getInstance();
        targetCal.setTimeInMillis(timestamp);
        Calendar nowCal = Calendar.getInstance();
        return targetCal.get(Calendar.DAY_OF_YEAR) == nowCal.get(Calendar.DAY_OF_YEAR);
    }

    public static EventReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter(context);
                }
            }
        }
        return instance;
    }

    public static void setPendingReferrer(String referrer) {
        pendingReferrer = referrer;
    }

    public void warmUp() {
    }

    public void flushPendingEvents(boolean shouldDefer) {
        if (shouldDefer) {
            return;
        }
        if (pendingEvents != null) {
            for (PendingEvent pending : pendingEvents) {
                dispatchEvent(pending.eventName, pending.payload);
            }
            pendingEvents.clear();
        }
        StatCacheManager.getInstance(appContext).flush();
    }

    public void dispatchEvent(String eventName, JSONObject payload) {
        // While events are deferred they are held in memory until flushPendingEvents runs
        if (ServiceLocator.get(AdSwitchConfig.class).shouldDeferEvents()) {
            addPendingEvent(eventName, payload);
            return;
        }
        eventCache.enqueue(eventName, payload);
    }

    public void reportSdkInit() {
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(""), StringDecoder.decode(""));
            payload.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceLocator.get(AdSwitchConfig.class).reportEvent(StringDecoder.decode(""), payload);
    }

    public void reportUserId(String userId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(""), userId);
            dispatchEvent(StringDecoder.decode(""), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportIdentity(String scene, String userId, String sourceParam) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(""), userId);
            if (!TextUtils.isEmpty(sourceParam)) {
                payload.put(StringDecoder.decode(""), sourceParam);
            }
            if (!TextUtils.isEmpty(scene)) {
                payload.put(StringDecoder.decode(""), scene);
            }
            dispatchEvent(StringDecoder.decode(""), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportAppStart() {
        dispatchEvent(StringDecoder.decode(""), null);
    }

    public void reportPageView(String pageName, String refPage) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(""), pageName);
            if (!TextUtils.isEmpty(refPage)) {
                payload.put(StringDecoder.decode(""), refPage);
            }
            dispatchEvent(StringDecoder.decode(""), payload);
            AdReporterHolder.getInstance().reportEvent(appContext, StringDecoder.decode(""), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportReferrerEvent(String referrerApp) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(""), referrerApp);
            if (!TextUtils.isEmpty(pendingReferrer)) {
                payload.put(StringDecoder.decode(""), pendingReferrer);
                pendingReferrer = null;
            }
            dispatchEvent(StringDecoder.decode(""), payload);
            AdReporterHolder.getInstance().reportEvent(appContext, StringDecoder.decode(""), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportAction(String action) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(""), action);
            dispatchEvent(StringDecoder.decode(""), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportTimedUrl(String baseUrl, long timestamp) {
        if (TextUtils.isEmpty(baseUrl) || timestamp <= 0) {
            AdLogger.logError(null, StringDecoder.decode(""));
            return;
        }
        if (!isSameDay(timestamp)) {
            AdLogger.logError(null, StringDecoder.decode(""));
            return;
        }

        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        builder.appendQueryParameter(StringDecoder.decode(""), StringDecoder.decode(""));
        builder.appendQueryParameter(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
        String targetUrl = builder.build().toString();
        AdLogger.logInfo(null, StringDecoder.decode("") + targetUrl);
        eventCache.reportUrl(targetUrl);
    }

    public void reportUserProperty(String key, String value) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(""), key);
            payload.put(StringDecoder.decode(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatchEvent(StringDecoder.decode(""), payload);
    }

    public void reportDuration(String pageName, long duration) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(""), pageName);
            payload.put(StringDecoder.decode(""), duration);
            dispatchEvent(StringDecoder.decode(""), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportEventWithPayload(String eventName, JSONObject payload) {
        try {
            if (payload == null) {
                payload = new JSONObject();
            }
            payload.put(StringDecoder.decode(""), eventName);
            dispatchEvent(StringDecoder.decode(""), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportKeyedEvent(String suffix, JSONObject payload) {
        try {
            if (payload == null) {
                payload = new JSONObject();
            }
            payload.put(StringDecoder.decode(""), suffix);
            dispatchEvent(StringDecoder.decode(""), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportAdLoad(String sourceType, String adUnit, String adType, int requestType, @Nullable Map<String, Object> extra) {
        AdStatReporter.getInstance(appContext).reportLog(sourceType, adUnit, adType, requestType, extra);
    }

    public void reportAdImpression(AdIdHolder adId, String sourceType, String adUnit, int requestType, @Nullable Map<String, Object> extra) {
        AdStatReporter.getInstance(appContext).reportWithSource(adId, sourceType, adUnit, requestType, extra);
    }

    public void reportAdImpressionFull(AdIdHolder adId, String sourceType, String adUnit, int requestType, @Nullable Map<String, Object> extra, Map<String, Object> trackingParams) {
        AdStatReporter.getInstance(appContext).reportWithExtrasAndType(adId, sourceType, adUnit, requestType, extra, trackingParams);
    }

    public void reportAdClick(AdIdHolder adId, String sourceType, String adUnit, int requestType, @Nullable Map<String, Object> extra) {
        AdStatReporter.getInstance(appContext).reportSourceClick(adId, sourceType, adUnit, requestType, extra);
    }

    public void reportAdWithExtras(AdIdHolder adId, String sourceType, String adUnit, int requestType, @Nullable Map<String, Object> extra, Map<String, Object> trackingParams) {
        AdStatReporter.getInstance(appContext).reportWithExtras(adId, sourceType, adUnit, requestType, extra, trackingParams);
    }

    public void reportAdDetail(int eventType, AdIdHolder adId, String sourceType, String adUnit, long duration, Map<String, Object> extra) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(""), eventType);
            payload.put(StringDecoder.decode(""), adId.getAdId());
            payload.put(StringDecoder.decode(""), sourceType);
            payload.put(StringDecoder.decode(""), adUnit);
            
            UserInfo userInfo = ServiceLocator.get(UserService.class).getUserInfo();
            String cityStr = userInfo != null ? userInfo.getCurrentCity() : null;
            payload.put(StringDecoder.decode(""), cityStr);

            if (duration > 0) {
                payload.put(StringDecoder.decode(""), duration);
            }

            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    payload.put(entry.getKey(), entry.getValue());
                }
            }
            dispatchEvent(StringDecoder.decode(""), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportAdError(int errorCode, String adUnit, String adType, String errorMsg) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(""), errorCode);
            payload.put(StringDecoder.decode(""), adUnit);
            payload.put(StringDecoder.decode(""), adType);
            if (!TextUtils.isEmpty(errorMsg)) {
                payload.put(StringDecoder.decode(""), errorMsg);
            }
            dispatchEvent(StringDecoder.decode(""), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportMap(String eventName, Map<?, ?> properties) {
        try {
            dispatchEvent(eventName, properties == null ? null : new JSONObject(properties));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportAdEvent(int adType, String impId, String adId, String integrationType, String adNetwork) {
        AdStatReporter.getInstance(appContext).reportAdEvent(adType, impId, adId, integrationType, adNetwork);
    }

    /** AppCore's form: one log record, sent as an event named for its platform. */
    public static void logReport(String platform, String chainId, String address, String data) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("chainId", chainId);
            payload.put("address", address);
            payload.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance(AppCore.getApplication()).dispatchEvent(platform, payload);
    }

    public void saveSnapshot() {
        StatCacheManager.getInstance(appContext).saveSnapshot(new SdkInfo().createDefault());
    }

    public static String attachExtras(String url, String clickId, String clickTime) {
        try {
            JSONObject json = new JSONObject(url);
            JSONObject extras = json.optJSONObject(StringDecoder.decode(""));
            if (extras == null) {
                extras = new JSONObject();
                json.put(StringDecoder.decode(""), extras);
            }
            extras.put(StringDecoder.decode(""), clickId);
            extras.put(StringDecoder.decode(""), clickTime);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }
}
