// Stand-in for the Sensors Analytics SDK: told of each kept event and of user changes.
package com.sensorsdata.analytics.android.sdk.listener;

import org.json.JSONObject;

public interface SAEventListener {
    void trackEvent(JSONObject jsonObject);
    void login();
    void logout();
    void identify();
    void resetAnonymousId();
}
