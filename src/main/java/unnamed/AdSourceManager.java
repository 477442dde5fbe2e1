package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告源管理器，负责统一管理各渠道广告源实例的创建、初始化与查询。
 * <p>
 * 以单例模式工作：先通过 {@link #initialize(AdSlotConfig)} 创建，再通过 {@link #getInstance()} 获取。
 * </p>
 * <p>
 * 解析广告源时在 {@link #resolveSource} 中优先查找 {@link SourceRegistry#findSource}，
 * 未命中且存在对应 {@link AdRequestDelegate} 时封装为 {@link AppAdLoader}。若两者都没有，则返回 {@link PlaceholderSource} 并打 error。
 * </p>
 */
public class AdSourceManager {

    /** 默认渠道标识数组，由 {@link #initDefaultSources()} 预初始化 */
    private final String[] defaultSourceNames = {StringDecoder.decode("")};

    /** 默认渠道是否已预初始化，只执行一次 */
    private boolean defaultsLoaded = false;

    /** 渠道名称到广告源配置类的映射 */
    private static final Map<String, Class<? extends AdRequestConfig>> sourceClasses = new HashMap<>();

    /** 当前管理器关联的广告位配置宿主 */
    private AdSlotConfig host;

    /** 已成功加载的渠道名称集合（大写） */
    private Set<String> loadedNames;

    /**
     * 已实例化的广告源映射表，key 为广告源标识，value 为对应的广告源实例。
     * 在 setupSources() 中初始化并通过 loadSource() 填充，
     * 外部通过 {@link #getSource(String)} 或 {@link #getSources()} 访问。
     */
    private Map<String, AdRequestConfig> sources;

    /**
     * 单例实例，必须通过 {@link #initialize(AdSlotConfig)}
     * 先完成初始化后，才能通过 {@link #getInstance()} 获取使用。
     * 采用 synchronized + 双重检查锁定模式保证线程安全。
     */
    private static AdSourceManager instance = null;

    /**
     * 私有构造方法，防止外部直接 new 创建实例。
     * <p>
     * 完成宿主关联和 {@link #setupSources()} 的源初始化。
     * </p>
     *
     * @param slotConfig 广告位配置宿主，提供各渠道所需的参数
     */
    private AdSourceManager(AdSlotConfig slotConfig) {
        host = slotConfig;
        loadedNames = new HashSet<>();
        setupSources();
    }

    /**
     * 加载单个广告源并记录到 sources 映射中。
     * <p>
     * 通过反射调用无参构造函数创建广告源实例，实例化失败时打印异常堆栈并跳过。
     * </p>
     *
     * @param source      广告源标识名
     * @param sourceClass 广告源配置类
     */
    private void instantiateSource(String source, Class<? extends AdRequestConfig> sourceClass) {
        AdRequestConfig requestSource = null;
        try {
            requestSource = sourceClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (requestSource != null) {
            sources.put(requestSource.getKey(), requestSource);
            loadedNames.add(source.toUpperCase());
        }
    }

    /**
     * 通过指定管理器执行状态回调。
     *
     * @param manager        广告源管理器
     * @param statusListener 状态监听器
     * @param success        是否成功
     * @param message        结果消息
     */
    public static void notifyCallback(AdSourceManager manager, StatusListener statusListener, boolean success, String message) {
        manager.invokeCallback(statusListener, success, message);
    }

    /**
     * 注册单个广告源实例。
     * <p>
     * 通过 {@link #resolveSource(String)} 解析：SourceRegistry 优先于 ExternalSourceRegistry，
     * 仅当两者都未命中时才使用 PlaceholderSource。
     * </p>
     *
     * @param source 广告源标识名
     * @return {@code true} 表示有真实逻辑（SourceRegistry 或 AppAdLoader），{@code false} 表示 PlaceholderSource
     */
    private boolean registerSource(String source) {
        AdRequestConfig requestSource = resolveSource(source);
        sources.put(source, requestSource);
        return !(requestSource instanceof PlaceholderSource);
    }

    /**
     * 根据渠道标识创建广告源实例并加入管理器。
     * <p>
     * 从 sourceClasses 映射中获取对应渠道的配置类，通过反射创建实例。
     * 若渠道标识不存在于映射中则抛出异常；若参数中存在空值则跳过创建。
     * </p>
     *
     * @param source     广告源标识名，必须在 sourceClasses 映射中存在
     * @param params     渠道参数，仅用于校验是否有空值
     * @throws IllegalArgumentException 当指定的渠道标识在映射中不存在时抛出
     */
    private void createSource(String source, String... params) {
        Class<? extends AdRequestConfig> sourceClass = sourceClasses.get(source);
        if (sourceClass == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (!anyEmpty(params)) {
            AdRequestConfig requestSource = null;
            try {
                requestSource = sourceClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                AdLogger.warn(null, sourceClass.getSimpleName() + StringDecoder.decode(""));
            }
            if (requestSource != null) {
                sources.put(requestSource.getKey(), requestSource);
                loadedNames.add(source.toUpperCase());
                AdLogger.log(null, StringDecoder.decode("") + requestSource.getClass().getSimpleName(), 2);
            }
        } else {
            AdLogger.warn(null, StringDecoder.decode("") + sourceClass.getSimpleName()
                    + StringDecoder.decode(""));
        }
    }

    /**
     * 检查参数数组中是否存在空字符串。
     *
     * @param params 待检查的参数数组
     * @return {@code true} 表示至少存在一个空字符串参数，{@code false} 表示全部参数有效或数组为空
     */
    private boolean anyEmpty(String... params) {
        if (params == null || params.length == 0) return false;
        for (String param : params) {
            if (TextUtils.isEmpty(param)) return true;
        }
        return false;
    }


    /**
     * 获取广告源管理器单例实例。
     * <p>
     * 单例实例在 {@link #initialize(AdSlotConfig)} 中创建，若未初始化则抛出异常。
     * </p>
     *
     * @return 广告源管理器单例
     * @throws RuntimeException 当实例未初始化时抛出
     */
    public static AdSourceManager getInstance() {
        if (instance == null) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        return instance;
    }

    /**
     * 执行状态回调（在调用线程中直接执行）。
     *
     * @param listener 状态监听器，可为 null（为 null 时静默跳过）
     * @param success  是否成功
     * @param message  结果消息
     */
    private void invokeCallback(StatusListener listener, boolean success, String message) {
        if (listener == null) return;
        listener.onStatus(success, message);
    }

    /**
     * 加载外部渠道的广告源。
     * <p>
     * 遍历 ExternalSourceRegistry 中的所有注册渠道，使用渠道提供的名称加载到管理器中。
     * 仅加载尚未加载的渠道名，避免重复实例化已有源。
     * </p>
     */
    private void loadExternalSources() {

        for (AdRequestDelegate delegate : ExternalSourceRegistry.getDelegates()) {
            String name = delegate.getSourceName();
            if (!TextUtils.isEmpty(name)) {
                if (!loadedNames.contains(name.toUpperCase())) {
                    loadSource(name, StringDecoder.decode(""));
                } else{
                    AdLogger.warn(StringDecoder.decode(""), "");
                }
            } else {
                AdLogger.warn(StringDecoder.decode(""),
                        StringDecoder.decode("") + delegate.getClass().getCanonicalName()
                        + StringDecoder.decode(""));
            }
        }
    }

    /**
     * 检查指定渠道的 SDK 版本是否满足最低要求（仅 Debug 构建）。
     *
     * @param source 渠道标识名
     * @return {@code true} 表示版本检查通过或无需检查，不满足时会抛异常
     * @throws RuntimeException 当检测到版本过低时抛出
     */
    private boolean checkVersion(String source) {
        if (!AppCore.isDebugBuild()) return true;
        VersionCatalog.VersionInfo current = VersionCatalog.getCurrentVersion(source);
        VersionCatalog.VersionInfo minimum = VersionCatalog.getMinVersion(source);
        // 获取不到当前版本信息时直接放行
        if (current == null) return true;

        if (current.getCode() < minimum.getCode()) {
            throw new RuntimeException(StringDecoder.decode("") + source
                    + StringDecoder.decode("") + minimum.getName());
        }
        return true;
    }

    /**
     * 检查当前环境是否允许预初始化默认广告源。
     * <p>
     * 需满足以下条件：
     * <ul>
     *   <li>AppConfig 已初始化（不为 null）</li>
     *   <li>后台运行管理器未处于运行状态</li>
     * </ul>
     * </p>
     *
     * @return {@code true} 表示可以预初始化默认广告源
     */
    private boolean canLoadSources() {
        if (AppCore.getAppConfig() == null) {
            // AppConfig 尚未初始化
            return false;
        } else if (BackgroundRunManager.getInstance().isRunning()) {
            return false;
        }
        return true;
    }


    /**
     * 初始化广告源管理器单例（只初始化一次）。
     * <p>
     * 使用 synchronized 双重检查锁定模式保证线程安全。
     * </p>
     *
     * @param slotConfig 广告位配置宿主，提供各渠道所需参数
     * @return 广告源管理器单例
     */
    public static AdSourceManager initialize(AdSlotConfig slotConfig) {
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(slotConfig);
                }
            }
        }
        return instance;
    }

    // ─── 渠道方法配置注册 ───

    /** 已注册的渠道方法配置映射，key 为配置的 key，value 为对应的 MethodRef */
    private static final Map<String, MethodRef> configs = new HashMap<>();

    /**
     * 注册一个渠道方法配置到配置 Map 中。
     *
     * @param config 渠道方法配置实例，为 null 或 key 为空时忽略
     */
    public static void registerConfig(MethodRef config) {
        if (config == null || TextUtils.isEmpty(config.memberName)) return;
        configs.put(config.memberName, config);
    }

    /**
     * 按广告源标识查找已注册的方法配置。
     *
     * @param source 广告源标识
     * @return 对应的方法配置实例，不存在时返回 null
     */
    @Nullable
    public static MethodRef getConfig(String source) {
        return configs.get(source);
    }


    /**
     * 参数都不为空时注册广告源，注册成功且版本校验通过后记入已加载集合。
     *
     * @return 是否解析到真实的广告源
     */
    private boolean loadSource(String source, String... params) {
        if (anyEmpty(params)) return false;
        boolean hasSource = registerSource(source);
        if (hasSource && checkVersion(source)) {
            loadedNames.add(source.toUpperCase());
        }
        return hasSource;
    }

    /**
     * 填充所有渠道广告源实例到 sources 映射中。
     * <p>
     * 每次加载前清空已有记录，然后逐一调用 {@link #loadSource(String, String...)}
     * 对各渠道进行实例化和参数校验，参数取自广告位配置宿主。
     * 之后视环境预初始化默认渠道，并加载外部注册的渠道。
     * </p>
     */
    private void setupSources() {

        if (sources == null) {
            sources = new HashMap<>();
        } else {
            sources.clear();
        }

        loadSource(StringDecoder.decode(""), host.getAdUnitId());
        loadSource(StringDecoder.decode(""), host.getAppKey());
        loadSource(StringDecoder.decode(""), host.getSlotKey());
        loadSource(StringDecoder.decode(""), host.getUserName(), host.getUserToken());

        loadSource(StringDecoder.decode(""), host.getChannelCode());
        loadSource(StringDecoder.decode(""), host.getPackageName(), host.getVersionName());
        loadSource(StringDecoder.decode(""), host.getDeviceId());
        loadSource(StringDecoder.decode(""), host.getOsVersion());
        loadSource(StringDecoder.decode(""), host.getModel());
        loadSource(StringDecoder.decode(""), host.getScreenWidth(), host.getScreenHeight());

        loadSource(StringDecoder.decode(""), host.getNetworkType());
        loadSource(StringDecoder.decode(""), host.getCarrier());
        loadSource(StringDecoder.decode(""), StringDecoder.decode(""));
        loadSource(StringDecoder.decode(""), host.getOaid());
        loadSource(StringDecoder.decode(""), host.getImei());
        loadSource(StringDecoder.decode(""), host.getLatitude(), host.getLongitude());
        loadSource(StringDecoder.decode(""), host.getAndroidId());
        loadSource(StringDecoder.decode(""), host.getMacAddress());
        loadSource(StringDecoder.decode(""), host.getLanguage(), host.getTimezone());

        if (canLoadSources()) {
            initDefaultSources();
        }

        // 加载 ExternalSourceRegistry 中注册的渠道
        loadExternalSources();

    }


    public void initSourcesFromConfig() {
        // 遍历广告配置中的所有渠道
        Map<String, AdSourceIDConfig> allSourceConfigs = AdConfigHolder.getInstance().getSourceConfigs();
        for (String source : allSourceConfigs.keySet()) {
            AdSourceIDConfig config = allSourceConfigs.get(source);
            if (loadedNames.contains(source) || config == null) {
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + source
                        + StringDecoder.decode(""));
                continue;
            }
            // 收集非空的配置参数
            List<String> params = new ArrayList<>();
            if (!TextUtils.isEmpty(config.appId)) params.add(config.appId);
            if (!TextUtils.isEmpty(config.appKey)) params.add(config.appKey);
            if (!TextUtils.isEmpty(config.appSecret)) params.add(config.appSecret);
            String[] paramArray = params.toArray(new String[0]);

            // 调试参数：
            if (AppCore.isDebugBuild()) {
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + source + " " + config.toString());
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + source + " " + Arrays.toString(paramArray));
            }

            if (sourceClasses.containsKey(source)) {
                // sourceClasses 中有对应的配置类时，通过反射创建广告源
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                createSource(config.platform, paramArray);
            } else {
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                // 否则通过 resolveSource 的注册表查找方式加载
                loadSource(config.platform, paramArray);
            }

        }
    }

    public void initSource(String source) {
        AdRequestConfig requestSource = getSource(source);
        if (requestSource != null && !requestSource.isInitialized()) {
            synchronized (source) {
                if (!requestSource.isInitialized()) {
                    requestSource.init(AppCore.getApplication(), AppCore.getAppConfig());
                }
            }
        }
    }

    /**
     * 根据渠道标识解析出对应的 AdRequestConfig 实例，按优先级查找并返回。
     *
     * <p>查找规则（严格优先级顺序）：
     * <ol>
     *   <li>SourceRegistry 中存在该标识时，使用其中的广告源</li>
     *   <li>ExternalSourceRegistry 中注册了该标识的 AdRequestDelegate 时，使用 AppAdLoader 封装</li>
     *   <li>都未命中时返回 PlaceholderSource</li>
     * </ol>
     * </p>
     *
     * @param source 渠道标识名
     * @return 对应的 AdRequestConfig 实例；都未命中时返回 PlaceholderSource
     */
    public AdRequestConfig resolveSource(String source) {

        // 1. 优先查找 SourceRegistry 中的广告源
        AdRequestConfig requestSource = SourceRegistry.findSource(source);
        if (requestSource != null) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + source, 2);
            return requestSource;
        }
        // 2. 查找外部注册的 AdRequestDelegate，使用 AppAdLoader 封装
        AdRequestDelegate delegate = ExternalSourceRegistry.findDelegate(source);
        if (delegate != null) {
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + source);
            return new AppAdLoader(delegate);
        }
        // 3. 都未命中：返回 PlaceholderSource（registerSource 据此返回 false）
        AdLogger.error(StringDecoder.decode(""), StringDecoder.decode("") + source + StringDecoder.decode("") + source + StringDecoder.decode("") + source + StringDecoder.decode(""));
        return new PlaceholderSource(source);
    }

    /**
     * 获取所有已创建的广告源实例列表。
     *
     * @return 广告源列表，包含所有已实例化的渠道广告源
     */
    public List<AdRequestConfig> getSources() {
        return new ArrayList<>(sources.values());
    }

    /**
     * 批量设置所有广告源的启用状态。
     * <p>
     * 调用每个广告源的 setEnabled 方法，实现全局的广告源启用/禁用控制。
     * </p>
     *
     * @param enable {@code true} 表示启用所有广告源，{@code false} 表示禁用
     */
    public void setSourcesEnabled(boolean enable) {
        if (sources == null) {
            AdLogger.warn(null, StringDecoder.decode(""));
            return;
        }
        for (AdRequestConfig source : sources.values()) {
            source.setEnabled(enable);
        }
    }

    /**
     * 预初始化默认的广告源，只执行一次。
     */
    public void initDefaultSources() {
        if (defaultsLoaded) {
            return;
        }
        for (String source : defaultSourceNames) {
            AdRequestConfig requestSource = getSource(source);
            if (requestSource != null && !requestSource.isInitialized()) {
                synchronized (source) {
                    if (!requestSource.isInitialized() && !requestSource.isSkipped()) {
                        requestSource.init(AppCore.getApplication(), AppCore.getAppConfig());
                    }
                }
            }
        }
        defaultsLoaded = true;
    }

    /**
     * 启动指定广告源，执行初始化并回调结果。
     * <ul>
     *   <li>广告源不存在：回调 false + 不存在消息</li>
     *   <li>广告源已初始化：回调 true（空消息）</li>
     *   <li>首次使用：调用 initWithCallback() 并根据结果回调</li>
     * </ul>
     *
     * @param source     广告源标识
     * @param statusListener 执行状态回调监听器
     */
    public void startSource(String source, StatusListener statusListener) {
        AdRequestConfig requestSource = getSource(source);
        if (requestSource == null) {
            invokeCallback(statusListener, false, StringDecoder.decode(""));
            return;
        }
        if (!requestSource.isInitialized()) {
            synchronized (source) {
                if (!requestSource.isInitialized()) {
                    requestSource.initWithCallback(
                        AppCore.getApplication(),
                            AppCore.getAppConfig(),
                            (success, message) -> {
                                // 初始化完成后把结果转发给监听器
                                notifyCallback(AdSourceManager.this, statusListener, success, message);
                           }
                   );
                } else {
                    invokeCallback(statusListener, true, "");
                }
            }
        } else {
            invokeCallback(statusListener, true, "");
        }
    }

    /**
     * 返回已加载的广告源名称集合（大写）。
     * @return 已加载渠道名称集合的不可变视图
     */
    public Set<String> getLoadedNames() {
        return Collections.unmodifiableSet(loadedNames);
    }

    /**
     * 根据渠道标识获取广告源实例。
     *
     * @param source 广告源标识
     * @return 对应的广告源实例，不存在时返回 null
     */
    public AdRequestConfig getSource(String source) {
        AdRequestConfig result = sources.get(source);
        if (result == null) {
            return null;
        }
        return result;
    }
}
