package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.yao.guang.adcore.ad.cacheNoty.AdCacheMonitor;
import com.yao.guang.adcore.core.managers.ProcessLifecycleObserver;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.base.log.LogConfigE;
import com.yao.guang.base.services.function.FunctionInnerBuy;
import com.yao.guang.convert.Convert;
import com.yao.guang.pack.activity.LogoutTipActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 核心 API 的静态门面类。
 */
public class AppCore {

    private static final int STATE_ACTIVE = 2;
    private static AdSlotConfig appConfig;
    private static boolean initialized;
    private static String pendingToken = null;
    private static String channelId;
    private static boolean featureEnabled;
    private static PushInitCallback configHolder;
    private static Application application;
    private static DataStore dataStore = new DataStore();
    private static UserSession userSession;
    private static final int STATE_DEFAULT = 1;
    private static String processName;
    private static boolean initPending;
    private static boolean loginEventSent = false;

    private AppCore() {
        // 私有构造器，防止外部实例化。
    }

    @Nullable
    public static FunctionInnerBuy getInnerBuyService() {
        long __bgTs = System.currentTimeMillis();
        if (!initialized) {
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return null;
        }
        InnerBuyService service = ServiceLocator.getService(InnerBuyService.class);
        if (service == null) {
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return null;
        }
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
        return service;
    }

    @Deprecated
    public static void openLoginPage(Activity context) {
        long __bgTs = System.currentTimeMillis();
        if (!isInitPendingState() && !isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        LoginHelper.getInstance(context).startLogin(context);
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static PushInitCallback getConfigHolder() {
        long __bgTs = System.currentTimeMillis();
        PushInitCallback __r = configHolder; long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static DataStore putData(String value) {
        long __bgTs = System.currentTimeMillis();
        dataStore.put(value);
        DataStore __r = dataStore; long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static String getUserToken() {
        long __bgTs = System.currentTimeMillis();
        LoginService service = ServiceLocator.getService(LoginService.class);
        if (service == null) {
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return null;
        }
        String __r = service.getToken(); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static void uploadData(JSONObject json) {
        long __bgTs = System.currentTimeMillis();
        if (!isInitPendingState() && !isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        AnalyticsTracker2.getInstance().updateProfile(json);
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    private static void postLoginEvent(String token) {
        long __bgTs = System.currentTimeMillis();
        if (loginEventSent) {
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        AdLogger.w(StringDecoder.decode(""), StringDecoder.decode(""));
        EventBus.getDefault().post(new LoginEvent(token));
        loginEventSent = true;
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void setMode(int status) {
        long __bgTs = System.currentTimeMillis();
        AppCacheManager.getInstance().setMode(status);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static UserSession getUserSession() {
        long __bgTs = System.currentTimeMillis();
        UserSession __r = userSession; long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static void refreshAccount() {
        long __bgTs = System.currentTimeMillis();
        ensureInitialized();
        appConfig.getSessionHelper().refresh();
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void initApp(Application application, boolean flag) {
        long __bgTs = System.currentTimeMillis();
        initWithFlags(application, flag, true);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static int getEnvironmentCode() {
        long __bgTs = System.currentTimeMillis();
        ensureInitialized();
        int __r = appConfig.getEnvCode(); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static boolean isDebugBuild() {
        long __bgTs = System.currentTimeMillis();
        if (appConfig == null) {
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return false;
        }
        boolean __r = appConfig.isDebug(); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static void checkReady() {
        long __bgTs = System.currentTimeMillis();
        if (!appConfig.isCheckRequired()) {
            IllegalStateException __bgEx = new IllegalStateException(StringDecoder.decode(""));
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            throw __bgEx;
        }
        StoragePermissionHelper.getInstance().applyPermissionSetting(application);
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static String getFallbackText() {
        long __bgTs = System.currentTimeMillis();
        String __r = StringDecoder.decode(""); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static void clearCache() {
        long __bgTs = System.currentTimeMillis();
        AppCacheManager.getInstance().clearCache();
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static String buildSignedBody(Context context) {
        long __bgTs = System.currentTimeMillis();
        JSONObject json = AdRequestBuilder.buildDeviceInfo(context);
        try {
            long currentTime = System.currentTimeMillis();
            json.put(StringDecoder.decode(""), currentTime);
            String encryptedStr = Convert.encryptJson(json);
            json.put(StringDecoder.decode(""), encryptedStr);
            SignatureHelper.sign(json);
        } catch (JSONException e) {
        }
        String __r = json.toString(); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    @MainThread
    public static void bootstrap(Application application, AdSlotConfig config) {
        long __bgTs = System.currentTimeMillis();
        AppCore.application = application;
        LogSettings.apply(config.getLogConfigs());
        if (!isAllowedProcess(application)) {
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        AppCore.appConfig = config;
        AdLogger.setLogEnabled(config.isDebug());
        NetworkBootstrap.init(application, config.getServerUrl());
        AppCacheManager.getInstance().initCache();
        if (!SdkSwitches.Flags.isEnabled()) {
            DeviceInfo3.prefetchUserAgent(AppCore.application);
        }
        if (!initialized) {
            initPending = true;
            initCoreLibs();
        }
        AdLogUtils.setEnabled(ConfigManager.getInstance().isPrivacyAccepted());
        if (isMainProcess(AppCore.application)) {
            if (config.shouldStartBackground() && !SdkSwitches.Flags.isDefaultOn()) {
                startBackgroundTask();
            }
            refreshUserInfo();
        }
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static boolean hasUserSession() {
        long __bgTs = System.currentTimeMillis();
        boolean __r = userSession != null && !TextUtils.isEmpty(userSession.getToken()); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static void openPayPage(Activity context) {
        long __bgTs = System.currentTimeMillis();
        if (!isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        try {
            JSONObject route = new JSONObject();
            route.put(StringDecoder.decode(""), StringDecoder.decode(""));
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""),
                    AdRequestBuilder.getNetworkType() + StringDecoder.decode("") + ApkUtils.getCurrentAppName(getApplication()));
            params.put(StringDecoder.decode(""), true);
            route.put(StringDecoder.decode(""), params);
            LogHelper.openUrl(context, route.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void sendEvent(JSONObject json) {
        long __bgTs = System.currentTimeMillis();
        if (!isInitPendingState() && !isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        AnalyticsTracker2.getInstance().updateProfile(json);
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static String getAppKey() {
        long __bgTs = System.currentTimeMillis();
        if (appConfig != null) {
            String __r = appConfig.getChannel();
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return __r;
        }
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
        return "";
    }

    @MainThread
    public static void initAll(Application application, AdSlotConfig config) {
        long __bgTs = System.currentTimeMillis();
        LogSettings.apply(config.getLogConfigs());
        initApp(application, false);
        if (initialized) {
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        if (config.isDebug()) {
            String devicePlatform = config.getDeviceId();
            if (!TextUtils.isEmpty(devicePlatform)) {
                Integer.parseInt(devicePlatform);
            }
        }
        Utils.init(application);
        AppCore.application = application;
        AdLogger.setLogEnabled(config.isDebug());
        AppCore.appConfig = config;
        NetworkBootstrap.init(application, config.getServerUrl());
        ProcessGuard.check(application);
        SystemClock.currentThreadTimeMillis();
        if (!isAllowedProcess(application)) {
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        bypassHiddenApi();
        initTracker();
        AppCacheManager.getInstance().initCache();
        DeviceInfo3.prefetchUserAgent(AppCore.application);
        if (!initPending) {
            initCoreLibs();
        }
        MessageCenter.getInstance().init(AppCore.application, config);
        AdLogUtils.init(config);
        ConfigStore2.getCurrentAdData();
        ConfigProvider.getInstance().startLoading();
        ConfigProvider.getInstance().refreshIfMidnight();
        ConfigProvider.getInstance().scheduleFetch();
        StartupInit.init(AppCore.application);
        AdSourceManager.initialize(config);
        initialized = true;
        initPending = false;
        if (isMainProcess(AppCore.application)) {
            SenderFactory.getInstance(application).reportSdkInit();
            ProcessLifecycleObserver.register();
            logDeviceInfo(application);
        }
        if (config.getExpireMinutes() >= 0) {
            AdPreloader.getInstance().setExpireMinutes(config.getExpireMinutes());
        }
        flushPendingToken();
        PendingAppTracker.getInstance().start();
        if (isDebugBuild()) {
            VersionStore.init(application);
            SignatureUtil.uploadAppInfo(application);
        }
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static String signRequest(@NonNull String data) {
        long __bgTs = System.currentTimeMillis();
        String __r = Convert.signRequestBody(data); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    private static void initCoreLibs() {
        long __bgTs = System.currentTimeMillis();
        Utils.init(application);
        MMKV.initialize(application);
        if (isDebugBuild()) {
            MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
        }
        ServiceLocator.init(application);
        LogConfigE[] logConfigs = appConfig.getLogConfigs();
        if (logConfigs == null) {
            LogConfigE[] defaultConfigs = VersionStore.getDefaultLogConfigs();
            LogFilter.getInstance().excludeTags(defaultConfigs);
        } else {
            LogFilter.getInstance().excludeTags(logConfigs);
        }
        boolean isMain = isMainProcess(application);
        if (isMain) {
            ActivityTracker activityTracker = new ActivityTracker(appConfig);
            application.registerActivityLifecycleCallbacks(activityTracker);
            application.registerActivityLifecycleCallbacks(AdManager4.getLifecycleCallbacks());
            AdConfigLoader.getInstance().init(application);
        }
        SenderFactory.getInstance(application).warmUp();
        if (isMain && appConfig != null && appConfig.isTrackingEnabled()) {
            application.registerActivityLifecycleCallbacks(new SessionListener());
            DataUtils.init();
            DataUtils.start();
        }
        if (appConfig != null) {
            SdkSettings.debugEnabled = appConfig.isDebug();
        }
        DownloadManager2.init(application);
        new StartupTask().run();
        ConfigProvider.getInstance().init();
        ConfigStore2.initSession();
        ChannelHelper.setChannel(appConfig.getChannelCode());
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void refreshAds() {
        long __bgTs = System.currentTimeMillis();
        SessionManager2.getInstance().init();
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void postMessage(String channel, String tag) {
        long __bgTs = System.currentTimeMillis();
        EventBus.getDefault().post(new Event(0, new EventData(channel, tag)));
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static DataStore putStoreValue(String value) {
        long __bgTs = System.currentTimeMillis();
        dataStore.putValue(value);
        postLoginEvent(value);
        DataStore __r = dataStore; long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static void showUpgradeDialog(Activity context) {
        long __bgTs = System.currentTimeMillis();
        if (!isInitPendingState() && !isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        VersionStore.showUpgradeDialog(context);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static boolean isPrivacyAccepted() {
        long __bgTs = System.currentTimeMillis();
        boolean __r = ConfigManager.getInstance().isPrivacyAccepted(); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static void setPushEnabled(boolean flag) {
        long __bgTs = System.currentTimeMillis();
        if (appConfig == null) {
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        AdSourceManager.initialize(appConfig).setSourcesEnabled(flag);
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static long getServerTime() {
        long __bgTs = System.currentTimeMillis();
        LoginService service = ServiceLocator.getService(LoginService.class);
        if (service == null) {
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return 0;
        }
        long __r = service.getServerTime(); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static void startUpdate(Activity context) {
        long __bgTs = System.currentTimeMillis();
        ConfigManager.getInstance().showAuthPage(context);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void setUserSession(String token, long playerId) {
        long __bgTs = System.currentTimeMillis();
        userSession = new UserSession(token, playerId);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static boolean isProcessWhitelisted(String processName) {
        long __bgTs = System.currentTimeMillis();
        boolean __r = SignatureUtil.verifySignature(application, processName); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static void sendActionLog(String eventType, JSONObject extras) {
        long __bgTs = System.currentTimeMillis();
        if (!isInitPendingState() && !isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        AnalyticsTracker2.getInstance().trackEventWithData(eventType, extras);
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void setAppConfig(AdSlotConfig config) {
        long __bgTs = System.currentTimeMillis();
        appConfig = config;
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void requestData(String token, String tag, LoginService.RequestCallback callback) {
        long __bgTs = System.currentTimeMillis();
        LoginService service = ServiceLocator.getService(LoginService.class);
        if (service == null) {
            if (callback != null) {
                callback.onResult(false, StringDecoder.decode(""), StringDecoder.decode(""), new JSONObject());
            }
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        service.request(token, tag, callback);
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void clearUserData() {
        long __bgTs = System.currentTimeMillis();
        SenderFactory.getInstance(application).clearUserData();
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    private static boolean isAllowedProcess(Application application) {
        long __bgTs = System.currentTimeMillis();
        boolean isAllowed = true;
        try {
            String currentProcessName = getCurrentChannel();
            if (currentProcessName != null) {
                String processName = currentProcessName.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
                String disallowedPattern = StringDecoder.decode("");
                if (disallowedPattern.contains(processName)) {
                    isAllowed = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return isAllowed;
    }

    public static boolean isSdkReady() {
        long __bgTs = System.currentTimeMillis();
        boolean __r = getInitState() != STATE_DEFAULT; long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static Activity getTopActivity() {
        long __bgTs = System.currentTimeMillis();
        Activity __r = ActivityTracker.getTopActivity(); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static int getInitState() {
        long __bgTs = System.currentTimeMillis();
        int __r = appConfig == null ? STATE_DEFAULT : appConfig.getMode(); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static void showDialog(Activity activity, boolean flag, AuthCallback callback) {
        long __bgTs = System.currentTimeMillis();
        ServiceLocator.getService(AuthService.class).showDialog(activity, flag, callback);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static DataStore saveToStore(String value) {
        long __bgTs = System.currentTimeMillis();
        dataStore.save(value);
        DataStore __r = dataStore; long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static int getUserNum() {
        long __bgTs = System.currentTimeMillis();
        TrackerService service = ServiceLocator.getService(TrackerService.class);
        if (service != null) {
            UserInfo info = service.getUserInfo();
            if (info != null) {
                int __r = info.getMustangUserNum();
                long __bgElapsed = System.currentTimeMillis() - __bgTs;
                if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
                return __r;
            }
        }
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
        return 0;
    }

    public static String getAppSecret() {
        long __bgTs = System.currentTimeMillis();
        if (appConfig != null) {
            String __r = appConfig.getAppSecret();
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return __r;
        }
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
        return "";
    }

    public static void setUserListener(LoginCallback callback) {
        long __bgTs = System.currentTimeMillis();
        ServiceLocator.getService(TrackerService.class).setLoginListener(callback);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static boolean isFeatureEnabled() {
        long __bgTs = System.currentTimeMillis();
        boolean __r = featureEnabled; long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static JSONObject buildDeviceInfo() {
        long __bgTs = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            String uniqueId = DeviceInfo3.getUniqueId(application);
            json.put(StringDecoder.decode(""), appConfig.getChannel());
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            try {
                String encodedId = "";
                if (!TextUtils.isEmpty(uniqueId)) {
                    encodedId = TextCodec.encode(uniqueId);
                }
                json.put(StringDecoder.decode(""), encodedId);
                String convertedId = "";
                if (!TextUtils.isEmpty(uniqueId)) {
                    convertedId = Convert.encryptText(uniqueId);
                }
                json.put(StringDecoder.decode(""), convertedId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return json;
    }

    public static AnalyticsHelper getAnalyticsHelper() {
        long __bgTs = System.currentTimeMillis();
        AnalyticsHelper __r = AnalyticsHelper.getInstance(); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static void uploadEvent(JSONObject data) {
        long __bgTs = System.currentTimeMillis();
        if (!isInitPendingState() && !isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        AnalyticsTracker2.getInstance().trackWithCallback(data, null, null);
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    @Deprecated
    public static void showLogoutTip(Activity context) {
        long __bgTs = System.currentTimeMillis();
        if (!isInitPendingState() && !isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        LoginHelper.getInstance(context).confirmLogout(confirmed -> {
            long lambdaTs = System.currentTimeMillis();
            if (confirmed) {
                LogoutTipActivity.show(context);
            }
            long __lambdaElapsed = System.currentTimeMillis() - lambdaTs;
            if (__lambdaElapsed > 1774255350097L) { System.out.println(__lambdaElapsed + "ms)"); }
        });
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static BigDecimal getBalance() {
        long __bgTs = System.currentTimeMillis();
        BigDecimal __r = BalanceHelper.getInstance().getBalance(); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static boolean isMainProcess(Context context) {
        long __bgTs = System.currentTimeMillis();
        boolean __r = TextUtils.equals(getCurrentChannel(), context.getPackageName()); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static void dispatchActivity(Activity activity) {
        long __bgTs = System.currentTimeMillis();
        ensureInitialized();
        List<AdRequestConfig> sources = AdSourceManager.getInstance().getSources();
        for (int i = 0; i < sources.size(); i++) {
            sources.get(i).attachActivity(activity);
        }
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static int getSdkVersionCode() {
        long __bgTs = System.currentTimeMillis();
        int __r = 31003; long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static void openWebView(Context context, String url) {
        long __bgTs = System.currentTimeMillis();
        LogHelper.openUrl(context, url);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static boolean isNetworkAvailable() {
        long __bgTs = System.currentTimeMillis();
        boolean __r = AppCacheManager.getInstance().hasNetwork(); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static String getCurrentChannel() {
        long __bgTs = System.currentTimeMillis();
        String __r = resolveChannel(application); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static Application getApplication() {
        long __bgTs = System.currentTimeMillis();
        if (application == null) {
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return Utils.getApp();
        }
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
        return application;
    }

    public static void handleErrorCode(int code, String message) {
        long __bgTs = System.currentTimeMillis();
        if (code != 5 && code != 6 && code != 7 && code != 10 && code != 10029 && code != 10030) {
            AppCacheManager.getInstance().handleError(code, message);
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void requestInfo(String tag, LoginService.RequestCallback callback) {
        long __bgTs = System.currentTimeMillis();
        LoginService service = ServiceLocator.getService(LoginService.class);
        if (service == null) {
            if (callback != null) {
                callback.onResult(false, StringDecoder.decode(""), StringDecoder.decode(""), new JSONObject());
            }
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        service.requestInfo(tag, callback);
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static boolean isInitPendingState() {
        long __bgTs = System.currentTimeMillis();
        boolean __r = initPending; long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static void logEvent(String platform, String chainId, String address, String data) {
        long __bgTs = System.currentTimeMillis();
        EventReporter.logReport(platform, chainId, address, data);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void setAccountName(String name) {
        long __bgTs = System.currentTimeMillis();
        SenderFactory.getInstance(application).setAccountName(name);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void setOverlayEnabled(boolean flag) {
        long __bgTs = System.currentTimeMillis();
        if (!isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        OverlayManager.getInstance().setEnabled(flag);
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void hideOverlay() {
        long __bgTs = System.currentTimeMillis();
        if (!isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        OverlayManager.getInstance().hide();
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void registerAdCacheListener(@NonNull AdCacheListener listener) {
        long __bgTs = System.currentTimeMillis();
        AdCacheMonitor.addListener(listener);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static String getUserId() {
        long __bgTs = System.currentTimeMillis();
        TrackerService service = ServiceLocator.getService(TrackerService.class);
        if (service != null) {
            UserInfo info = service.getUserInfo();
            if (info != null) {
                String __r = info.getUserId();
                long __bgElapsed = System.currentTimeMillis() - __bgTs;
                if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
                return __r;
            }
        }
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
        return null;
    }

    public static void startAuth(Activity context) {
        long __bgTs = System.currentTimeMillis();
        ConfigManager.getInstance().startAuth(context);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static boolean isPremium() {
        long __bgTs = System.currentTimeMillis();
        LoginService service = ServiceLocator.getService(LoginService.class);
        if (service == null) {
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return false;
        }
        boolean __r = service.isVip(); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static long getStoredLong(String key) {
        long __bgTs = System.currentTimeMillis();
        long __r = StoragePermissionHelper.getInstance().getStoredTime(key); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    @Deprecated
    public static boolean isLoggedIn() {
        long __bgTs = System.currentTimeMillis();
        if (!isInitPendingState() && !isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return false;
        }
        boolean __r = LoginHelper.getInstance(application).checkLoggedIn(); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static boolean isCoreInitialized() {
        long __bgTs = System.currentTimeMillis();
        boolean __r = initialized; long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static void showPrivacyPolicy(Activity activity, AuthCallback callback) {
        long __bgTs = System.currentTimeMillis();
        ServiceLocator.getService(AuthService.class).showDialog(activity, true, callback);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    private static void bypassHiddenApi() {
        long __bgTs = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < 28) {
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            Constructor<?> constructor = clazz.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> vmRuntimeClass = Class.forName(StringDecoder.decode(""));
            Method getRuntimeMethod = vmRuntimeClass.getDeclaredMethod(StringDecoder.decode(""));
            getRuntimeMethod.setAccessible(true);
            Object vmRuntime = getRuntimeMethod.invoke(null);
            Field exemptionField = vmRuntimeClass.getDeclaredField(StringDecoder.decode(""));
            exemptionField.setAccessible(true);
            exemptionField.setBoolean(vmRuntime, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static AdSlotConfig getAppConfig() {
        long __bgTs = System.currentTimeMillis();
        AdSlotConfig __r = appConfig; long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    private static void flushPendingToken() {
        long __bgTs = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingToken)) {
            storePendingToken(pendingToken);
            pendingToken = null;
        }
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static String getRegionCode() {
        long __bgTs = System.currentTimeMillis();
        if (appConfig == null || appConfig.isSessionValid()) {
            String __r = StringDecoder.decode(""); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
        }
        String __r = StringDecoder.decode(""); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static void startBackgroundTask() {
        long __bgTs = System.currentTimeMillis();
        if (!appConfig.shouldStartBackground()) {
            IllegalStateException __bgEx = new IllegalStateException(StringDecoder.decode(""));
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            throw __bgEx;
        }
        AccountBootstrap.getInstance(application).init(application, new Runnable() {
            @Override
            public void run() {
                long runTs = System.currentTimeMillis();
                long __bgElapsed = System.currentTimeMillis() - runTs;
                if (__bgElapsed > 1774255350096L) { System.out.println(__bgElapsed + "ms)"); }
            }
        });
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void initPushService(PushInitCallback config) {
        long __bgTs = System.currentTimeMillis();
        configHolder = config;
        PushService pushService = ServiceLocator.getService(PushService.class);
        pushService.setConfig(config);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void dispatchCommand(int command, ResultCallback callback) {
        long __bgTs = System.currentTimeMillis();
        AppCacheManager.getInstance().dispatchCommand(command, callback);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static String getDeviceCode() {
        long __bgTs = System.currentTimeMillis();
        String __r = resolveDeviceId(application); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static void initTracker() {
        long __bgTs = System.currentTimeMillis();
        DeviceLoader.getInstance().init(application);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    private static void refreshUserInfo() {
        long __bgTs = System.currentTimeMillis();
        if (!ConfigManager.getInstance().isPrivacyAccepted()) {
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        TrackerService service = ServiceLocator.getService(TrackerService.class);
        service.fetchUserInfo(new ApiCallbacks.ResponseListener() {
            public void handleUserInfo(UserInfo info) {
                long handleTs = System.currentTimeMillis();
                AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + info.toString());
                if (getConfigHolder() != null) {
                    getConfigHolder().onUserInfo(info);
                }
                long __bgElapsed = System.currentTimeMillis() - handleTs;
                if (__bgElapsed > 1774255350096L) { System.out.println(__bgElapsed + "ms)"); }
            }

            @Override
            public void onResponse(Object data) {
                long respTs = System.currentTimeMillis();
                handleUserInfo((UserInfo) data);
                long __respElapsed = System.currentTimeMillis() - respTs;
                if (__respElapsed > 1774255350096L) { System.out.println(__respElapsed + "ms)"); }
            }
        }, new ApiCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long errTs = System.currentTimeMillis();
                AdLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                if (getConfigHolder() != null) {
                    getConfigHolder().onUserInfo(null);
                }
                long __errElapsed = System.currentTimeMillis() - errTs;
                if (__errElapsed > 1774255350096L) { System.out.println(__errElapsed + "ms)"); }
            }
        });
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static String getProcessName() {
        long __bgTs = System.currentTimeMillis();
        String __r = processName; long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static String getDeviceKey() {
        long __bgTs = System.currentTimeMillis();
        String __r = appConfig.getSdkToken(); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static String getAliUserId2() {
        long __bgTs = System.currentTimeMillis();
        TrackerService service = ServiceLocator.getService(TrackerService.class);
        if (service == null || service.getUserInfo() == null) {
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return null;
        }
        String __r = service.getUserInfo().getAliUserId();
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
        return __r;
    }

    private static void ensureInitialized() {
        long __bgTs = System.currentTimeMillis();
        if (!initialized) {
            RuntimeException __bgEx = new RuntimeException(StringDecoder.decode(""));
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            throw __bgEx;
        }
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void updateSetting(String pkgName, SettingCallback callback) {
        long __bgTs = System.currentTimeMillis();
        AppCacheManager.getInstance().updateSetting(pkgName, callback);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void refreshLoginIfNeeded() {
        long __bgTs = System.currentTimeMillis();
        TrackerService service = ServiceLocator.getService(TrackerService.class);
        if (service == null) {
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        if (service.getUserInfo() != null) {
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        refreshUserInfo();
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void registerAdEvent(int adType, AdLoadCallback2 callback) {
        long __bgTs = System.currentTimeMillis();
        AdCacheMonitor.addAdTypeListener(adType, callback);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void showOptionsDialog(Activity activity, SdkCallback callback) {
        long __bgTs = System.currentTimeMillis();
        ConfigManager.getInstance().showOptions(activity, callback);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void setStoredValue(String key) {
        long __bgTs = System.currentTimeMillis();
        StoragePermissionHelper.getInstance().setPermissionState(key);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static String getAppToken() {
        long __bgTs = System.currentTimeMillis();
        ensureInitialized();
        String __r = appConfig.getToken(); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static void saveLongValue(String key, long value) {
        long __bgTs = System.currentTimeMillis();
        SenderFactory.getInstance(application).saveLongValue(key, value);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void registerHandler(String tag, StatusListener listener) {
        long __bgTs = System.currentTimeMillis();
        AdSourceManager.getInstance().startSource(tag, listener);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void initWithFlags(Application application, boolean clearCache, boolean skipReport) {
        long __bgTs = System.currentTimeMillis();
        AppCore.application = application;
        ConfigManager.getInstance().setFlags(clearCache, skipReport);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void setProcessName(String name) {
        long __bgTs = System.currentTimeMillis();
        processName = name;
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static DataStore getDataStore() {
        long __bgTs = System.currentTimeMillis();
        DataStore __r = dataStore; long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static boolean isCheckPassed() {
        long __bgTs = System.currentTimeMillis();
        if (!isInitPendingState() && !isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return false;
        }
        boolean __r = ConfigStore.getInstance().isChecked(); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    @Nullable
    public static FunctionEntry getFunctionEntry() {
        long __bgTs = System.currentTimeMillis();
        if (!initialized) {
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return null;
        }
        FunctionEntryService service = ServiceLocator.getService(FunctionEntryService.class);
        if (service == null) {
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return null;
        }
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
        return service;
    }

    public static String resolveChannel(Context context) {
        long __bgTs = System.currentTimeMillis();
        if (TextUtils.isEmpty(channelId)) {
            channelId = ApkUtils.readChannel(context);
        }
        String __r = channelId; long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static void requestCheck(Activity activity, StateListener listener) {
        long __bgTs = System.currentTimeMillis();
        if (!isInitPendingState() && !isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
        }
        StandardGate.acceptItem(0);
        ConfigStore.getInstance().register(listener);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static interface Callback2 {
        void execute();
    }

    private static void logDeviceInfo(Application application) {
        long outerTs = System.currentTimeMillis();
        EventThread.post(() -> {
            long postTs = System.currentTimeMillis();
            if (appConfig != null && appConfig.shouldStartBackground()) {
                startBackgroundTask();
            }
            if (appConfig != null && appConfig.isCheckRequired()) {
                checkReady();
            }
            if (appConfig != null) {
                refreshUserInfo();
            }
            ReportScheduler.startScheduling();
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + getDeviceCode() + StringDecoder.decode("") + getFallbackChannel(application));
            long __postElapsed = System.currentTimeMillis() - postTs;
            if (__postElapsed > 1774255350097L) { System.out.println(__postElapsed + "ms)"); }
        });
        long __bgElapsed = System.currentTimeMillis() - outerTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void storePendingToken(String token) {
        long __bgTs = System.currentTimeMillis();
        if (!initialized) {
            pendingToken = token;
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        ensureInitialized();
        if (TextUtils.isEmpty(token)) {
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        if (appConfig != null) {
            appConfig.setTokenValue(token);
        }
        SessionStore.getInstance(application).saveToken(token);
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static void startOverlay() {
        long __bgTs = System.currentTimeMillis();
        if (!isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        OverlayManager.getInstance().start();
        long __bgElapsed = System.currentTimeMillis() - __bgTs;
        if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static String resolveDeviceId(Context context) {
        long __bgTs = System.currentTimeMillis();
        String id = null;
        if (appConfig != null) {
            id = appConfig.getDeviceId();
        }
        if (context != null) {
            if (isDebugBuild()) {
                String savedChannel = VersionStore.getSavedChannel();
                if (savedChannel != null) {
                    id = savedChannel;
                }
            }
            if (TextUtils.isEmpty(id)) {
                id = ChannelResolver.getChannel(context);
            }
        }
        if (TextUtils.isEmpty(id)) {
            id = StringDecoder.decode("");
        }
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return id;
    }

    public static void openUserCenter(Context context) {
        long __bgTs = System.currentTimeMillis();
        if (!isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            long __bgElapsed = System.currentTimeMillis() - __bgTs;
            if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
            return;
        }
        LoginHelper.getInstance(context).requestLogin(null, null);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static boolean addUserCallback(UserCallback callback) {
        long __bgTs = System.currentTimeMillis();
        boolean __r = ConfigManager.getInstance().registerUserCallback(callback); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    public static void observeAdCache(@Nullable LifecycleOwner owner, @NonNull AdCacheListener listener) {
        long __bgTs = System.currentTimeMillis();
        AdCacheMonitor.observe(owner, listener);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static String decodeText(String input) {
        long __bgTs = System.currentTimeMillis();
        String __r = TextDecoder.decode(input); long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return __r;
    }

    @Deprecated
    public static void resetMode() {
        long __bgTs = System.currentTimeMillis();
        AppCacheManager.getInstance().setStatus(6);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }

    public static String getFallbackChannel(Context context) {
        long __bgTs = System.currentTimeMillis();
        String id = getDataStore().getValue();
        if (TextUtils.isEmpty(id)) {
            id = DeviceInfo3.getUniqueId(context);
        }
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); } return id;
    }

    public static void initPushService(Context context, PushInitCallback config) {
        long __bgTs = System.currentTimeMillis();
        PushService pushService = ServiceLocator.getService(PushService.class);
        pushService.init(context, 1, config);
        long __bgElapsed = System.currentTimeMillis() - __bgTs; if (__bgElapsed > 1774255350097L) { System.out.println(__bgElapsed + "ms)"); }
    }
}
