package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告配置加载器 - 负责远程配置拉取与缓存管理
 *
 * 核心职责：
 * 负责广告配置的远程拉取、本地缓存管理和有效期控制
 * 支持白名单、采样率、优先级列表和时间控制等多种配置维度
 * 维护产品ID到广告位ID的映射表
 */
public class ConfigLoader {

    private static final long REFRESH_INTERVAL_MS = 12*60*60*1000L;

    private static final long RETRY_INTERVAL_MS = 1000L * 60 * 5;

    private List<String> whitelist;

    private String sessionId;

    @Deprecated
    private boolean defaultEnabled;

    private final Map<String, String> remoteMap = new HashMap<>();

    private final Map<String, String> localMap = new HashMap<>();

    public List<String> priorityList;

    public int sampleRate = 100;

    private BigDecimal maxPrice;

    private BigDecimal minPrice;

    private Integer bidType;

    public int retryCount = 3;

    private static final Set<String> loadedKeys = new HashSet<>();

    private boolean dataReady;

    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();

    private final Map<Integer, AdConfig.PositionItem> itemCache = new HashMap<>();

    private long lastFetchTime = -1L;

    private long lastRequestTime = -1L;

    private boolean refreshPending = false;

    private final AtomicBoolean loading = new AtomicBoolean(false);

    private final AtomicBoolean initializing = new AtomicBoolean(false);

    /**
     * 持有ConfigLoader的单例实例
     */
    public static class InstanceHolder {
        private static final ConfigLoader instance = new ConfigLoader();

        private InstanceHolder() {
        }

        public static ConfigLoader getInstance() {
            long startMillis = System.currentTimeMillis();
            ConfigLoader loader = instance;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1774255350057L) {
                System.out.println(elapsed + "ms)");
            }
            return loader;
        }
    }

    private void onFetchError(VolleyError error) {
        long startMillis = System.currentTimeMillis();
        AdLogger.logWarn(StringDecoder.decode(""),
                StringDecoder.decode("")
                        + error.getMessage(),
                2);
        loading.set(false);
        lastRequestTime = 0;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void handleLoadResult(Volume result) {
        long startMillis = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.logError(StringDecoder.decode(""),
                    StringDecoder.decode("")
                            + ErrorUtil.describe(result),
                    2);
        }
        loading.set(false);
        AdConfigCache.saveAdConfigData(result);
        lastRequestTime = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void loadBidType() {
        long startMillis = System.currentTimeMillis();
        AdSourceIDConfig config = AdConfigHolder.getInstance().getSourceConfig(StringDecoder.decode(""));
        if (config != null) {
            bidType = config.bidType;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void applyConfig(AdConfig config) {
        long startMillis = System.currentTimeMillis();
        if (config != null) {
            priorityList = config.priorityList;
            sampleRate = config.sampleRate != null ? config.sampleRate : 100;
            if (config.body != null) {
                whitelist = config.body.whitelist;
                defaultEnabled = config.body.defaultEnabled;
            }
            try {
                minPrice = new BigDecimal(config.minPriceStr);
                maxPrice = new BigDecimal(config.maxPriceStr);
            } catch (Exception ignored) {
            }
            String encodedKey = config.sessionKey;
            sessionId = config.sessionId;
            if (!TextUtils.isEmpty(encodedKey)) {
                AdConfigCache.saveEncodedString(encodedKey);
                AdConfigHolder.applyLoaded();
                try {
                    AdSourceManager.getInstance().initSourcesFromConfig();
                    loadBidType();
                } catch (Exception ignored) {
                }
            }
            List<AdConfig.PositionItem> positions = config.positionItems;
            if (positions != null && !positions.isEmpty()) {
                for (AdConfig.PositionItem item : config.positionItems) {
                    itemCache.put(item.typeKey, item);
                }
            }
            AdExpireChecker.checkExpired(config);
            retryCount = config.retryCount;
        } else {
            priorityList = new ArrayList<>();
            sampleRate = 100;
        }
        EventBus.getDefault().post(new ConfigEvent(config));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private ConfigLoader() {
    }

    public static ConfigLoader getInstance() {
        long startMillis = System.currentTimeMillis();
        ConfigLoader loader = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
        return loader;
    }

    public static Double getPriceFloor() {
        long startMillis = System.currentTimeMillis();
        AdConfig config = AdConfigCache.loadAdConfig();
        if (config != null && config.body != null) {
            Double priceFloor = config.body.priceFloor;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1774255350058L) {
                System.out.println(elapsed + "ms)");
            }
            return priceFloor;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    public static boolean isConfigSwitchOn() {
        long startMillis = System.currentTimeMillis();
        AdConfig config = AdConfigCache.loadAdConfig();
        if (config != null && config.body != null) {
            boolean switchOn = config.body.switchOn;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1774255350058L) {
                System.out.println(elapsed + "ms)");
            }
            return switchOn;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    public AdConfig.ConfigSettings getConfigSettings() {
        long startMillis = System.currentTimeMillis();
        AdConfig config = AdConfigCache.loadAdConfig();
        AdConfig.ConfigSettings settings = config != null ? config.settings : null;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
        return settings;
    }

    public boolean isWhitelisted(String accessToken) {
        long startMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(accessToken)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1774255350058L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (whitelist != null && whitelist.size() > 0) {
            boolean result = whitelist.contains(accessToken);
            AdLogger.logDebug(StringDecoder.decode(""),
                    StringDecoder.decode("") + accessToken
                            + StringDecoder.decode("") + result);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1774255350058L) {
                System.out.println(elapsed + "ms)");
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    public boolean isInAllowList(String token) {
        long startMillis = System.currentTimeMillis();
        AdConfig config = AdConfigCache.loadAdConfig();
        List<String> allowList = config != null && config.body != null ? config.body.allowList : null;
        if (allowList == null) {
            boolean enabled = defaultEnabled;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1774255350058L) {
                System.out.println(elapsed + "ms)");
            }
            return enabled;
        }
        for (String candidate : allowList) {
            if (candidate.equalsIgnoreCase(token)) {
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1774255350058L) {
                    System.out.println(elapsed + "ms)");
                }
                return true;
            }
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    public boolean isDefaultEnabled() {
        long startMillis = System.currentTimeMillis();
        boolean enabled = defaultEnabled;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
        return enabled;
    }

    public boolean isReady() {
        long startMillis = System.currentTimeMillis();
        if (dataReady) {
            AdLogger.logInfo(DataReporter.TAG,
                    StringDecoder.decode(
                            ""));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1774255350058L) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        }
        AdConfig config = AdConfigCache.loadAdConfig();
        if (config != null && config.body != null) {
            boolean ready = config.body.ready;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1774255350058L) {
                System.out.println(elapsed + "ms)");
            }
            return ready;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    public void init() {
        long startMillis = System.currentTimeMillis();
        AdConfigHolder.init();
        loadCachedPositions();
        if (AppCore.getParams().isPositionMappingEnabled()) {
            if (AppCore.canFetchEarly() && !AppCore.getParams().isDeferredFetch()) {
                TaskExecutor3.postDelayed(() -> fetchProductPositions(), 3000L);
            } else {
                // 延后到 scheduleFetch 时再拉取
                refreshPending = true;
            }
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void startLoading() {
        long startMillis = System.currentTimeMillis();
        initializing.set(true);
        AdConfig config = AdConfigCache.loadAdConfig();
        if (config != null && !AppCore.isDebugBuild()) {
            long saveTime = AdConfigCache.getConfigSaveTime();
            if (saveTime > 0 && System.currentTimeMillis() - saveTime < 1800000L) {
                initializing.set(false);
                applyConfig(config);
                lastFetchTime = SystemClock.elapsedRealtime();
                AdLogger.logDebug(null,
                        StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1774255350058L) {
                    System.out.println(elapsed + "ms)");
                }
                return;
            }
        }
        initializing.set(false);
        fetchRemoteConfig();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void fetchConfig() {
        long startMillis = System.currentTimeMillis();
        if (loading.compareAndSet(false, true)) {
            AdLoader2.getInstance().load(this::handleLoadResult, this::onFetchError);
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public synchronized void enableKey(String key) {
        long startMillis = System.currentTimeMillis();
        if (StringDecoder.decode("").equals(key)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1774255350058L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        if (loadedKeys.contains(key)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1774255350058L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        if (loading.get()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1774255350058L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        if (!DeviceInfo3.isNetworkConnected(AppCore.getApplication())) {
            AdLogger.logDebug(StringDecoder.decode(""),
                    StringDecoder.decode("")
                            + key
                            + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1774255350058L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        AdLogger.logVerbose(StringDecoder.decode(""),
                StringDecoder.decode("")
                        + key
                        + StringDecoder.decode(
                                ""));
        loadedKeys.add(key);
        fetchConfig();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public int getBidType() {
        long startMillis = System.currentTimeMillis();
        if (bidType == null) {
            loadBidType();
        }
        if (bidType == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1774255350058L) {
                System.out.println(elapsed + "ms)");
            }
            return 1;
        }
        int value = bidType;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public String getAppName() {
        long startMillis = System.currentTimeMillis();
        AdConfig config = AdConfigCache.loadAdConfig();
        String name = config != null ? config.appName : "";
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
        return name;
    }

    public int getRetryCount() {
        long startMillis = System.currentTimeMillis();
        if (retryCount < 1) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1774255350058L) {
                System.out.println(elapsed + "ms)");
            }
            return 3;
        }
        int value = retryCount;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void refreshIfMidnight() {
        long startMillis = System.currentTimeMillis();
        if (AdConfigCache.isLocalCacheReady() && !AppCore.isDebugBuild()) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(11);
            int minute = calendar.get(12);
            if (DeviceInfo3.isManufacturerFirst() && hour == 0 && minute >= 0 && minute <= 10) {
                AdLogger.logDebug(null,
                        StringDecoder.decode(""));
                lastRequestTime = SystemClock.elapsedRealtime();
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1774255350058L) {
                    System.out.println(elapsed + "ms)");
                }
                return;
            }
            long lastTime = KeyValueStore.getStore(StringDecoder.decode(""))
                    .decodeLong(StringDecoder.decode(""));
            if (lastTime > 0L && System.currentTimeMillis() - lastTime < 7200000) {
                AdLogger.logDebug(null,
                        StringDecoder.decode(""));
                lastRequestTime = SystemClock.elapsedRealtime();
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1774255350058L) {
                    System.out.println(elapsed + "ms)");
                }
                return;
            }
        }
        fetchConfig();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public BigDecimal getMaxPrice() {
        long startMillis = System.currentTimeMillis();
        if (maxPrice == null) {
            maxPrice = BigDecimal.valueOf(1L);
        }
        BigDecimal result = maxPrice;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public BigDecimal getMinPrice() {
        long startMillis = System.currentTimeMillis();
        if (minPrice == null) {
            minPrice = BigDecimal.valueOf(1L);
        }
        BigDecimal result = minPrice;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void scheduleFetch() {
        long startMillis = System.currentTimeMillis();
        if (refreshPending) {
            refreshPending = false;
            TaskExecutor3.post(new Runnable() {
                @Override
                public void run() {
                    long startMillis = System.currentTimeMillis();
                    runFetchProductPositionsTimed(ConfigLoader.this);
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1774255350057L) {
                        System.out.println(elapsed + "ms)");
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void runFetchProductPositionsTimed(ConfigLoader loader) {
        long startMillis = System.currentTimeMillis();
        loader.fetchProductPositions();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void fetchProductPositions() {
        long startMillis = System.currentTimeMillis();
        AdPositionConfig distributeConfig = new AdPositionConfig();
        distributeConfig.setLastLoadTime(SystemClock.uptimeMillis());

        AdConfigManager2.getInstance(AppCore.getApplication())
                .requestAdProdIdMapping(new BidCallback() {
                    @Override
                    public void onFail(String error) {
                        long startMillis = System.currentTimeMillis();
                        distributeConfig.setPageCount(-1);
                        distributeConfig.setStartDelay(SystemClock.uptimeMillis());
                        DataReporter.reportNoop(distributeConfig);
                        long elapsed = System.currentTimeMillis() - startMillis;
                        if (elapsed > 1774255350057L) {
                            System.out.println(elapsed + "ms)");
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        long startMillis = System.currentTimeMillis();
                        applyProductMapping((List<AdProdID2PosAdIDBean>) data);
                        long elapsed = System.currentTimeMillis() - startMillis;
                        if (elapsed > 1774255350057L) {
                            System.out.println(elapsed + "ms)");
                        }
                    }

                    public void applyProductMapping(List<AdProdID2PosAdIDBean> aList) {
                        long startMillis = System.currentTimeMillis();
                        if (aList.isEmpty()) {
                            long elapsed = System.currentTimeMillis() - startMillis;
                            if (elapsed > 1774255350057L) {
                                System.out.println(elapsed + "ms)");
                            }
                            return;
                        }
                        distributeConfig.setStartDelay(SystemClock.uptimeMillis());
                        distributeConfig.setPageCount(0);
                        DataReporter.reportNoop(distributeConfig);
                        try {
                            getCacheLock(ConfigLoader.this).writeLock().lock();
                            for (int i = 0; i < aList.size(); i++) {
                                AdProdID2PosAdIDBean item = aList.get(i);
                                getRemoteMap(ConfigLoader.this).put(item.productID, item.positionId);
                            }
                            if (!getRemoteMap(ConfigLoader.this).isEmpty()) {
                                getLocalMap(ConfigLoader.this).clear();
                                AdConfigCache.saveStringMap(getRemoteMap(ConfigLoader.this));
                            }
                        } finally {
                            getCacheLock(ConfigLoader.this).writeLock().unlock();
                            long elapsed = System.currentTimeMillis() - startMillis;
                            if (elapsed > 1774255350057L) {
                                System.out.println(elapsed + "ms)");
                            }
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static Map getRemoteMap(ConfigLoader loader) {
        long startMillis = System.currentTimeMillis();
        Map<String, String> map = loader.remoteMap;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
        return map;
    }

    public static Map getLocalMap(ConfigLoader loader) {
        long startMillis = System.currentTimeMillis();
        Map<String, String> map = loader.localMap;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
        return map;
    }

    public static ReadWriteLock getCacheLock(ConfigLoader loader) {
        long startMillis = System.currentTimeMillis();
        ReadWriteLock lock = loader.cacheLock;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
        return lock;
    }

    private void loadCachedPositions() {
        long startMillis = System.currentTimeMillis();
        Map<String, String> cachedMap = AdConfigCache.loadStringMap();
        if (cachedMap == null || cachedMap.isEmpty()) {
            TaskExecutor.execute(() -> loadPositionsFromAssets());
        } else {
            localMap.putAll(cachedMap);
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void loadPositionsFromAssets() {
        long startMillis = System.currentTimeMillis();
        String json = ResourceUtils.readAssets2String(
                StringDecoder.decode(""));
        if (json != null) {
            List<AdProdID2PosAdIDBean> beans = null;
            try {
                beans = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (beans != null) {
                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < beans.size(); i++) {
                        AdProdID2PosAdIDBean bean = beans.get(i);
                        localMap.put(bean.productID, bean.positionId);
                    }
                } catch (Throwable e) {
                    cacheLock.writeLock().unlock();
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1774255350058L) {
                        System.out.println(elapsed + "ms)");
                    }
                    throw e;
                }
                cacheLock.writeLock().unlock();
            }
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getPositionId(String key) {
        long startMillis = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> targetMap = localMap;
            if (remoteMap != null && !remoteMap.isEmpty()) {
                targetMap = remoteMap;
            }
            if (targetMap == null || !targetMap.containsKey(key)) {
                return key;
            }
            String positionId = targetMap.get(key);
            return !TextUtils.isEmpty(positionId) ? positionId : key;
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1774255350058L) {
                System.out.println(elapsed + "ms)");
            }
        }
    }

    public boolean hasPosition(String key) {
        long startMillis = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> targetMap = localMap;
            if (remoteMap != null && !remoteMap.isEmpty()) {
                targetMap = remoteMap;
            }
            if (targetMap == null) {
                return false;
            }
            return targetMap.containsKey(key);
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1774255350058L) {
                System.out.println(elapsed + "ms)");
            }
        }
    }

    public boolean isAutoLoadEnabled() {
        long startMillis = System.currentTimeMillis();
        AdConfig config = AdConfigCache.loadAdConfig();
        if (config != null && config.body != null) {
            boolean autoLoad = config.body.autoLoad;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1774255350058L) {
                System.out.println(elapsed + "ms)");
            }
            return autoLoad;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    public String getSourceName() {
        long startMillis = System.currentTimeMillis();
        AdConfig config = AdConfigCache.loadAdConfig();
        String sourceName = config != null ? config.sourceName : "";
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
        return sourceName;
    }

    public boolean shouldShowAd(String sourceId) {
        long startMillis = System.currentTimeMillis();
        if (lastFetchTime >= 0 && SystemClock.elapsedRealtime() - lastFetchTime > 12*60*60*1000L) {
            fetchRemoteConfig();
        }
        refreshConfigIfStale();
        if (priorityList != null && priorityList.contains(sourceId)) {
            AdLogger.logDebug(DataReporter.TAG,
                    sourceId + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1774255350058L) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        }
        int random = new Random().nextInt(99);
        System.out.println(random);
        if (sampleRate != 100) {
            AdLogger.logDebug(DataReporter.TAG,
                    sourceId
                            + StringDecoder.decode("")
                            + sampleRate);
        }
        if (random < sampleRate) {
            if (sampleRate != 100) {
                AdLogger.logDebug(DataReporter.TAG, sourceId
                        + StringDecoder.decode(""));
            }
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1774255350058L) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        }
        if (sampleRate != 100) {
            AdLogger.logDebug(DataReporter.TAG, sourceId
                    + StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    private void refreshConfigIfStale() {
        long startMillis = System.currentTimeMillis();
        if (lastRequestTime == 0
                || (lastRequestTime > 0 && SystemClock.elapsedRealtime()
                        - lastRequestTime > 12*60*60*1000L)) {
            AdLogger.logInfo(StringDecoder.decode(""),
                    StringDecoder.decode(
                            ""));
            fetchConfig();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public AdConfig.PositionItem getItem(int key) {
        long startMillis = System.currentTimeMillis();
        if (itemCache.containsKey(key)) {
            AdConfig.PositionItem value = itemCache.get(key);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1774255350058L) {
                System.out.println(elapsed + "ms)");
            }
            return value;
        }
        AdConfig.PositionItem empty = AdConfig.PositionItem.createEmpty();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
        return empty;
    }

    public void markDataReady() {
        long startMillis = System.currentTimeMillis();
        dataReady = true;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void tick() {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public boolean isCacheOnly() {
        long startMillis = System.currentTimeMillis();
        AdConfig config = AdConfigCache.loadAdConfig();
        if (config != null && config.body != null) {
            boolean cacheOnly = config.body.cacheOnly;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1774255350058L) {
                System.out.println(elapsed + "ms)");
            }
            return cacheOnly;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    public String getSessionId() {
        long startMillis = System.currentTimeMillis();
        String id = sessionId;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
        return id;
    }

    public void fetchRemoteConfig() {
        long startMillis = System.currentTimeMillis();
        RemoteDataSource.getInstance(AppCore.getApplication()).request(new BidCallback() {
            @Override
            public void onFail(String error) {
                long startMillis = System.currentTimeMillis();
                AdConfig cached = AdConfigCache.loadAdConfig();
                applyConfigFor(ConfigLoader.this, cached);
                setLastFetchTime(ConfigLoader.this, 0L);
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1774255350057L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onSuccess(Object data) {
                long startMillis = System.currentTimeMillis();
                applyRemoteConfig((AdConfig) data);
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1774255350057L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            public void applyRemoteConfig(AdConfig config) {
                long startMillis = System.currentTimeMillis();
                applyConfigFor(ConfigLoader.this, config);
                AdConfigCache.saveAdConfig(config);
                setLastFetchTime(ConfigLoader.this, SystemClock.elapsedRealtime());
                if (config.body != null) {
                    EventReporter.report(config.body.eventAction, config.body.eventLabel,
                            config.body.eventValue, config.body.eventExtra);
                }
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1774255350057L) {
                    System.out.println(elapsed + "ms)");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void applyConfigFor(ConfigLoader loader, AdConfig config) {
        long startMillis = System.currentTimeMillis();
        loader.applyConfig(config);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static long setLastFetchTime(ConfigLoader loader, long time) {
        long startMillis = System.currentTimeMillis();
        loader.lastFetchTime = time;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1774255350058L) {
            System.out.println(elapsed + "ms)");
        }
        return time;
    }
}
