package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class AppEnvironment extends BaseApplication implements AdSwitchConfig {

    private String joinItems(java.util.List<?> items) {
        long startTime = System.currentTimeMillis();
StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        if (items != null && items.size() > 0) {
            for (Object item : items) {
                sb.append(item).append(StringDecoder.decode(""));
            }
        }
        sb.append(StringDecoder.decode(""));
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return sb.toString();
    }

    @Override
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
String deviceId = AppCore.getFallbackChannel(AppCore.getApplication());
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return deviceId;
    }

    @Override
    public int getSDKVersionCode() {
        long startTime = System.currentTimeMillis();
long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return 31003;
    }

    @Override
    public boolean isDebug() {
        long startTime = System.currentTimeMillis();
boolean debug = AppCore.isDebugBuild();
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return debug;
    }

    @Override
    public void init(Application app) {
        long startTime = System.currentTimeMillis();
super.init(app);
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}}

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
boolean enabled = ConfigManager.getInstance().isEnabled();
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return enabled;
    }

    @Override
    public boolean isAllowed() {
        long startTime = System.currentTimeMillis();
boolean allowed = AppCore.isFeatureEnabled();
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return allowed;
    }

    @Override
    public String getToken() {
        long startTime = System.currentTimeMillis();
String token = AppCore.getAppConfig() != null ? AppCore.getAppConfig().getToken() : null;
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return token;
    }

    @Override
    public void reportJsonEvent(JSONObject data) {
        long startTime = System.currentTimeMillis();
EventData eu = new EventData();
        eu.type = StringDecoder.decode("");
        String category = data.optString(StringDecoder.decode(""));
        String action = data.optString(StringDecoder.decode(""));
        eu.category = category;
        eu.action = action;
        DataReporter.reportJsonEvent(eu);
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}}

    @Override
    public void handleEvent(String pkg, JSONObject data) {
        long startTime = System.currentTimeMillis();
DataReporter.sendJson(pkg, data);
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}}

    @Override
    public boolean isSessionValid() {
        long startTime = System.currentTimeMillis();
boolean valid = AppCore.getAppConfig().isSessionValid();
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return valid;
    }

    @Override
    public String getSessionKey() {
        long startTime = System.currentTimeMillis();
String sessionKey = AppCore.getDataStore().getSessionKey();
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return sessionKey;
    }

    @Override
    public String getAppKey() {
        long startTime = System.currentTimeMillis();
String appKey = AppCore.getAppConfig().getAppKey();
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return appKey;
    }

    @Override
    public boolean isUnset() {
        long startTime = System.currentTimeMillis();
boolean unset = AppCore.getAppConfig() == null;
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return unset;
    }

    @Override
    public boolean isTestMode() {
        long startTime = System.currentTimeMillis();
boolean testMode = AppCore.isTestMode();
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return testMode;
    }

    @Override
    public String getChannel() {
        long startTime = System.currentTimeMillis();
String channel = AppCore.getDataStore().getChannel();
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return channel;
    }

    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
boolean supported = AppCore.isSdkReady();
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return supported;
    }

    @Override
    public int getPlatformCode() {
        long startTime = System.currentTimeMillis();
int platformCode = AppCore.getInitState();
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return platformCode;
    }

    @Override
    public String getRegion() {
        long startTime = System.currentTimeMillis();
String region = AppCore.getAppConfig() != null ? AppCore.getAppConfig().getRegion() : null;
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return region;
    }

    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
String secretKey = StringDecoder.decode("");
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return secretKey;
    }

    @Override
    public String getVersionName() {
        long startTime = System.currentTimeMillis();
String versionName = AppCore.getAppKey();
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return versionName;
    }

    @Override
    public boolean isAuthorized() {
        long startTime = System.currentTimeMillis();
AdConfig cfg = AdConfigCache.loadAdConfig();
        if (cfg == null) {
            AdLogger.log(null, StringDecoder.decode(
                    ""
                    + ""
                    + ""
            ));
        } else {
            String adType = cfg.status == 1 ?
                    StringDecoder.decode("") :
                    StringDecoder.decode("");
            AdLogger.log(null, StringDecoder.decode(
                    ""
                    + ""
            ) + adType);
        }
        boolean authorized = cfg != null && cfg.status == 1;
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return authorized;
    }

    @Override
    public String getAppName() {
        long startTime = System.currentTimeMillis();
String appName = AppCore.getDeviceCode();
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return appName;
    }

    @Override
    public String getAppId() {
        long startTime = System.currentTimeMillis();
String appId = AppCore.getAppId();
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return appId;
    }

    @Override
    public int getVersionCode() {
        long startTime = System.currentTimeMillis();
int versionCode = AppCore.getAppConfig().getVersionCode();
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return versionCode;
    }

    @Override
    public JSONObject getConfigJson() {
        long startTime = System.currentTimeMillis();
JSONObject configJson = AppCore.buildDeviceInfo();
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return configJson;
    }

    @Override
    public List<String> getTags() {
        long startTime = System.currentTimeMillis();
        List<String> result = null;
AdConfig cfg = AdConfigCache.getAdConfig();
        if (cfg == null) {
            AdLogger.log(null, StringDecoder.decode(
                    ""
                    + ""
                    + ""
            ));
        } else {
            result = cfg.tags;
            if (result != null && result.size() > 0) {
                AdLogger.log(null,
                        StringDecoder.decode("")
                                + joinItems(result));
            }
        }
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return result;
    }

    @Override
    public String getCountry() {
        long startTime = System.currentTimeMillis();
String country = AppCore.getAppConfig().getCountry();
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return country;
    }

    @Override
    public String getDefaultTag() {
        long startTime = System.currentTimeMillis();
long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return "";
    }

    @Override
    public Class<? extends Component> getEntryClass() {
        long startTime = System.currentTimeMillis();
Class<?> clazz = AppCore.getAppConfig().getEntryClass();
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return (Class<? extends Component>) clazz;
    }

    @Override
    public String getSignature() {
        long startTime = System.currentTimeMillis();
String signature = AppCore.getDataStore().getSignature();
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return signature;
    }

    @Override
    public int getVersionCodeCompat() {
        long startTime = System.currentTimeMillis();
Context ctx = AppCore.getApplication();
        int versionCode;
        // Debug builds may override the version code with a stored value
        if (this.isDebug()) {
            String cached = VersionStore.getDebugVersionCode();
            if (cached != null && Integer.parseInt(cached) > 0) {
                versionCode = Integer.parseInt(cached);
                long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return versionCode;
            }
        }
        versionCode = AppHelper.getVersionCode(ctx, ctx.getPackageName());
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return versionCode;
    }

    @Override
    public String getServerUrl() {
        long startTime = System.currentTimeMillis();
String serverUrl = AppCore.getProcessName();
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}return serverUrl;
    }

    @Override
    public void initWithContext(Context context, String channel) {
        long startTime = System.currentTimeMillis();
LogHelper.init(context, channel);
        long endTime = System.currentTimeMillis();
if (endTime - startTime > 1774255350175L) {
System.out.println((endTime - startTime) + "ms)");
}}
}
