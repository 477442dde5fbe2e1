package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkProvider extends AdRequestConfig {

    private final Set<InitCallback> pendingCallbacks = new HashSet<>();
    private final AtomicBoolean initStarted = new AtomicBoolean(false);

    public static void notifyCallbacks(AdSdkProvider provider, boolean success,
                                String message, InitCallback userCallback) {
        provider.dispatchCallbacks(success, message, userCallback);
    }

    private String buildResultJson(boolean optedOut) {
        JSONArray payload = new JSONArray();
        try {
            JSONObject entry = new JSONObject();
            entry.put(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            entry.put(StringDecoder.decode(""),
                    StringDecoder.decode(optedOut ? "" : ""));
            payload.put(entry);
        } catch (Exception error) {
            error.printStackTrace();
        }
        return payload.toString();
    }

    public static final class ConfigController extends TTCustomController {

        private Context appContext;

        private ConfigController(Context context) {
            this.appContext = context.getApplicationContext();
        }

        @Override
        public boolean alist() {
            return false;
        }

        @Override
        public String getDevOaid() {
            return AppCore.getDataStore().getOaid();
        }

        @Override
        public boolean isCanUsePhoneState() {
            return false;
        }

        @Override
        public boolean isCanUseLocation() {
            return false;
        }

        @Override
        public boolean isCanUseAndroidId() {
            return false;
        }

        @Override
        public String getAndroidId() {
            return AppCore.getFallbackChannel(AppCore.getApplication());
        }

        @Override
        public String getDevImei() {
            return DeviceInfo2.getImei(appContext);
        }
    }

    @Override
    public String getProviderName() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean isSdkAvailable() {
        return true;
    }

    @Override
    public boolean supportsAdType(int adType) {
        return adType == 2 ||
                adType == 4 ||
                adType == 6 ||
                adType == 8 ||
                adType == 12;
    }

    @Override
    public boolean supportsBannerType(int bannerType) {
        return bannerType == 2 ||
                bannerType == 5;
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        if (this.needsPermissions && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestDangerousPermissions(activity);
        }
        this.needsPermissions = false;
    }

    @Override
    public void updateConfig(boolean optedOut) {
        TTAdConfig config = new TTAdConfig.Builder()
                .data(buildResultJson(optedOut))
                .build();
        TTAdSdk.updateAdConfig(config);
        AdLogger.debug(null, getProviderName() + StringDecoder.decode("") + optedOut);
    }

    @Override
    public void initialize(Context context, AdSlotConfig slotConfig) {
        AdLogger.info(null, StringDecoder.decode(""));
        initSdk(context, slotConfig, null);
    }

    private void dispatchCallbacks(boolean success, String message, InitCallback userCallback) {
        initStarted.set(false);
        if (userCallback != null) {
            userCallback.fail(success, message);
        }
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (InitCallback cb : pendingCallbacks) {
                    cb.fail(success, message);
                }
                pendingCallbacks.clear();
            }
        }
    }

    @Override
    public void initSdk(Context context, AdSlotConfig slotConfig, InitCallback userCallback) {
        if (!initStarted.compareAndSet(false, true)) {
            // Init already running: answer at once if ready, else queue the callback
            if (userCallback != null) {
                if (isSdkReady()) {
                    userCallback.fail(true, null);
                    AdLogger.info(null, StringDecoder.decode(""));
                } else {
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(userCallback);
                    }
                    AdLogger.info(null, StringDecoder.decode(""));
                }
            }
            return;
        }

        AdLogger.info(null, StringDecoder.decode(""));

        String providerKey = StringDecoder.decode("");
        String appId = slotConfig.getAppId();
        if (TextUtils.isEmpty(appId)) {
            List<String> appIds = slotConfig.getStringList(providerKey);
            if (appIds != null && appIds.size() > 0) {
                appId = appIds.get(0);
            }
        }

        if (TextUtils.isEmpty(appId)) {
            String errorMsg = StringDecoder.decode("");
            AdLogger.error(null, errorMsg);
            dispatchCallbacks(false, errorMsg, userCallback);
            return;
        }

        TTAdConfig.Builder configBuilder = new TTAdConfig.Builder()
                .appId(appId)
                .appName(slotConfig.getAppName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(slotConfig.isDebugMode())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);

        ConfigController controller = new ConfigController(context);
        configBuilder.customController(controller);

        TTAdSdk.init(context, configBuilder.build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                markSdkReady();
                AdLogger.info(null, StringDecoder.decode(""));
                notifyCallbacks(AdSdkProvider.this, true, null, userCallback);
            }

            @Override
            public void fail(int code, String message) {
                String fullMsg = String.format(Locale.CHINA,
                        StringDecoder.decode(""), code, message);
                AdLogger.error(null, fullMsg);
                notifyCallbacks(AdSdkProvider.this, false, fullMsg, userCallback);
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestDangerousPermissions(Activity activity) {
        List<String> perms = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            perms.add(StringDecoder.decode(""));
        }
        if (activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            perms.add(StringDecoder.decode(""));
        }
        if (activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            perms.add(StringDecoder.decode(""));
        }
        if (activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            perms.add(StringDecoder.decode(""));
        }
        if (perms.size() > 0) {
            String[] list = new String[perms.size()];
            perms.toArray(list);
            activity.requestPermissions(list, 1025);
        }
    }
}
