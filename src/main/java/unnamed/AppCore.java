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
        if (!initialized) {
            return null;
        }
        InnerBuyService service = ServiceLocator.getService(InnerBuyService.class);
        if (service == null) {
            return null;
        }
        return service;
    }

    @Deprecated
    public static void openLoginPage(Activity context) {
        if (!isInitPendingState() && !isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            return;
        }
        LoginHelper.getInstance(context).startLogin(context);
    }

    public static PushInitCallback getConfigHolder() {
        return configHolder;
    }

    public static DataStore putData(String value) {
        dataStore.put(value);
        return dataStore;
    }

    public static String getUserToken() {
        LoginService service = ServiceLocator.getService(LoginService.class);
        if (service == null) {
            return null;
        }
        return service.getToken();
    }

    public static void uploadData(JSONObject json) {
        if (!isInitPendingState() && !isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            return;
        }
        AnalyticsTracker2.getInstance().updateProfile(json);
    }

    private static void postLoginEvent(String token) {
        if (loginEventSent) {
            return;
        }
        AdLogger.w(StringDecoder.decode(""), StringDecoder.decode(""));
        EventBus.getDefault().post(new LoginEvent(token));
        loginEventSent = true;
    }

    public static void setMode(int status) {
        AppCacheManager.getInstance().setMode(status);
    }

    public static UserSession getUserSession() {
        return userSession;
    }

    public static void refreshAccount() {
        ensureInitialized();
        appConfig.getSessionHelper().refresh();
    }

    public static void initApp(Application application, boolean flag) {
        initWithFlags(application, flag, true);
    }

    public static int getEnvironmentCode() {
        ensureInitialized();
        return appConfig.getEnvCode();
    }

    public static boolean isDebugBuild() {
        if (appConfig == null) {
            return false;
        }
        return appConfig.isDebug();
    }

    public static void checkReady() {
        if (!appConfig.isCheckRequired()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        StoragePermissionHelper.getInstance().applyPermissionSetting(application);
    }

    public static String getFallbackText() {
        return StringDecoder.decode("");
    }

    public static void clearCache() {
        AppCacheManager.getInstance().clearCache();
    }

    public static String buildSignedBody(Context context) {
        JSONObject json = AdRequestBuilder.buildDeviceInfo(context);
        try {
            long currentTime = System.currentTimeMillis();
            json.put(StringDecoder.decode(""), currentTime);
            String encryptedStr = Convert.encryptJson(json);
            json.put(StringDecoder.decode(""), encryptedStr);
            SignatureHelper.sign(json);
        } catch (JSONException e) {
        }
        return json.toString();
    }

    @MainThread
    public static void bootstrap(Application application, AdSlotConfig config) {
        AppCore.application = application;
        LogSettings.apply(config.getLogConfigs());
        if (!isAllowedProcess(application)) {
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
    }

    public static boolean hasUserSession() {
        return userSession != null && !TextUtils.isEmpty(userSession.getToken());
    }

    public static void openPayPage(Activity context) {
        if (!isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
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
    }

    public static void sendEvent(JSONObject json) {
        if (!isInitPendingState() && !isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            return;
        }
        AnalyticsTracker2.getInstance().updateProfile(json);
    }

    public static String getAppKey() {
        if (appConfig != null) {
            return appConfig.getChannel();
        }
        return "";
    }

    @MainThread
    public static void initAll(Application application, AdSlotConfig config) {
        LogSettings.apply(config.getLogConfigs());
        initApp(application, false);
        if (initialized) {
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
    }

    public static String signRequest(@NonNull String data) {
        return Convert.signRequestBody(data);
    }

    private static void initCoreLibs() {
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
    }

    public static void refreshAds() {
        SessionManager2.getInstance().init();
    }

    public static void postMessage(String channel, String tag) {
        EventBus.getDefault().post(new Event(0, new EventData(channel, tag)));
    }

    public static DataStore putStoreValue(String value) {
        dataStore.putValue(value);
        postLoginEvent(value);
        return dataStore;
    }

    public static void showUpgradeDialog(Activity context) {
        if (!isInitPendingState() && !isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            return;
        }
        VersionStore.showUpgradeDialog(context);
    }

    public static boolean isPrivacyAccepted() {
        return ConfigManager.getInstance().isPrivacyAccepted();
    }

    public static void setPushEnabled(boolean flag) {
        if (appConfig == null) {
            return;
        }
        AdSourceManager.initialize(appConfig).setSourcesEnabled(flag);
    }

    public static long getServerTime() {
        LoginService service = ServiceLocator.getService(LoginService.class);
        if (service == null) {
            return 0;
        }
        return service.getServerTime();
    }

    public static void startUpdate(Activity context) {
        ConfigManager.getInstance().showAuthPage(context);
    }

    public static void setUserSession(String token, long playerId) {
        userSession = new UserSession(token, playerId);
    }

    public static boolean isProcessWhitelisted(String processName) {
        return SignatureUtil.verifySignature(application, processName);
    }

    public static void sendActionLog(String eventType, JSONObject extras) {
        if (!isInitPendingState() && !isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            return;
        }
        AnalyticsTracker2.getInstance().trackEventWithData(eventType, extras);
    }

    public static void setAppConfig(AdSlotConfig config) {
        appConfig = config;
    }

    public static void requestData(String token, String tag, LoginService.RequestCallback callback) {
        LoginService service = ServiceLocator.getService(LoginService.class);
        if (service == null) {
            if (callback != null) {
                callback.onResult(false, StringDecoder.decode(""), StringDecoder.decode(""), new JSONObject());
            }
            return;
        }
        service.request(token, tag, callback);
    }

    public static void clearUserData() {
        SenderFactory.getInstance(application).clearUserData();
    }

    private static boolean isAllowedProcess(Application application) {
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
        return isAllowed;
    }

    public static boolean isSdkReady() {
        return getInitState() != STATE_DEFAULT;
    }

    public static Activity getTopActivity() {
        return ActivityTracker.getTopActivity();
    }

    public static int getInitState() {
        return appConfig == null ? STATE_DEFAULT : appConfig.getMode();
    }

    public static void showDialog(Activity activity, boolean flag, AuthCallback callback) {
        ServiceLocator.getService(AuthService.class).showDialog(activity, flag, callback);
    }

    public static DataStore saveToStore(String value) {
        dataStore.save(value);
        return dataStore;
    }

    public static int getUserNum() {
        TrackerService service = ServiceLocator.getService(TrackerService.class);
        if (service != null) {
            UserInfo info = service.getUserInfo();
            if (info != null) {
                return info.getMustangUserNum();
            }
        }
        return 0;
    }

    public static String getAppId() {
        if (appConfig != null) {
            return appConfig.getAppId();
        }
        return "";
    }

    public static void setUserListener(LoginCallback callback) {
        ServiceLocator.getService(TrackerService.class).setLoginListener(callback);
    }

    public static boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public static JSONObject buildDeviceInfo() {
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
        return json;
    }

    public static AnalyticsHelper getAnalyticsHelper() {
        return AnalyticsHelper.getInstance();
    }

    public static void uploadEvent(JSONObject data) {
        if (!isInitPendingState() && !isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            return;
        }
        AnalyticsTracker2.getInstance().trackWithCallback(data, null, null);
    }

    @Deprecated
    public static void showLogoutTip(Activity context) {
        if (!isInitPendingState() && !isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            return;
        }
        LoginHelper.getInstance(context).confirmLogout(confirmed -> {
            if (confirmed) {
                LogoutTipActivity.show(context);
            }
        });
    }

    public static BigDecimal getBalance() {
        return BalanceHelper.getInstance().getBalance();
    }

    public static boolean isMainProcess(Context context) {
        return TextUtils.equals(getCurrentChannel(), context.getPackageName());
    }

    public static void dispatchActivity(Activity activity) {
        ensureInitialized();
        List<AdRequestConfig> sources = AdSourceManager.getInstance().getSources();
        for (int i = 0; i < sources.size(); i++) {
            sources.get(i).attachActivity(activity);
        }
    }

    public static int getSdkVersionCode() {
        return 31003;
    }

    public static void openWebView(Context context, String url) {
        LogHelper.openUrl(context, url);
    }

    public static boolean isNetworkAvailable() {
        return AppCacheManager.getInstance().hasNetwork();
    }

    public static String getCurrentChannel() {
        return resolveChannel(application);
    }

    public static Application getApplication() {
        if (application == null) {
            return Utils.getApp();
        }
        return application;
    }

    public static void handleErrorCode(int code, String message) {
        if (code != 5 && code != 6 && code != 7 && code != 10 && code != 10029 && code != 10030) {
            AppCacheManager.getInstance().handleError(code, message);
            return;
        }
    }

    public static void requestInfo(String tag, LoginService.RequestCallback callback) {
        LoginService service = ServiceLocator.getService(LoginService.class);
        if (service == null) {
            if (callback != null) {
                callback.onResult(false, StringDecoder.decode(""), StringDecoder.decode(""), new JSONObject());
            }
            return;
        }
        service.requestInfo(tag, callback);
    }

    public static boolean isInitPendingState() {
        return initPending;
    }

    public static void logEvent(String platform, String chainId, String address, String data) {
        EventReporter.logReport(platform, chainId, address, data);
    }

    public static void setAccountName(String name) {
        SenderFactory.getInstance(application).setAccountName(name);
    }

    public static void setOverlayEnabled(boolean flag) {
        if (!isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            return;
        }
        OverlayManager.getInstance().setEnabled(flag);
    }

    public static void hideOverlay() {
        if (!isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            return;
        }
        OverlayManager.getInstance().hide();
    }

    public static void registerAdCacheListener(@NonNull AdCacheListener listener) {
        AdCacheMonitor.addListener(listener);
    }

    public static String getUserId() {
        TrackerService service = ServiceLocator.getService(TrackerService.class);
        if (service != null) {
            UserInfo info = service.getUserInfo();
            if (info != null) {
                return info.getUserId();
            }
        }
        return null;
    }

    public static void startAuth(Activity context) {
        ConfigManager.getInstance().startAuth(context);
    }

    public static boolean isPremium() {
        LoginService service = ServiceLocator.getService(LoginService.class);
        if (service == null) {
            return false;
        }
        return service.isVip();
    }

    public static long getStoredLong(String key) {
        return StoragePermissionHelper.getInstance().getStoredTime(key);
    }

    @Deprecated
    public static boolean isLoggedIn() {
        if (!isInitPendingState() && !isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            return false;
        }
        return LoginHelper.getInstance(application).checkLoggedIn();
    }

    public static boolean isCoreInitialized() {
        return initialized;
    }

    public static void showPrivacyPolicy(Activity activity, AuthCallback callback) {
        ServiceLocator.getService(AuthService.class).showDialog(activity, true, callback);
    }

    private static void bypassHiddenApi() {
        if (Build.VERSION.SDK_INT < 28) {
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
    }

    public static AdSlotConfig getAppConfig() {
        return appConfig;
    }

    private static void flushPendingToken() {
        if (!TextUtils.isEmpty(pendingToken)) {
            storePendingToken(pendingToken);
            pendingToken = null;
        }
    }

    public static String getRegionCode() {
        if (appConfig == null || appConfig.isSessionValid()) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    public static void startBackgroundTask() {
        if (!appConfig.shouldStartBackground()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        AccountBootstrap.getInstance(application).init(application, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void initPushService(PushInitCallback config) {
        configHolder = config;
        PushService pushService = ServiceLocator.getService(PushService.class);
        pushService.setConfig(config);
    }

    public static void dispatchCommand(int command, ResultCallback callback) {
        AppCacheManager.getInstance().dispatchCommand(command, callback);
    }

    public static String getDeviceCode() {
        return resolveDeviceId(application);
    }

    public static void initTracker() {
        DeviceLoader.getInstance().init(application);
    }

    private static void refreshUserInfo() {
        if (!ConfigManager.getInstance().isPrivacyAccepted()) {
            return;
        }
        TrackerService service = ServiceLocator.getService(TrackerService.class);
        service.fetchUserInfo(new ApiCallbacks.ResponseListener() {
            public void handleUserInfo(UserInfo info) {
                AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + info.toString());
                if (getConfigHolder() != null) {
                    getConfigHolder().onUserInfo(info);
                }
            }

            @Override
            public void onResponse(Object data) {
                handleUserInfo((UserInfo) data);
            }
        }, new ApiCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AdLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                if (getConfigHolder() != null) {
                    getConfigHolder().onUserInfo(null);
                }
            }
        });
    }

    public static String getProcessName() {
        return processName;
    }

    public static String getDeviceKey() {
        return appConfig.getSdkToken();
    }

    public static String getAliUserId2() {
        TrackerService service = ServiceLocator.getService(TrackerService.class);
        if (service == null || service.getUserInfo() == null) {
            return null;
        }
        return service.getUserInfo().getAliUserId();
    }

    private static void ensureInitialized() {
        if (!initialized) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
    }

    public static void updateSetting(String pkgName, SettingCallback callback) {
        AppCacheManager.getInstance().updateSetting(pkgName, callback);
    }

    public static void refreshLoginIfNeeded() {
        TrackerService service = ServiceLocator.getService(TrackerService.class);
        if (service == null) {
            return;
        }
        if (service.getUserInfo() != null) {
            return;
        }
        refreshUserInfo();
    }

    public static void registerAdEvent(int adType, AdLoadCallback2 callback) {
        AdCacheMonitor.addAdTypeListener(adType, callback);
    }

    public static void showOptionsDialog(Activity activity, SdkCallback callback) {
        ConfigManager.getInstance().showOptions(activity, callback);
    }

    public static void setStoredValue(String key) {
        StoragePermissionHelper.getInstance().setPermissionState(key);
    }

    public static String getAppToken() {
        ensureInitialized();
        return appConfig.getToken();
    }

    public static void saveLongValue(String key, long value) {
        SenderFactory.getInstance(application).saveLongValue(key, value);
    }

    public static void registerHandler(String tag, StatusListener listener) {
        AdSourceManager.getInstance().startSource(tag, listener);
    }

    public static void initWithFlags(Application application, boolean clearCache, boolean skipReport) {
        AppCore.application = application;
        ConfigManager.getInstance().setFlags(clearCache, skipReport);
    }

    public static void setProcessName(String name) {
        processName = name;
    }

    public static DataStore getDataStore() {
        return dataStore;
    }

    public static boolean isCheckPassed() {
        if (!isInitPendingState() && !isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            return false;
        }
        return ConfigStore.getInstance().isChecked();
    }

    @Nullable
    public static FunctionEntry getFunctionEntry() {
        if (!initialized) {
            return null;
        }
        FunctionEntryService service = ServiceLocator.getService(FunctionEntryService.class);
        if (service == null) {
            return null;
        }
        return service;
    }

    public static String resolveChannel(Context context) {
        if (TextUtils.isEmpty(channelId)) {
            channelId = ApkUtils.readChannel(context);
        }
        return channelId;
    }

    public static void requestCheck(Activity activity, StateListener listener) {
        if (!isInitPendingState() && !isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
        }
        StandardGate.acceptItem(0);
        ConfigStore.getInstance().register(listener);
    }

    public static interface Callback2 {
        void execute();
    }

    private static void logDeviceInfo(Application application) {
        EventThread.post(() -> {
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
        });
    }

    public static void storePendingToken(String token) {
        if (!initialized) {
            pendingToken = token;
            return;
        }
        ensureInitialized();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        if (appConfig != null) {
            appConfig.setTokenValue(token);
        }
        SessionStore.getInstance(application).saveToken(token);
    }

    public static void startOverlay() {
        if (!isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            return;
        }
        OverlayManager.getInstance().start();
    }

    public static String resolveDeviceId(Context context) {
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
        return id;
    }

    public static void openUserCenter(Context context) {
        if (!isCoreInitialized()) {
            AdLogger.w(null, StringDecoder.decode(""));
            return;
        }
        LoginHelper.getInstance(context).requestLogin(null, null);
    }

    public static boolean addUserCallback(UserCallback callback) {
        return ConfigManager.getInstance().registerUserCallback(callback);
    }

    public static void observeAdCache(@Nullable LifecycleOwner owner, @NonNull AdCacheListener listener) {
        AdCacheMonitor.observe(owner, listener);
    }

    public static String decodeText(String input) {
        return TextDecoder.decode(input);
    }

    @Deprecated
    public static void resetMode() {
        AppCacheManager.getInstance().setStatus(6);
    }

    public static String getFallbackChannel(Context context) {
        String id = getDataStore().getValue();
        if (TextUtils.isEmpty(id)) {
            id = DeviceInfo3.getUniqueId(context);
        }
        return id;
    }

    public static void initPushService(Context context, PushInitCallback config) {
        PushService pushService = ServiceLocator.getService(PushService.class);
        pushService.init(context, 1, config);
    }
}
