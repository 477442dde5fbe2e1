// Stand-in for the Sensors Analytics SDK: keeps events in memory (with super properties and the
// distinct id) until flush(); sends nothing anywhere.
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

    private final SAConfigOptions options;
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();
    private final List<SAEventListener> listeners = new ArrayList<>();
    private final List<JSONObject> pending = new ArrayList<>();
    private SensorsDataTrackEventCallBack trackEventCallBack;
    private String distinctId;
    private boolean fragmentViewScreen;
    private boolean log;

    private SensorsDataAPI(SAConfigOptions options) {
        this.options = options;
        this.log = options != null && options.log;
    }

    public static synchronized void startWithConfigOptions(Context context, SAConfigOptions options) {
        if (instance == null) instance = new SensorsDataAPI(options);
    }

    /** Before start, a disabled instance that keeps nothing (as the SDK does). */
    public static synchronized SensorsDataAPI sharedInstance() {
        return instance != null ? instance : new SensorsDataAPI(null);
    }

    public void enableLog(boolean enable) {
        log = enable;
    }

    public void trackFragmentAppViewScreen() {
        fragmentViewScreen = true;
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
        for (SAEventListener l : listeners) l.identify();
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void registerSuperProperties(JSONObject properties) {
        copy(properties, superProperties, false);
    }

    public void profileSetOnce(JSONObject properties) {
        copy(properties, profile, true);
    }

    public void addEventListener(SAEventListener listener) {
        listeners.add(listener);
    }

    public void setTrackEventCallBack(SensorsDataTrackEventCallBack callBack) {
        trackEventCallBack = callBack;
    }

    public void trackInstallation(String eventName) {
        track(eventName, null);
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    public void track(String eventName, JSONObject properties) {
        if (options == null) return;
        JSONObject props = new JSONObject();
        copy(superProperties, props, false);
        copy(properties, props, false);
        if (trackEventCallBack != null && !trackEventCallBack.onTrackEvent(eventName, props)) return;
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.put("distinct_id", distinctId);
            event.put("properties", props);
        } catch (JSONException ignored) {
        }
        synchronized (pending) {
            pending.add(event);
        }
        for (SAEventListener l : listeners) l.trackEvent(event);
    }

    /** Events kept and not yet flushed. */
    public List<JSONObject> getPendingEvents() {
        synchronized (pending) {
            return new ArrayList<>(pending);
        }
    }

    public void flush() {
        synchronized (pending) {
            pending.clear();
        }
    }

    private static void copy(JSONObject from, JSONObject to, boolean onlyNew) {
        if (from == null) return;
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String k = it.next();
            if (onlyNew && to.has(k)) continue;
            try {
                to.put(k, from.opt(k));
            } catch (JSONException ignored) {
            }
        }
    }
}
