package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.yao.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告槽配置，封装广告请求的完整参数集，由 {@link AdSlotConfigBuilder} 构建。
 */
public class AdSlotConfig {

    private int mode;
    private boolean debug;

    private boolean verbose;


    private String appKey;

    private String appSecret;


    private String channel;

    private String userToken;

    private String accountName;

    private String deviceId;


    private String region;

    private String sdkVersion;

    private String packageName;


    private String processName;


    private String encryptKey;


    private String token;

    private String uid;

    private String sessionId;

    private int versionCode;

    private int timeout;

    private String adUnitId;

    private String adType;


    private AppCore.Callback2 styleCallback;


    private String title;

    private String subtitle;

    private String hostUrl;


    private String serverUrl;

    private String callbackUrl;


    private String brand;

    private String model;

    private String osVersion;


    private String imei;


    private String oaid;

    private String androidId;

    private String macAddress;

    private boolean enabled;

    private String authCode;

    private String sign;

    private List<String> tags;

    private boolean autoLoad;

    private boolean cacheEnabled;

    private String bundleId;

    private String versionName;

    private String language;

    private String country;

    private String timezone;

    private String carrier;


    private String networkType;

    private String resolution;


    private String density;

    private String sdkToken;

    private boolean forceUpdate;

    private boolean silent;

    @Deprecated
    private boolean legacyMode;


    private String platform;


    private String appName;

    private String appVersion;

    private String channelCode;

    private String pkgSign;

    private boolean landscape;

    private boolean rewarded;

    private int orientation;

    private boolean skipEnabled;

    private boolean closeOnClick;


    private String placement;

    private boolean showLogo;

    private Class<? extends Component> targetClass;


    private Class<? extends AdServiceTarget> serviceClass;

    private DeviceListener callback;

    private AdListener3 listener;

    private Class<? extends Activity> activityClass;

    private AdPolicy policy;

    private String extraData;

    private String extraInfo;

    private boolean secure;

    private boolean debuggable;

    private LogConfigE[] logConfigs;

    private int retryCount;

    private boolean preload;

    private int maxAdCount;

    private List<String> keywords;


    private int refreshInterval;

    private AdPositionInfo position;

    private boolean videoAutoPlay;

    private List<AdRequestDelegate> adItems;

    private boolean muted;

    private boolean fullScreen;

    private TimingConfig timing;

    private int clipDuration;

    private String[] hosts;

    private String extraTag;

    private Map<String, List<String>> headers;

    public static final int MODE_A = 1;
    public static final int MODE_B = 2;
    public static final int MODE_C = 1;
    public static final int MODE_NONE = 0;

    /** 全参数构造器，由 builder 的 build() 调用 */
    public AdSlotConfig(int mode, boolean debug, boolean verbose,
                        String appKey, String appSecret, String channel,
                        String userToken, String account, String deviceId,
                        String region, String sdkVersion, String packageName,
                        String processName, String encryptKey,
                        String token, String uid, String sessionId,
                        int versionCode, int timeout,
                        String adUnitId, String adType, AppCore.Callback2 styleCallback,
                        String title, String subtitle, String hostUrl,
                        String serverUrl, String callbackUrl,
                        String brand, String model, String osVersion,
                        String imei, String oaid, String androidId, String macAddress,
                        boolean enabled, String authCode, String sign,
                        List<String> tags, boolean autoLoad, boolean cacheEnabled,
                        String bundleId, String versionName, String language,
                        String country, String timezone, String carrier,
                        String networkType, String resolution, String density,
                        String sdkToken, boolean forceUpdate, boolean silent,
                        boolean legacyMode, String platform, String appName,
                        String appVersion, String channelCode, String pkgSign,
                        boolean landscape, boolean rewarded, int orientation,
                        boolean skipEnabled, boolean closeOnClick, String placement,
                        boolean showLogo,
                        Class<? extends Component> targetClass, Class<? extends AdServiceTarget> serviceClass,
                        DeviceListener callback, AdListener3 listener,
                        Class<? extends Activity> activityClass, AdPolicy policy,
                        String extraData, String extraInfo, boolean secure,
                        boolean debuggable, LogConfigE[] logConfigs, int retryCount,
                        boolean preload, int maxAdCount, List<String> keywords,
                        int refreshInterval, AdPositionInfo position, boolean videoAutoPlay,
                        List<AdRequestDelegate> adItems, boolean muted, boolean fullScreen,
                        TimingConfig timing, int clipDuration, String[] hosts,
                        String extraTag, Map<String, List<String>> headers) {
        this.mode = mode;
        this.debug = debug;
        this.verbose = verbose;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.channel = channel;
        this.userToken = userToken;
        this.accountName = account;
        this.deviceId = deviceId;
        this.region = region;
        this.sdkVersion = sdkVersion;
        this.packageName = packageName;
        this.processName = processName;
        this.encryptKey = encryptKey;
        this.token = token;
        this.uid = uid;
        this.sessionId = sessionId;
        this.versionCode = versionCode;
        this.timeout = timeout;
        this.adUnitId = adUnitId;
        this.adType = adType;
        this.styleCallback = styleCallback;
        this.title = title;
        this.subtitle = subtitle;
        this.hostUrl = hostUrl;
        this.serverUrl = serverUrl;
        this.callbackUrl = callbackUrl;
        this.brand = brand;
        this.model = model;
        this.osVersion = osVersion;
        this.imei = imei;
        this.oaid = oaid;
        this.androidId = androidId;
        this.macAddress = macAddress;
        this.enabled = enabled;
        this.authCode = authCode;
        this.sign = sign;
        this.tags = tags;
        this.autoLoad = autoLoad;
        this.cacheEnabled = cacheEnabled;
        this.bundleId = bundleId;
        this.versionName = versionName;
        this.language = language;
        this.country = country;
        this.timezone = timezone;
        this.carrier = carrier;
        this.networkType = networkType;
        this.resolution = resolution;
        this.density = density;
        this.sdkToken = sdkToken;
        this.forceUpdate = forceUpdate;
        this.silent = silent;
        this.legacyMode = legacyMode;
        this.platform = platform;
        this.appName = appName;
        this.appVersion = appVersion;
        this.channelCode = channelCode;
        this.pkgSign = pkgSign;
        this.landscape = landscape;
        this.rewarded = rewarded;
        this.orientation = orientation;
        this.skipEnabled = skipEnabled;
        this.closeOnClick = closeOnClick;
        this.placement = placement;
        this.showLogo = showLogo;
        this.targetClass = targetClass;
        this.serviceClass = serviceClass;
        this.callback = callback;
        this.listener = listener;
        this.activityClass = activityClass;
        this.policy = policy;
        this.extraData = extraData;
        this.extraInfo = extraInfo;
        this.secure = secure;
        this.debuggable = debuggable;
        this.logConfigs = logConfigs;
        this.retryCount = retryCount;
        this.preload = preload;
        this.maxAdCount = maxAdCount;
        this.keywords = keywords;
        this.refreshInterval = refreshInterval;
        this.position = position;
        this.videoAutoPlay = videoAutoPlay;
        this.adItems = adItems;
        this.muted = muted;
        this.fullScreen = fullScreen;
        this.timing = timing;
        this.clipDuration = clipDuration;
        this.hosts = hosts;
        this.extraTag = extraTag;
        this.headers = headers;
    }

    private static boolean computeDefaultLegacyMode() {
        return false;
    }

    private static int computeDefaultClipDuration() {
        return 0;
    }

    public static int defaultRetryCount() {
        return computeDefaultRetryCount();
    }

    public static boolean defaultCloseOnClick() {
        return computeDefaultCloseOnClick();
    }

    public static boolean defaultSecure() {
        return computeDefaultSecure();
    }

    public static boolean defaultSkipEnabled() {
        return computeDefaultSkipEnabled();
    }

    public static int defaultMaxAdCount() {
        return computeDefaultMaxAdCount();
    }

    public static String defaultAuthCode() {
        return computeDefaultAuthCode();
    }

    private static boolean computeDefaultCloseOnClick() {
        return false;
    }

    public static boolean defaultShowLogo() {
        return computeDefaultShowLogo();
    }

    public static boolean defaultEnabled() {
        return computeDefaultEnabled();
    }

    private static boolean computeDefaultShowLogo() {
        return false;
    }

    private static boolean computeDefaultSilent() {
        return false;
    }

    private static boolean computeDefaultEnabled() {
        return true;
    }

    private static int computeDefaultMaxAdCount() {
        return 0;
    }

    private static int computeDefaultRetryCount() {
        return 1;
    }

    private static int computeDefaultOrientation() {
        return -1;
    }

    public static boolean defaultMuted() {
        return computeDefaultMuted();
    }

    private static List<AdRequestDelegate> computeDefaultAdItems() {
        return new ArrayList<>();
    }

    public static List defaultAdItems() {
        return computeDefaultAdItems();
    }

    public static boolean defaultSilent() {
        return computeDefaultSilent();
    }

    public static int defaultClipDuration() {
        return computeDefaultClipDuration();
    }

    private static boolean computeDefaultSecure() {
        return false;
    }

    private static String computeDefaultSign() {
        return StringDecoder.decode("");
    }

    private static LogConfigE[] computeDefaultLogConfigs() {
        return null;
    }

    private static String computeDefaultAuthCode() {
        return StringDecoder.decode("");
    }

    public static AdSlotConfigBuilder builder() {
        return new AdSlotConfigBuilder();
    }

    private static boolean computeDefaultVideoAutoPlay() {
        return true;
    }

    public static LogConfigE[] defaultLogConfigs() {
        return computeDefaultLogConfigs();
    }

    public static Map defaultHeaders() {
        return computeDefaultHeaders();
    }

    private static boolean computeDefaultRewarded() {
        return false;
    }

    public static boolean defaultVideoAutoPlay() {
        return computeDefaultVideoAutoPlay();
    }

    public static int defaultMode() {
        return computeDefaultMode();
    }

    private static boolean computeDefaultFullScreen() {
        return false;
    }

    public static boolean defaultFullScreen() {
        return computeDefaultFullScreen();
    }

    public static int defaultRefreshInterval() {
        return computeDefaultRefreshInterval();
    }

    /**
     * 根据广告源名称和标识类型解析 ID，
     * 优先从广告源配置中查找，查找失败时使用默认值
     *
     * @param defaultValue 默认值
     * @param sourceName   广告源名称
     * @param idType       标识类型（-1: 直接返回默认值, 0: App ID, 1: App Key, 2: App Secret）
     * @return String
     */
    private String resolveSourceId(String defaultValue, String sourceName, int idType) {
        if (idType == -1) {
            return defaultValue;
        }
        // 获取对应平台的 Id 数据
        Map<String, AdSourceIDConfig> idMap = AdConfigHolder.getInstance().getSourceConfigs();
        String upperName = sourceName.toUpperCase();
        if (idMap.containsKey(upperName)) {
            AdSourceIDConfig config = idMap.get(upperName);
            if (config != null) {
                String resolved = null;
                switch (idType) {
                    case 0:
                        resolved = config.appId;
                        break;
                    case 1:
                        resolved = config.appKey;
                        break;
                    case 2:
                        resolved = config.appSecret;
                        break;
                }
                if (!TextUtils.isEmpty(resolved)) {
                    // 密钥不写入日志
                    String loggedValue = idType == 2 ? "***" : resolved;
                    AdLogger.log(StringDecoder.decode(""),
                            StringDecoder.decode("") + sourceName + StringDecoder.decode("") + loggedValue);
                    return resolved;
                }
            }
        }
        // 若未找到则使用默认值
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + sourceName + StringDecoder.decode("") + (idType == 2 ? "***" : defaultValue));
        return defaultValue;
    }

    private static int computeDefaultRefreshInterval() {
        return 0;
    }

    public static boolean defaultLegacyMode() {
        return computeDefaultLegacyMode();
    }

    private static int computeDefaultMode() {
        return 1;
    }

    private static boolean computeDefaultMuted() {
        return false;
    }

    public static String defaultSign() {
        return computeDefaultSign();
    }

    private static boolean computeDefaultSkipEnabled() {
        return false;
    }

    public static int defaultOrientation() {
        return computeDefaultOrientation();
    }

    public static boolean defaultRewarded() {
        return computeDefaultRewarded();
    }

    private static Map<String, List<String>> computeDefaultHeaders() {
        return new HashMap<>();
    }

    public String getSourceAppSecret(String sourceName) {
        return resolveSourceId("", sourceName, 2);
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    /** 以当前配置的全部字段创建一个新的构建器 */
    public AdSlotConfigBuilder toBuilder() {
        return new AdSlotConfigBuilder()
                .mode(mode)
                .debug(debug)
                .verbose(verbose).appKey(appKey)
                .appSecret(appSecret).channel(channel)
                .userToken(userToken).accountName(accountName)
                .deviceId(deviceId)
                .region(region).sdkVersion(sdkVersion)
                .packageName(packageName)
                .processName(processName)
                .encryptKey(encryptKey).token(token)
                .uid(uid)
                .sessionId(sessionId)
                .versionCode(versionCode).timeout(timeout)
                .adUnitId(adUnitId)
                .adType(adType)
                .styleCallback(styleCallback).title(title)
                .subtitle(subtitle)
                .hostUrl(hostUrl).serverUrl(serverUrl)
                .callbackUrl(callbackUrl).brand(brand)
                .model(model).osVersion(osVersion)
                .imei(imei).oaid(oaid)
                .androidId(androidId).macAddress(macAddress)
                .enabled(enabled).authCode(authCode)
                .sign(sign).tags(tags)
                .autoLoad(autoLoad).cacheEnabled(cacheEnabled)
                .bundleId(bundleId)
                .versionName(versionName).language(language)
                .country(country)
                .timezone(timezone).carrier(carrier)
                .networkType(networkType).resolution(resolution)
                .density(density).sdkToken(sdkToken)
                .forceUpdate(forceUpdate).silent(silent)
                .legacyMode(legacyMode)
                .platform(platform).appName(appName)
                .appVersion(appVersion).channelCode(channelCode)
                .pkgSign(pkgSign).landscape(landscape)
                .rewarded(rewarded).orientation(orientation)
                .skipEnabled(skipEnabled).closeOnClick(closeOnClick)
                .placement(placement).showLogo(showLogo)
                .targetClass(targetClass)
                .serviceClass(serviceClass).callback(callback)
                .listener(listener).activityClass(activityClass)
                .policy(policy)
                .extraData(extraData)
                .extraInfo(extraInfo).secure(secure)
                .debuggable(debuggable).logConfigs(logConfigs)
                .retryCount(retryCount).preload(preload)
                .maxAdCount(maxAdCount).keywords(keywords)
                .refreshInterval(refreshInterval)
                .position(position).videoAutoPlay(videoAutoPlay)
                .adItems(adItems).muted(muted)
                .fullScreen(fullScreen).timing(timing)
                .clipDuration(clipDuration).hosts(hosts)
                .extraTag(extraTag).headers(headers);
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getMode() {
        return mode;
    }

    public String getProcessName() {
        return processName;
    }

    public TimingConfig getTiming() {
        return timing;
    }

    public String getAccountName() {
        return resolveSourceId(accountName, StringDecoder.decode(""), 0);
    }

    public boolean isLandscape() {
        return landscape;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getChannel() {
        return resolveSourceId(channel, StringDecoder.decode(""),
                0);
    }

    public String getTitle() {
        return resolveSourceId(title, StringDecoder.decode(""), 0);
    }

    public int getMaxAdCount() {
        return maxAdCount;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getChannelCode() {
        return resolveSourceId(channelCode,
                StringDecoder.decode(""), 0);
    }

    public String getSourceAppKey(String sourceName) {
        return resolveSourceId("", sourceName, 1);
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    public boolean isSecure() {
        return secure;
    }

    public String getResolution() {
        return resolveSourceId(resolution, StringDecoder.decode(""), 0);
    }

    public AdPositionInfo getPosition() {
        return position;
    }

    public void setCallback(DeviceListener callback) {
        this.callback = callback;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getBundleId() {
        return bundleId;
    }

    public boolean isShowLogo() {
        return showLogo;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isSilent() {
        return silent;
    }

    public String getSign() {
        return sign;
    }

    public String getSourceAppId(String sourceName) {
        return resolveSourceId("", sourceName, 0);
    }

    public String getPkgSign() {
        return resolveSourceId(pkgSign,
                StringDecoder.decode(""), 1);
    }

    public String getModel() {
        return resolveSourceId(model, StringDecoder.decode(""), 0);
    }

    public String getImei() {
        return resolveSourceId(imei, StringDecoder.decode(""), 0);
    }

    public String getPlacement() {
        return placement;
    }

    public String getAdType() {
        return adType;
    }

    public String getExtraTag() {
        return extraTag;
    }

    public Class<? extends AdServiceTarget> getServiceClass() {
        return serviceClass;
    }

    public boolean isDebug() {
        return debug;
    }

    public LogConfigE[] getLogConfigs() {
        return logConfigs;
    }

    public boolean isPreload() {
        return preload;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public String getExtraData() {
        return extraData;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getSdkToken() {
        return resolveSourceId(sdkToken, StringDecoder.decode(""),
                2);
    }

    public String[] getHosts() {
        return hosts;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setListener(AdListener3 listener) {
        this.listener = listener;
    }

    public String getServerUrl() {
        return resolveSourceId(serverUrl, StringDecoder.decode(""), 0);
    }

    public String getAppId() {
        return resolveSourceId(appSecret, StringDecoder.decode(""), 0);
    }

    public boolean isSkipEnabled() {
        return skipEnabled;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public String getAndroidId() {
        return resolveSourceId(androidId, StringDecoder.decode(""), 1);
    }

    public String getDeviceId() {
        return resolveSourceId(deviceId, StringDecoder.decode(""), 1);
    }

    public AppCore.Callback2 getStyleCallback() {
        return styleCallback;
    }

    public Class<? extends Component> getTargetClass() {
        return targetClass;
    }

    public String getCoreValue() {
        return AppCore.getDeviceCode();
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getLanguage() {
        return resolveSourceId(language, StringDecoder.decode(""), 0);
    }

    @Deprecated
    public boolean isLegacyMode() {
        return legacyMode;
    }

    public String getCountry() {
        return resolveSourceId(country, StringDecoder.decode(""), 0);
    }

    public String getCarrier() {
        return resolveSourceId(carrier, StringDecoder.decode(""), 0);
    }

    public String getDensity() {
        return resolveSourceId(density, StringDecoder.decode(""),
                0);
    }

    public List<String> getHeader(String key) {
        return headers.get(key);
    }

    public String getUid() {
        return uid;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public String getAppName() {
        return appName;
    }

    public String getNetworkType() {
        return resolveSourceId(networkType, StringDecoder.decode(""),
                0);
    }

    public String getToken() {
        return token;
    }

    // Members AppCore and AdSourceManager read as the SDK's app config (AppCore.getAppConfig()):
    // no field of their own here, so each answers as an unset setting.
    private final SessionHelper sessionHelper = new SessionHelper();

    public void setTokenValue(String token) {
        this.token = token;
    }

    public SessionHelper getSessionHelper() {
        return sessionHelper;
    }

    public int getExpireMinutes() {
        return -1;
    }

    public int getEnvCode() {
        return mode;
    }

    public boolean isCheckRequired() {
        return false;
    }

    public boolean isTrackingEnabled() {
        return false;
    }

    public boolean isSessionValid() {
        return getSessionId() != null;
    }

    public boolean shouldStartBackground() {
        return false;
    }

    public String getSuffix() {
        return getPackageName();
    }

    public String getSlotKey() {
        return getAdUnitId();
    }

    public String getUserName() {
        return getAccountName();
    }

    public String getScreenWidth() {
        return String.valueOf(android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels);
    }

    public String getScreenHeight() {
        return String.valueOf(android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels);
    }

    public String getLatitude() {
        return null;
    }

    public String getLongitude() {
        return null;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getTimezone() {
        return timezone;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public List<AdRequestDelegate> getAdItems() {
        return adItems;
    }

    /** 正值限制在 30~120 之间，非正值归零 */
    public int getClipDuration() {
        int value = clipDuration;
        if (value > 0) {
            if (value < 30) {
                clipDuration = 30;
            } else if (value > 120) {
                clipDuration = 120;
            }
        } else {
            clipDuration = 0;
        }
        return clipDuration;
    }

    public String getHostUrl() {
        return resolveSourceId(hostUrl,
                StringDecoder.decode(""), 0);
    }

    public String getAppKey() {
        return appKey;
    }

    public String getPlatform() {
        return TextUtils.isEmpty(platform)
                ? StringDecoder.decode("")
                : platform;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getCallbackUrl() {
        return resolveSourceId(callbackUrl, StringDecoder.decode(""),
                1);
    }

    public String getSubtitle() {
        return resolveSourceId(subtitle,
                StringDecoder.decode(""), 1);
    }

    public String getUserToken() {
        return resolveSourceId(userToken,
                StringDecoder.decode(""), 0);
    }

    public String getOsVersion() {
        return resolveSourceId(osVersion, StringDecoder.decode(""), 1);
    }

    public boolean isCloseOnClick() {
        return closeOnClick;
    }

    public boolean isVideoAutoPlay() {
        return videoAutoPlay;
    }

    public AdPolicy getPolicy() {
        return policy;
    }

    public void setClipDuration(int clipDuration) {
        this.clipDuration = clipDuration;
    }

    public String getBrand() {
        return brand;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getRegion() {
        return region;
    }

    public void setHosts(String[] hosts) {
        this.hosts = hosts;
    }

    public DeviceListener getCallback() {
        return callback;
    }

    public AdListener3 getListener() {
        return listener;
    }

    public String getOaid() {
        return resolveSourceId(oaid, StringDecoder.decode(""), 0);
    }

    public static class AdSlotConfigBuilder {
        private int mode;
        private boolean modeSet;
        private boolean debug;
        private boolean verbose;
        private String appKey;
        private String appSecret;
        private String channel;
        private String userToken;
        private String accountName;
        private String deviceId;
        private String region;
        private String sdkVersion;
        private String packageName;
        private String processName;
        private String encryptKey;
        private String token;
        private String uid;
        private String sessionId;
        private int versionCode;
        private int timeout;
        private String adUnitId;
        private String adType;
        private AppCore.Callback2 styleCallback;
        private String title;
        private String subtitle;
        private String hostUrl;
        private String serverUrl;
        private String callbackUrl;
        private String brand;
        private String model;
        private String osVersion;
        private String imei;
        private String oaid;
        private String androidId;
        private String macAddress;
        private boolean enabled;
        private boolean enabledSet;
        private String authCode;
        private boolean authCodeSet;
        private String sign;
        private boolean signSet;
        private List<String> tags;
        private boolean autoLoad;
        private boolean cacheEnabled;
        private String bundleId;
        private String versionName;
        private String language;
        private String country;
        private String timezone;
        private String carrier;
        private String networkType;
        private String resolution;
        private String density;
        private String sdkToken;
        private boolean forceUpdate;
        private boolean silent;
        private boolean silentSet;
        private boolean legacyMode;
        private boolean legacyModeSet;
        private String platform;
        private String appName;
        private String appVersion;
        private String channelCode;
        private String pkgSign;
        private boolean landscape;
        private boolean rewarded;
        private boolean rewardedSet;
        private int orientation;
        private boolean orientationSet;
        private boolean skipEnabled;
        private boolean skipEnabledSet;
        private boolean closeOnClick;
        private boolean closeOnClickSet;
        private String placement;
        private boolean showLogo;
        private boolean showLogoSet;
        private Class<? extends Component> targetClass;
        private Class<? extends AdServiceTarget> serviceClass;
        private DeviceListener callback;
        private AdListener3 listener;
        private Class<? extends Activity> activityClass;
        private AdPolicy policy;
        private String extraData;
        private String extraInfo;
        private boolean secure;
        private boolean secureSet;
        private boolean debuggable;
        private LogConfigE[] logConfigs;
        private boolean logConfigsSet;
        private int retryCount;
        private boolean retryCountSet;
        private boolean preload;
        private int maxAdCount;
        private boolean maxAdCountSet;
        private List<String> keywords;
        private int refreshInterval;
        private boolean refreshIntervalSet;
        private AdPositionInfo position;
        private boolean videoAutoPlay;
        private boolean videoAutoPlaySet;
        private List<AdRequestDelegate> adItems;
        private boolean adItemsSet;
        private boolean muted;
        private boolean mutedSet;
        private boolean fullScreen;
        private boolean fullScreenSet;
        private TimingConfig timing;
        private int clipDuration;
        private boolean clipDurationSet;
        private String[] hosts;
        private String extraTag;
        private Map<String, List<String>> headers;
        private boolean headersSet;

        @Override
        public String toString() {
            return StringDecoder.decode("") + mode + StringDecoder.decode("") + debug + StringDecoder.decode("") + verbose + StringDecoder.decode("") + appKey + StringDecoder.decode("") + appSecret + StringDecoder.decode("") +
                    channel + StringDecoder.decode("") + userToken + StringDecoder.decode("") + accountName + StringDecoder.decode("") + deviceId + StringDecoder.decode("") +
                    region + StringDecoder.decode("") + sdkVersion + StringDecoder.decode("") + packageName + StringDecoder.decode("") +
                    processName + StringDecoder.decode("") + encryptKey + StringDecoder.decode("") + token + StringDecoder.decode("") +
                    uid + StringDecoder.decode("") + sessionId + StringDecoder.decode("") + versionCode + StringDecoder.decode("") +
                    timeout + StringDecoder.decode("") + adUnitId + StringDecoder.decode("") + adType + StringDecoder.decode("") +
                    styleCallback + StringDecoder.decode("") + title + StringDecoder.decode("") + subtitle + StringDecoder.decode("") +
                    hostUrl + StringDecoder.decode("") + serverUrl + StringDecoder.decode("") + callbackUrl + StringDecoder.decode("") +
                    brand + StringDecoder.decode("") + model + StringDecoder.decode("") + osVersion + StringDecoder.decode("") +
                    imei + StringDecoder.decode("") + oaid + StringDecoder.decode("") + androidId + StringDecoder.decode("") +
                    macAddress + StringDecoder.decode("") + enabled + StringDecoder.decode("") + authCode + StringDecoder.decode("") +
                    sign + StringDecoder.decode("") + tags + StringDecoder.decode("") + autoLoad + StringDecoder.decode("") +
                    cacheEnabled + StringDecoder.decode("") + bundleId + StringDecoder.decode("") + versionName + StringDecoder.decode("") +
                    language + StringDecoder.decode("") + country + StringDecoder.decode("") + timezone + StringDecoder.decode("") +
                    carrier + StringDecoder.decode("") + networkType + StringDecoder.decode("") + resolution + StringDecoder.decode("") +
                    density + StringDecoder.decode("") + sdkToken + StringDecoder.decode("") + forceUpdate + StringDecoder.decode("") +
                    silent + StringDecoder.decode("") + legacyMode + StringDecoder.decode("") + platform + StringDecoder.decode("") +
                    appName + StringDecoder.decode("") + appVersion + StringDecoder.decode("") + channelCode + StringDecoder.decode("") +
                    pkgSign + StringDecoder.decode("") + landscape + StringDecoder.decode("") + rewarded + StringDecoder.decode("") +
                    orientation + StringDecoder.decode("") + skipEnabled + StringDecoder.decode("") + closeOnClick + StringDecoder.decode("") +
                    placement + StringDecoder.decode("") + showLogo + StringDecoder.decode("") + targetClass + StringDecoder.decode("") +
                    serviceClass + StringDecoder.decode("") + callback + StringDecoder.decode("") + listener + StringDecoder.decode("") +
                    activityClass + StringDecoder.decode("") + policy + StringDecoder.decode("") + extraData + StringDecoder.decode("") +
                    extraInfo + StringDecoder.decode("") + secure + StringDecoder.decode("") + debuggable + StringDecoder.decode("") +
                    Arrays.deepToString(logConfigs) + StringDecoder.decode("") + retryCount + StringDecoder.decode("") + preload + StringDecoder.decode("") +
                    maxAdCount + StringDecoder.decode("") + keywords + StringDecoder.decode("") + refreshInterval + StringDecoder.decode("") +
                    position + StringDecoder.decode("") + videoAutoPlay + StringDecoder.decode("") + adItems + StringDecoder.decode("") +
                    muted + StringDecoder.decode("") + fullScreen + StringDecoder.decode("") + timing + StringDecoder.decode("") +
                    clipDuration + StringDecoder.decode("") + Arrays.deepToString(hosts) + StringDecoder.decode("") + extraTag + StringDecoder.decode("") +
                    headers + StringDecoder.decode("");
        }

        public AdSlotConfigBuilder refreshInterval(int refreshInterval) {
            this.refreshInterval = refreshInterval;
            this.refreshIntervalSet = true;
            return this;
        }

        public AdSlotConfigBuilder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public AdSlotConfigBuilder timezone(String timezone) {
            this.timezone = timezone;
            return this;
        }

        public AdSlotConfigBuilder verbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        public AdSlotConfigBuilder serverUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public AdSlotConfigBuilder preload(boolean preload) {
            this.preload = preload;
            return this;
        }

        public AdSlotConfigBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public AdSlotConfigBuilder autoLoad(boolean autoLoad) {
            this.autoLoad = autoLoad;
            return this;
        }

        public AdSlotConfigBuilder cacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public AdSlotConfigBuilder position(AdPositionInfo position) {
            this.position = position;
            return this;
        }

        public AdSlotConfigBuilder listener(AdListener3 listener) {
            this.listener = listener;
            return this;
        }

        public AdSlotConfigBuilder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public AdSlotConfigBuilder resolution(String resolution) {
            this.resolution = resolution;
            return this;
        }

        public AdSlotConfigBuilder timing(TimingConfig timing) {
            this.timing = timing;
            return this;
        }

        public AdSlotConfigBuilder policy(AdPolicy policy) {
            this.policy = policy;
            return this;
        }

        public AdSlotConfigBuilder macAddress(String macAddress) {
            this.macAddress = macAddress;
            return this;
        }

        public AdSlotConfigBuilder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public AdSlotConfigBuilder activityClass(Class<? extends Activity> activityClass) {
            this.activityClass = activityClass;
            return this;
        }

        public AdSlotConfigBuilder sdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public AdSlotConfigBuilder tags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public AdSlotConfigBuilder token(String token) {
            this.token = token;
            return this;
        }

        public AdSlotConfigBuilder landscape(boolean landscape) {
            this.landscape = landscape;
            return this;
        }

        @Deprecated
        public AdSlotConfigBuilder legacyMode(boolean legacyMode) {
            this.legacyMode = legacyMode;
            this.legacyModeSet = true;
            return this;
        }

        public AdSlotConfigBuilder adType(String adType) {
            this.adType = adType;
            return this;
        }

        public AdSlotConfigBuilder fullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            this.fullScreenSet = true;
            return this;
        }

        public AdSlotConfigBuilder networkType(String networkType) {
            this.networkType = networkType;
            return this;
        }

        public AdSlotConfigBuilder logConfigs(LogConfigE[] logConfigs) {
            this.logConfigs = logConfigs;
            this.logConfigsSet = true;
            return this;
        }

        public AdSlotConfigBuilder versionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public AdSlotConfigBuilder extraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        public AdSlotConfigBuilder carrier(String carrier) {
            this.carrier = carrier;
            return this;
        }

        public AdSlotConfigBuilder skipEnabled(boolean skipEnabled) {
            this.skipEnabled = skipEnabled;
            this.skipEnabledSet = true;
            return this;
        }

        public AdSlotConfigBuilder targetClass(Class<? extends Component> targetClass) {
            this.targetClass = targetClass;
            return this;
        }

        public AdSlotConfigBuilder rewarded(boolean rewarded) {
            this.rewarded = rewarded;
            this.rewardedSet = true;
            return this;
        }

        public AdSlotConfigBuilder osVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public AdSlotConfigBuilder bundleId(String bundleId) {
            this.bundleId = bundleId;
            return this;
        }

        public AdSlotConfigBuilder oaid(String oaid) {
            this.oaid = oaid;
            return this;
        }

        public AdSlotConfigBuilder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public AdSlotConfigBuilder serviceClass(Class<? extends AdServiceTarget> serviceClass) {
            this.serviceClass = serviceClass;
            return this;
        }

        public AdSlotConfigBuilder placement(String placement) {
            this.placement = placement;
            return this;
        }

        public AdSlotConfigBuilder closeOnClick(boolean closeOnClick) {
            this.closeOnClick = closeOnClick;
            this.closeOnClickSet = true;
            return this;
        }

        public AdSlotConfigBuilder mode(int mode) {
            this.mode = mode;
            this.modeSet = true;
            return this;
        }

        public AdSlotConfigBuilder hosts(String[] hosts) {
            this.hosts = hosts;
            return this;
        }

        public AdSlotConfigBuilder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public AdSlotConfigBuilder adUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public AdSlotConfigBuilder debuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public AdSlotConfigBuilder platform(String platform) {
            this.platform = platform;
            return this;
        }

        public AdSlotConfigBuilder country(String country) {
            this.country = country;
            return this;
        }

        public AdSlotConfigBuilder orientation(int orientation) {
            this.orientation = orientation;
            this.orientationSet = true;
            return this;
        }

        public AdSlotConfigBuilder pkgSign(String pkgSign) {
            this.pkgSign = pkgSign;
            return this;
        }

        public AdSlotConfigBuilder callback(DeviceListener callback) {
            this.callback = callback;
            return this;
        }

        public AdSlotConfigBuilder appSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public AdSlotConfigBuilder density(String density) {
            this.density = density;
            return this;
        }

        public AdSlotConfigBuilder title(String title) {
            this.title = title;
            return this;
        }

        public AdSlotConfigBuilder model(String model) {
            this.model = model;
            return this;
        }

        public AdSlotConfigBuilder authCode(String authCode) {
            this.authCode = authCode;
            this.authCodeSet = true;
            return this;
        }

        public AdSlotConfigBuilder versionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public AdSlotConfigBuilder extraData(String extraData) {
            this.extraData = extraData;
            return this;
        }

        public AdSlotConfigBuilder secure(boolean secure) {
            this.secure = secure;
            this.secureSet = true;
            return this;
        }

        public AdSlotConfigBuilder channelCode(String channelCode) {
            this.channelCode = channelCode;
            return this;
        }

        public AdSlotConfigBuilder headers(Map<String, List<String>> headers) {
            this.headers = headers;
            this.headersSet = true;
            return this;
        }

        public AdSlotConfigBuilder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public AdSlotConfigBuilder language(String language) {
            this.language = language;
            return this;
        }

        public AdSlotConfigBuilder accountName(String accountName) {
            this.accountName = accountName;
            return this;
        }

        public AdSlotConfigBuilder userToken(String userToken) {
            this.userToken = userToken;
            return this;
        }

        public AdSlotConfigBuilder retryCount(int retryCount) {
            this.retryCount = retryCount;
            this.retryCountSet = true;
            return this;
        }

        public AdSlotConfigBuilder callbackUrl(String callbackUrl) {
            this.callbackUrl = callbackUrl;
            return this;
        }

        public AdSlotConfigBuilder sessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public AdSlotConfigBuilder showLogo(boolean showLogo) {
            this.showLogo = showLogo;
            this.showLogoSet = true;
            return this;
        }

        public AdSlotConfigBuilder sdkToken(String sdkToken) {
            this.sdkToken = sdkToken;
            return this;
        }

        public AdSlotConfigBuilder keywords(List<String> keywords) {
            this.keywords = keywords;
            return this;
        }

        public AdSlotConfigBuilder encryptKey(String encryptKey) {
            this.encryptKey = encryptKey;
            return this;
        }

        public AdSlotConfigBuilder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public AdSlotConfigBuilder enabled(boolean enabled) {
            this.enabled = enabled;
            this.enabledSet = true;
            return this;
        }

        public AdSlotConfigBuilder muted(boolean muted) {
            this.muted = muted;
            this.mutedSet = true;
            return this;
        }

        public AdSlotConfigBuilder adItems(List<AdRequestDelegate> adItems) {
            this.adItems = adItems;
            this.adItemsSet = true;
            return this;
        }

        public AdSlotConfigBuilder processName(String processName) {
            this.processName = processName;
            return this;
        }

        public AdSlotConfigBuilder androidId(String androidId) {
            this.androidId = androidId;
            return this;
        }

        public AdSlotConfigBuilder videoAutoPlay(boolean videoAutoPlay) {
            this.videoAutoPlay = videoAutoPlay;
            this.videoAutoPlaySet = true;
            return this;
        }

        public AdSlotConfigBuilder sign(String sign) {
            this.sign = sign;
            this.signSet = true;
            return this;
        }

        public AdSlotConfigBuilder region(String region) {
            this.region = region;
            return this;
        }

        public AdSlotConfigBuilder forceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public AdSlotConfigBuilder brand(String brand) {
            this.brand = brand;
            return this;
        }

        /** 未设置的字段取 AdSlotConfig 的默认值 */
        public AdSlotConfig build() {
            int modeValue = !modeSet ? AdSlotConfig.defaultMode() : mode;
            boolean enabledValue = !enabledSet ? AdSlotConfig.defaultEnabled() : enabled;
            String authCodeValue = !authCodeSet ? AdSlotConfig.defaultAuthCode() : authCode;
            String signValue = !signSet ? AdSlotConfig.defaultSign() : sign;
            boolean silentValue = !silentSet ? AdSlotConfig.defaultSilent() : silent;
            boolean legacyModeValue = !legacyModeSet ? AdSlotConfig.defaultLegacyMode() : legacyMode;
            boolean rewardedValue = !rewardedSet ? AdSlotConfig.defaultRewarded() : rewarded;
            int orientationValue = !orientationSet ? AdSlotConfig.defaultOrientation() : orientation;
            boolean skipEnabledValue = !skipEnabledSet ? AdSlotConfig.defaultSkipEnabled() : skipEnabled;
            boolean closeOnClickValue = !closeOnClickSet ? AdSlotConfig.defaultCloseOnClick() : closeOnClick;
            boolean showLogoValue = !showLogoSet ? AdSlotConfig.defaultShowLogo() : showLogo;
            boolean secureValue = !secureSet ? AdSlotConfig.defaultSecure() : secure;
            LogConfigE[] logConfigsValue = !logConfigsSet ? AdSlotConfig.defaultLogConfigs() : logConfigs;
            int retryCountValue = !retryCountSet ? AdSlotConfig.defaultRetryCount() : retryCount;
            int maxAdCountValue = !maxAdCountSet ? AdSlotConfig.defaultMaxAdCount() : maxAdCount;
            int refreshIntervalValue = !refreshIntervalSet ? AdSlotConfig.defaultRefreshInterval() : refreshInterval;
            boolean videoAutoPlayValue = !videoAutoPlaySet ? AdSlotConfig.defaultVideoAutoPlay() : videoAutoPlay;
            List adItemsValue = !adItemsSet ? AdSlotConfig.defaultAdItems() : adItems;
            boolean mutedValue = !mutedSet ? AdSlotConfig.defaultMuted() : muted;
            boolean fullScreenValue = !fullScreenSet ? AdSlotConfig.defaultFullScreen() : fullScreen;
            int clipDurationValue = !clipDurationSet ? AdSlotConfig.defaultClipDuration() : clipDuration;
            Map headersValue = !headersSet ? AdSlotConfig.defaultHeaders() : headers;
            return new AdSlotConfig(
                    modeValue,
                    debug,
                    verbose,
                    appKey,
                    appSecret,
                    channel,
                    userToken,
                    accountName,
                    deviceId,
                    region,
                    sdkVersion,
                    packageName,
                    processName,
                    encryptKey,
                    token,
                    uid,
                    sessionId,
                    versionCode,
                    timeout,
                    adUnitId,
                    adType,
                    styleCallback,
                    title,
                    subtitle,
                    hostUrl,
                    serverUrl,
                    callbackUrl,
                    brand,
                    model,
                    osVersion,
                    imei,
                    oaid,
                    androidId,
                    macAddress,
                    enabledValue,
                    authCodeValue,
                    signValue,
                    tags,
                    autoLoad,
                    cacheEnabled,
                    bundleId,
                    versionName,
                    language,
                    country,
                    timezone,
                    carrier,
                    networkType,
                    resolution,
                    density,
                    sdkToken,
                    forceUpdate,
                    silentValue,
                    legacyModeValue,
                    platform,
                    appName,
                    appVersion,
                    channelCode,
                    pkgSign,
                    landscape,
                    rewardedValue,
                    orientationValue,
                    skipEnabledValue,
                    closeOnClickValue,
                    placement,
                    showLogoValue,
                    targetClass,
                    serviceClass,
                    callback,
                    listener,
                    activityClass,
                    policy,
                    extraData,
                    extraInfo,
                    secureValue,
                    debuggable,
                    logConfigsValue,
                    retryCountValue,
                    preload,
                    maxAdCountValue,
                    keywords,
                    refreshIntervalValue,
                    position,
                    videoAutoPlayValue,
                    adItemsValue,
                    mutedValue,
                    fullScreenValue,
                    timing,
                    clipDurationValue,
                    hosts,
                    extraTag,
                    headersValue);
        }

        public AdSlotConfigBuilder maxAdCount(int maxAdCount) {
            this.maxAdCount = maxAdCount;
            this.maxAdCountSet = true;
            return this;
        }

        public AdSlotConfigBuilder styleCallback(AppCore.Callback2 styleCallback) {
            this.styleCallback = styleCallback;
            return this;
        }

        public AdSlotConfigBuilder hostUrl(String hostUrl) {
            this.hostUrl = hostUrl;
            return this;
        }

        public AdSlotConfigBuilder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public AdSlotConfigBuilder silent(boolean silent) {
            this.silent = silent;
            this.silentSet = true;
            return this;
        }

        public AdSlotConfigBuilder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public AdSlotConfigBuilder imei(String imei) {
            this.imei = imei;
            return this;
        }

        public AdSlotConfigBuilder extraTag(String extraTag) {
            this.extraTag = extraTag;
            return this;
        }

        public AdSlotConfigBuilder clipDuration(int clipDuration) {
            this.clipDuration = clipDuration;
            this.clipDurationSet = true;
            return this;
        }
    }

}
