// Stand-in for the Sensors Analytics SDK (com.sensorsdata.analytics.android.sdk): events are queued in
// memory with the super properties and the distinct id; flush() hands the queue over (there is no
// analytics server here, so it is dropped).
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SensorsDataAPI {
    private static SensorsDataAPI instance;

    private final List<JSONObject> queue = new ArrayList<>();
    private final List<SAEventListener> listeners = new ArrayList<>();
    private final JSONObject superProperties = new JSONObject();
    private SensorsDataTrackEventCallBack trackEventCallBack;
    private String distinctId = "";
    private boolean log;

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        instance = new SensorsDataAPI();
        instance.log = options.log;
    }

    /** The started instance; before start, one that records nothing. */
    public static SensorsDataAPI sharedInstance() {
        return instance != null ? instance : new SensorsDataAPI();
    }

    public void enableLog(boolean enable) {
        log = enable;
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
        for (SAEventListener l : listeners) l.identify();
    }

    public void registerSuperProperties(JSONObject properties) {
        try {
            for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
                String k = it.next();
                superProperties.put(k, properties.get(k));
            }
        } catch (JSONException ignored) {
        }
    }

    public void setTrackEventCallBack(SensorsDataTrackEventCallBack callBack) {
        trackEventCallBack = callBack;
    }

    public void addEventListener(SAEventListener listener) {
        listeners.add(listener);
    }

    public void profileSetOnce(JSONObject properties) {
        enqueue("profile_set_once", properties);
    }

    public void trackInstallation(String eventName) {
        enqueue(eventName, new JSONObject());
    }

    public void trackFragmentAppViewScreen() {
    }

    public void flush() {
        queue.clear();
    }

    private void enqueue(String event, JSONObject properties) {
        if (this != instance) return;
        if (trackEventCallBack != null && !trackEventCallBack.onTrackEvent(event, properties)) return;
        try {
            JSONObject e = new JSONObject();
            e.put("event", event);
            e.put("distinct_id", distinctId);
            e.put("properties", properties);
            for (Iterator<String> it = superProperties.keys(); it.hasNext(); ) {
                String k = it.next();
                if (!properties.has(k)) properties.put(k, superProperties.get(k));
            }
            queue.add(e);
            for (SAEventListener l : listeners) l.trackEvent(e);
        } catch (JSONException ignored) {
        }
    }
}
