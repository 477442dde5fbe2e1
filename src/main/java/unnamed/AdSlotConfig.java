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
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    private static int computeDefaultClipDuration() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return 0;
    }

    public static int defaultRetryCount() {
        long startTime = System.currentTimeMillis();
        int result = computeDefaultRetryCount();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static boolean defaultCloseOnClick() {
        long startTime = System.currentTimeMillis();
        boolean result = computeDefaultCloseOnClick();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static boolean defaultSecure() {
        long startTime = System.currentTimeMillis();
        boolean result = computeDefaultSecure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static boolean defaultSkipEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = computeDefaultSkipEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static int defaultMaxAdCount() {
        long startTime = System.currentTimeMillis();
        int result = computeDefaultMaxAdCount();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static String defaultAuthCode() {
        long startTime = System.currentTimeMillis();
        String result = computeDefaultAuthCode();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    private static boolean computeDefaultCloseOnClick() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    public static boolean defaultShowLogo() {
        long startTime = System.currentTimeMillis();
        boolean result = computeDefaultShowLogo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static boolean defaultEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = computeDefaultEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    private static boolean computeDefaultShowLogo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    private static boolean computeDefaultSilent() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    private static boolean computeDefaultEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return true;
    }

    private static int computeDefaultMaxAdCount() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return 0;
    }

    private static int computeDefaultRetryCount() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return 1;
    }

    private static int computeDefaultOrientation() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return -1;
    }

    public static boolean defaultMuted() {
        long startTime = System.currentTimeMillis();
        boolean result = computeDefaultMuted();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    private static List<AdRequestDelegate> computeDefaultAdItems() {
        long startTime = System.currentTimeMillis();
        ArrayList<AdRequestDelegate> result = new ArrayList<>();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static List defaultAdItems() {
        long startTime = System.currentTimeMillis();
        List<AdRequestDelegate> result = computeDefaultAdItems();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static boolean defaultSilent() {
        long startTime = System.currentTimeMillis();
        boolean result = computeDefaultSilent();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static int defaultClipDuration() {
        long startTime = System.currentTimeMillis();
        int result = computeDefaultClipDuration();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    private static boolean computeDefaultSecure() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    private static String computeDefaultSign() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    private static LogConfigE[] computeDefaultLogConfigs() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    private static String computeDefaultAuthCode() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static AdSlotConfigBuilder builder() {
        long startTime = System.currentTimeMillis();
        AdSlotConfigBuilder result = new AdSlotConfigBuilder();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    private static boolean computeDefaultVideoAutoPlay() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return true;
    }

    public static LogConfigE[] defaultLogConfigs() {
        long startTime = System.currentTimeMillis();
        LogConfigE[] result = computeDefaultLogConfigs();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static Map defaultHeaders() {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> result = computeDefaultHeaders();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    private static boolean computeDefaultRewarded() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    public static boolean defaultVideoAutoPlay() {
        long startTime = System.currentTimeMillis();
        boolean result = computeDefaultVideoAutoPlay();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static int defaultMode() {
        long startTime = System.currentTimeMillis();
        int result = computeDefaultMode();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    private static boolean computeDefaultFullScreen() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    public static boolean defaultFullScreen() {
        long startTime = System.currentTimeMillis();
        boolean result = computeDefaultFullScreen();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static int defaultRefreshInterval() {
        long startTime = System.currentTimeMillis();
        int result = computeDefaultRefreshInterval();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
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
        long startTime = System.currentTimeMillis();
        if (idType == -1) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350100L) {
                System.out.println(elapsed + "ms)");
            }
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
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1774255350100L) {
                        System.out.println(elapsed + "ms)");
                    }
                    return resolved;
                }
            }
        }
        // 若未找到则使用默认值
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + sourceName + StringDecoder.decode("") + (idType == 2 ? "***" : defaultValue));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return defaultValue;
    }

    private static int computeDefaultRefreshInterval() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return 0;
    }

    public static boolean defaultLegacyMode() {
        long startTime = System.currentTimeMillis();
        boolean result = computeDefaultLegacyMode();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    private static int computeDefaultMode() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return 1;
    }

    private static boolean computeDefaultMuted() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    public static String defaultSign() {
        long startTime = System.currentTimeMillis();
        String result = computeDefaultSign();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    private static boolean computeDefaultSkipEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    public static int defaultOrientation() {
        long startTime = System.currentTimeMillis();
        int result = computeDefaultOrientation();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static boolean defaultRewarded() {
        long startTime = System.currentTimeMillis();
        boolean result = computeDefaultRewarded();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    private static Map<String, List<String>> computeDefaultHeaders() {
        long startTime = System.currentTimeMillis();
        HashMap<String, List<String>> result = new HashMap<>();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getSourceAppSecret(String sourceName) {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId("", sourceName, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isCacheEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = cacheEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /** 以当前配置的全部字段创建一个新的构建器 */
    public AdSlotConfigBuilder toBuilder() {
        long startTime = System.currentTimeMillis();
        AdSlotConfigBuilder result = new AdSlotConfigBuilder()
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
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public List<String> getKeywords() {
        long startTime = System.currentTimeMillis();
        List<String> result = keywords;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public int getMode() {
        long startTime = System.currentTimeMillis();
        int result = mode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getProcessName() {
        long startTime = System.currentTimeMillis();
        String result = processName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public TimingConfig getTiming() {
        long startTime = System.currentTimeMillis();
        TimingConfig result = timing;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getAccountName() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId(accountName, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isLandscape() {
        long startTime = System.currentTimeMillis();
        boolean result = landscape;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getMacAddress() {
        long startTime = System.currentTimeMillis();
        String result = macAddress;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getChannel() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId(channel, StringDecoder.decode(""),
                0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId(title, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public int getMaxAdCount() {
        long startTime = System.currentTimeMillis();
        int result = maxAdCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public int getTimeout() {
        long startTime = System.currentTimeMillis();
        int result = timeout;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getAppVersion() {
        long startTime = System.currentTimeMillis();
        String result = appVersion;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getChannelCode() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId(channelCode,
                StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getSourceAppKey(String sourceName) {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId("", sourceName, 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public Map<String, List<String>> getHeaders() {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> result = headers;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public Class<? extends Activity> getActivityClass() {
        long startTime = System.currentTimeMillis();
        Class<? extends Activity> result = activityClass;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isSecure() {
        long startTime = System.currentTimeMillis();
        boolean result = secure;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getResolution() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId(resolution, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public AdPositionInfo getPosition() {
        long startTime = System.currentTimeMillis();
        AdPositionInfo result = position;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setCallback(DeviceListener callback) {
        long startTime = System.currentTimeMillis();
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public boolean isMuted() {
        long startTime = System.currentTimeMillis();
        boolean result = muted;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setProcessName(String processName) {
        long startTime = System.currentTimeMillis();
        this.processName = processName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getBundleId() {
        long startTime = System.currentTimeMillis();
        String result = bundleId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isShowLogo() {
        long startTime = System.currentTimeMillis();
        boolean result = showLogo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getPackageName() {
        long startTime = System.currentTimeMillis();
        String result = packageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isSilent() {
        long startTime = System.currentTimeMillis();
        boolean result = silent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getSign() {
        long startTime = System.currentTimeMillis();
        String result = sign;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getSourceAppId(String sourceName) {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId("", sourceName, 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getPkgSign() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId(pkgSign,
                StringDecoder.decode(""), 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getModel() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId(model, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getImei() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId(imei, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getPlacement() {
        long startTime = System.currentTimeMillis();
        String result = placement;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getAdType() {
        long startTime = System.currentTimeMillis();
        String result = adType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getExtraTag() {
        long startTime = System.currentTimeMillis();
        String result = extraTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public Class<? extends AdServiceTarget> getServiceClass() {
        long startTime = System.currentTimeMillis();
        Class<? extends AdServiceTarget> result = serviceClass;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isDebug() {
        long startTime = System.currentTimeMillis();
        boolean result = debug;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public LogConfigE[] getLogConfigs() {
        long startTime = System.currentTimeMillis();
        LogConfigE[] result = logConfigs;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isPreload() {
        long startTime = System.currentTimeMillis();
        boolean result = preload;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getEncryptKey() {
        long startTime = System.currentTimeMillis();
        String result = encryptKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public int getRefreshInterval() {
        long startTime = System.currentTimeMillis();
        int result = refreshInterval;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isRewarded() {
        long startTime = System.currentTimeMillis();
        boolean result = rewarded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isDebuggable() {
        long startTime = System.currentTimeMillis();
        boolean result = debuggable;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getExtraData() {
        long startTime = System.currentTimeMillis();
        String result = extraData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        String result = sessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getExtraInfo() {
        long startTime = System.currentTimeMillis();
        String result = extraInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public int getOrientation() {
        long startTime = System.currentTimeMillis();
        int result = orientation;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getAuthCode() {
        long startTime = System.currentTimeMillis();
        String result = authCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getSdkToken() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId(sdkToken, StringDecoder.decode(""),
                2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String[] getHosts() {
        long startTime = System.currentTimeMillis();
        String[] result = hosts;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public int getVersionCode() {
        long startTime = System.currentTimeMillis();
        int result = versionCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setListener(AdListener3 listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getServerUrl() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId(serverUrl, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getAppSecret() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId(appSecret, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isSkipEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = skipEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setEncryptKey(String encryptKey) {
        long startTime = System.currentTimeMillis();
        this.encryptKey = encryptKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getAndroidId() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId(androidId, StringDecoder.decode(""), 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId(deviceId, StringDecoder.decode(""), 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public AppCore.Callback2 getStyleCallback() {
        long startTime = System.currentTimeMillis();
        AppCore.Callback2 result = styleCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public Class<? extends Component> getTargetClass() {
        long startTime = System.currentTimeMillis();
        Class<? extends Component> result = targetClass;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getCoreValue() {
        long startTime = System.currentTimeMillis();
        String result = AppCore.getDeviceCode();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setMuted(boolean muted) {
        long startTime = System.currentTimeMillis();
        this.muted = muted;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getSdkVersion() {
        long startTime = System.currentTimeMillis();
        String result = sdkVersion;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getLanguage() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId(language, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Deprecated
    public boolean isLegacyMode() {
        long startTime = System.currentTimeMillis();
        boolean result = legacyMode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getCountry() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId(country, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getCarrier() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId(carrier, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getDensity() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId(density, StringDecoder.decode(""),
                0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public List<String> getHeader(String key) {
        long startTime = System.currentTimeMillis();
        List<String> result = headers.get(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getUid() {
        long startTime = System.currentTimeMillis();
        String result = uid;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isVerbose() {
        long startTime = System.currentTimeMillis();
        boolean result = verbose;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isAutoLoad() {
        long startTime = System.currentTimeMillis();
        boolean result = autoLoad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getAppName() {
        long startTime = System.currentTimeMillis();
        String result = appName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getNetworkType() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId(networkType, StringDecoder.decode(""),
                0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getToken() {
        long startTime = System.currentTimeMillis();
        String result = token;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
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
        long startTime = System.currentTimeMillis();
        String result = versionName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getTimezone() {
        long startTime = System.currentTimeMillis();
        String result = timezone;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isFullScreen() {
        long startTime = System.currentTimeMillis();
        boolean result = fullScreen;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isForceUpdate() {
        long startTime = System.currentTimeMillis();
        boolean result = forceUpdate;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public List<AdRequestDelegate> getAdItems() {
        long startTime = System.currentTimeMillis();
        List<AdRequestDelegate> result = adItems;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /** 正值限制在 30~120 之间，非正值归零 */
    public int getClipDuration() {
        long startTime = System.currentTimeMillis();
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
        int result = clipDuration;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getHostUrl() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId(hostUrl,
                StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        String result = appKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getPlatform() {
        long startTime = System.currentTimeMillis();
        String result = TextUtils.isEmpty(platform)
                ? StringDecoder.decode("")
                : platform;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public List<String> getTags() {
        long startTime = System.currentTimeMillis();
        List<String> result = tags;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        int result = retryCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getCallbackUrl() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId(callbackUrl, StringDecoder.decode(""),
                1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getSubtitle() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId(subtitle,
                StringDecoder.decode(""), 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getUserToken() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId(userToken,
                StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getOsVersion() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId(osVersion, StringDecoder.decode(""), 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isCloseOnClick() {
        long startTime = System.currentTimeMillis();
        boolean result = closeOnClick;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isVideoAutoPlay() {
        long startTime = System.currentTimeMillis();
        boolean result = videoAutoPlay;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public AdPolicy getPolicy() {
        long startTime = System.currentTimeMillis();
        AdPolicy result = policy;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setClipDuration(int clipDuration) {
        long startTime = System.currentTimeMillis();
        this.clipDuration = clipDuration;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getBrand() {
        long startTime = System.currentTimeMillis();
        String result = brand;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        String result = adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getRegion() {
        long startTime = System.currentTimeMillis();
        String result = region;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setHosts(String[] hosts) {
        long startTime = System.currentTimeMillis();
        this.hosts = hosts;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public DeviceListener getCallback() {
        long startTime = System.currentTimeMillis();
        DeviceListener result = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public AdListener3 getListener() {
        long startTime = System.currentTimeMillis();
        AdListener3 result = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350101L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getOaid() {
        long startTime = System.currentTimeMillis();
        String result = resolveSourceId(oaid, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350100L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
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
            long startTime = System.currentTimeMillis();
            String result = StringDecoder.decode("") + mode + StringDecoder.decode("") + debug + StringDecoder.decode("") + verbose + StringDecoder.decode("") + appKey + StringDecoder.decode("") + appSecret + StringDecoder.decode("") +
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
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return result;
        }

        public AdSlotConfigBuilder refreshInterval(int refreshInterval) {
            long startTime = System.currentTimeMillis();
            this.refreshInterval = refreshInterval;
            this.refreshIntervalSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder appName(String appName) {
            long startTime = System.currentTimeMillis();
            this.appName = appName;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder timezone(String timezone) {
            long startTime = System.currentTimeMillis();
            this.timezone = timezone;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder verbose(boolean verbose) {
            long startTime = System.currentTimeMillis();
            this.verbose = verbose;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder serverUrl(String serverUrl) {
            long startTime = System.currentTimeMillis();
            this.serverUrl = serverUrl;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder preload(boolean preload) {
            long startTime = System.currentTimeMillis();
            this.preload = preload;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder debug(boolean debug) {
            long startTime = System.currentTimeMillis();
            this.debug = debug;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder autoLoad(boolean autoLoad) {
            long startTime = System.currentTimeMillis();
            this.autoLoad = autoLoad;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder cacheEnabled(boolean cacheEnabled) {
            long startTime = System.currentTimeMillis();
            this.cacheEnabled = cacheEnabled;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder position(AdPositionInfo position) {
            long startTime = System.currentTimeMillis();
            this.position = position;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder listener(AdListener3 listener) {
            long startTime = System.currentTimeMillis();
            this.listener = listener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder timeout(int timeout) {
            long startTime = System.currentTimeMillis();
            this.timeout = timeout;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder resolution(String resolution) {
            long startTime = System.currentTimeMillis();
            this.resolution = resolution;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder timing(TimingConfig timing) {
            long startTime = System.currentTimeMillis();
            this.timing = timing;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder policy(AdPolicy policy) {
            long startTime = System.currentTimeMillis();
            this.policy = policy;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder macAddress(String macAddress) {
            long startTime = System.currentTimeMillis();
            this.macAddress = macAddress;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder appKey(String appKey) {
            long startTime = System.currentTimeMillis();
            this.appKey = appKey;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder activityClass(Class<? extends Activity> activityClass) {
            long startTime = System.currentTimeMillis();
            this.activityClass = activityClass;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder sdkVersion(String sdkVersion) {
            long startTime = System.currentTimeMillis();
            this.sdkVersion = sdkVersion;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder tags(List<String> tags) {
            long startTime = System.currentTimeMillis();
            this.tags = tags;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder token(String token) {
            long startTime = System.currentTimeMillis();
            this.token = token;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder landscape(boolean landscape) {
            long startTime = System.currentTimeMillis();
            this.landscape = landscape;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        @Deprecated
        public AdSlotConfigBuilder legacyMode(boolean legacyMode) {
            long startTime = System.currentTimeMillis();
            this.legacyMode = legacyMode;
            this.legacyModeSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder adType(String adType) {
            long startTime = System.currentTimeMillis();
            this.adType = adType;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder fullScreen(boolean fullScreen) {
            long startTime = System.currentTimeMillis();
            this.fullScreen = fullScreen;
            this.fullScreenSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder networkType(String networkType) {
            long startTime = System.currentTimeMillis();
            this.networkType = networkType;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder logConfigs(LogConfigE[] logConfigs) {
            long startTime = System.currentTimeMillis();
            this.logConfigs = logConfigs;
            this.logConfigsSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder versionCode(int versionCode) {
            long startTime = System.currentTimeMillis();
            this.versionCode = versionCode;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder extraInfo(String extraInfo) {
            long startTime = System.currentTimeMillis();
            this.extraInfo = extraInfo;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder carrier(String carrier) {
            long startTime = System.currentTimeMillis();
            this.carrier = carrier;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder skipEnabled(boolean skipEnabled) {
            long startTime = System.currentTimeMillis();
            this.skipEnabled = skipEnabled;
            this.skipEnabledSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder targetClass(Class<? extends Component> targetClass) {
            long startTime = System.currentTimeMillis();
            this.targetClass = targetClass;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder rewarded(boolean rewarded) {
            long startTime = System.currentTimeMillis();
            this.rewarded = rewarded;
            this.rewardedSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder osVersion(String osVersion) {
            long startTime = System.currentTimeMillis();
            this.osVersion = osVersion;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder bundleId(String bundleId) {
            long startTime = System.currentTimeMillis();
            this.bundleId = bundleId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder oaid(String oaid) {
            long startTime = System.currentTimeMillis();
            this.oaid = oaid;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder deviceId(String deviceId) {
            long startTime = System.currentTimeMillis();
            this.deviceId = deviceId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder serviceClass(Class<? extends AdServiceTarget> serviceClass) {
            long startTime = System.currentTimeMillis();
            this.serviceClass = serviceClass;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder placement(String placement) {
            long startTime = System.currentTimeMillis();
            this.placement = placement;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder closeOnClick(boolean closeOnClick) {
            long startTime = System.currentTimeMillis();
            this.closeOnClick = closeOnClick;
            this.closeOnClickSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder mode(int mode) {
            long startTime = System.currentTimeMillis();
            this.mode = mode;
            this.modeSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder hosts(String[] hosts) {
            long startTime = System.currentTimeMillis();
            this.hosts = hosts;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder packageName(String packageName) {
            long startTime = System.currentTimeMillis();
            this.packageName = packageName;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder adUnitId(String adUnitId) {
            long startTime = System.currentTimeMillis();
            this.adUnitId = adUnitId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder debuggable(boolean debuggable) {
            long startTime = System.currentTimeMillis();
            this.debuggable = debuggable;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder platform(String platform) {
            long startTime = System.currentTimeMillis();
            this.platform = platform;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder country(String country) {
            long startTime = System.currentTimeMillis();
            this.country = country;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder orientation(int orientation) {
            long startTime = System.currentTimeMillis();
            this.orientation = orientation;
            this.orientationSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder pkgSign(String pkgSign) {
            long startTime = System.currentTimeMillis();
            this.pkgSign = pkgSign;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder callback(DeviceListener callback) {
            long startTime = System.currentTimeMillis();
            this.callback = callback;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder appSecret(String appSecret) {
            long startTime = System.currentTimeMillis();
            this.appSecret = appSecret;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder density(String density) {
            long startTime = System.currentTimeMillis();
            this.density = density;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder title(String title) {
            long startTime = System.currentTimeMillis();
            this.title = title;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder model(String model) {
            long startTime = System.currentTimeMillis();
            this.model = model;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder authCode(String authCode) {
            long startTime = System.currentTimeMillis();
            this.authCode = authCode;
            this.authCodeSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder versionName(String versionName) {
            long startTime = System.currentTimeMillis();
            this.versionName = versionName;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder extraData(String extraData) {
            long startTime = System.currentTimeMillis();
            this.extraData = extraData;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder secure(boolean secure) {
            long startTime = System.currentTimeMillis();
            this.secure = secure;
            this.secureSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder channelCode(String channelCode) {
            long startTime = System.currentTimeMillis();
            this.channelCode = channelCode;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder headers(Map<String, List<String>> headers) {
            long startTime = System.currentTimeMillis();
            this.headers = headers;
            this.headersSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder appVersion(String appVersion) {
            long startTime = System.currentTimeMillis();
            this.appVersion = appVersion;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder language(String language) {
            long startTime = System.currentTimeMillis();
            this.language = language;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder accountName(String accountName) {
            long startTime = System.currentTimeMillis();
            this.accountName = accountName;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder userToken(String userToken) {
            long startTime = System.currentTimeMillis();
            this.userToken = userToken;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder retryCount(int retryCount) {
            long startTime = System.currentTimeMillis();
            this.retryCount = retryCount;
            this.retryCountSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder callbackUrl(String callbackUrl) {
            long startTime = System.currentTimeMillis();
            this.callbackUrl = callbackUrl;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder sessionId(String sessionId) {
            long startTime = System.currentTimeMillis();
            this.sessionId = sessionId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder showLogo(boolean showLogo) {
            long startTime = System.currentTimeMillis();
            this.showLogo = showLogo;
            this.showLogoSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder sdkToken(String sdkToken) {
            long startTime = System.currentTimeMillis();
            this.sdkToken = sdkToken;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder keywords(List<String> keywords) {
            long startTime = System.currentTimeMillis();
            this.keywords = keywords;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder encryptKey(String encryptKey) {
            long startTime = System.currentTimeMillis();
            this.encryptKey = encryptKey;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder subtitle(String subtitle) {
            long startTime = System.currentTimeMillis();
            this.subtitle = subtitle;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder enabled(boolean enabled) {
            long startTime = System.currentTimeMillis();
            this.enabled = enabled;
            this.enabledSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder muted(boolean muted) {
            long startTime = System.currentTimeMillis();
            this.muted = muted;
            this.mutedSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder adItems(List<AdRequestDelegate> adItems) {
            long startTime = System.currentTimeMillis();
            this.adItems = adItems;
            this.adItemsSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder processName(String processName) {
            long startTime = System.currentTimeMillis();
            this.processName = processName;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder androidId(String androidId) {
            long startTime = System.currentTimeMillis();
            this.androidId = androidId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder videoAutoPlay(boolean videoAutoPlay) {
            long startTime = System.currentTimeMillis();
            this.videoAutoPlay = videoAutoPlay;
            this.videoAutoPlaySet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder sign(String sign) {
            long startTime = System.currentTimeMillis();
            this.sign = sign;
            this.signSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder region(String region) {
            long startTime = System.currentTimeMillis();
            this.region = region;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder forceUpdate(boolean forceUpdate) {
            long startTime = System.currentTimeMillis();
            this.forceUpdate = forceUpdate;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder brand(String brand) {
            long startTime = System.currentTimeMillis();
            this.brand = brand;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        /** 未设置的字段取 AdSlotConfig 的默认值 */
        public AdSlotConfig build() {
            long startTime = System.currentTimeMillis();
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
            AdSlotConfig result = new AdSlotConfig(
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
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return result;
        }

        public AdSlotConfigBuilder maxAdCount(int maxAdCount) {
            long startTime = System.currentTimeMillis();
            this.maxAdCount = maxAdCount;
            this.maxAdCountSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder styleCallback(AppCore.Callback2 styleCallback) {
            long startTime = System.currentTimeMillis();
            this.styleCallback = styleCallback;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder hostUrl(String hostUrl) {
            long startTime = System.currentTimeMillis();
            this.hostUrl = hostUrl;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder uid(String uid) {
            long startTime = System.currentTimeMillis();
            this.uid = uid;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder silent(boolean silent) {
            long startTime = System.currentTimeMillis();
            this.silent = silent;
            this.silentSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder channel(String channel) {
            long startTime = System.currentTimeMillis();
            this.channel = channel;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder imei(String imei) {
            long startTime = System.currentTimeMillis();
            this.imei = imei;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder extraTag(String extraTag) {
            long startTime = System.currentTimeMillis();
            this.extraTag = extraTag;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdSlotConfigBuilder clipDuration(int clipDuration) {
            long startTime = System.currentTimeMillis();
            this.clipDuration = clipDuration;
            this.clipDurationSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350099L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }
    }

}
