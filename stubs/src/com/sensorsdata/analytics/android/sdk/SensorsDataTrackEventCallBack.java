// Stand-in for the Sensors Analytics SDK (com.sensorsdata.analytics.android.sdk): decides whether an
// event is kept.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public interface SensorsDataTrackEventCallBack {
    boolean onTrackEvent(String eventName, JSONObject eventProperties);
}
