package unnamed;

import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告池管理器
 * 负责参数配置、请求控制、缓存管理和池初始化等核心逻辑
 */
public class AdPoolManager {

    // ==================== 常量定义 ====================

    private static final String TAG = StringDecoder.decode("");
    private static final int LOG_LEVEL = 2;

    // 重试延迟时间（毫秒）
    private static final int RETRY_DELAY = 30000;

    // 默认缓存数量
    public static final int DEFAULT_CACHE_COUNT = 2;

    // ==================== 单例实例 ====================

    private static final AdPoolManager INSTANCE = new AdPoolManager();

    public static AdPoolManager getInstance() {
        long __start = System.currentTimeMillis();
        AdPoolManager __ret = INSTANCE;
        long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");return __ret;
    }

    // ==================== 成员变量 ====================

    private BottomAdPoolConfig config;
    private boolean loading = false;
    private final AtomicInteger retryCount = new AtomicInteger(0);
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    // 缓存的广告位置类型集合
    private final Set<Integer> positionTypes = new HashSet<>();

    private int cacheCountLimit = DEFAULT_CACHE_COUNT;

    private final Map<String, Integer> requestCounts = new HashMap<>();

    private final AtomicBoolean poolActive = new AtomicBoolean(false);

    private AdPoolManager() {
    }

    // ==================== 私有方法 ====================

    /**
     * 更新广告位置类型集合（从配置中提取）
     */
    private void updatePositionTypes(BottomAdPoolConfig config) {
        long __start = System.currentTimeMillis();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> items = config.poolConfigs;
        positionTypes.clear();

        if (items != null) {
            // 提取所有广告位置类型
            for (PositionConfigBean item : items) {
                int adPositionType = item.getAdPositionType();
                positionTypes.add(adPositionType);
                AdLogger.log(TAG, StringDecoder.decode("") + adPositionType, LOG_LEVEL);
            }
        }
        long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");
    }

    /**
     * 减少计数器（带写锁）
     */
    public static void decrementCounter(AdPoolManager manager, String key) {
        long __start = System.currentTimeMillis();
        manager.decrementCounterLocked(key);
        long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350029L) System.out.println(__dur + "ms)");
    }

    /**
     * 重试加载广告池
     */
    private void retryPoolLoad() {
        long __start = System.currentTimeMillis();
        int retryCount = this.retryCount.incrementAndGet();
        if (retryCount >= cacheCountLimit) {
            AdLogger.logError(TAG, StringDecoder.decode("") + cacheCountLimit + StringDecoder.decode(""));
            this.retryCount.set(0);
            return;
        }
        // 延迟后重试
        startLoadingDelay(RETRY_DELAY);
        AdLogger.logInfo(TAG, StringDecoder.decode("") + retryCount + StringDecoder.decode("") + cacheCountLimit);
        long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");
    }

    /**
     * 读取指定位置的存储过的广告数量
     */
    private int readStoredCount(int positionType) {
        long __start = System.currentTimeMillis();
        int __ret = AdLoaderCache.getSettings(). getInt(String.valueOf(positionType), false);
        long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");return __ret;
    }

    /**
     * 处理广告池项目列表
     */
    private void processPoolList(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long __start = System.currentTimeMillis();
        if (items == null || items.isEmpty()) {
            // 列表为空，重置并重试
            poolActive.set(false);
            AdLogger.logInfo(TAG, StringDecoder.decode(""));
            refillIfNeeded();
            long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");return;
        }

        poolActive.set(true);
        loadNextItem(items);
        long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");
    }

    /**
     * 加载下一个广告池项目
     */
    private void loadNextItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long __start = System.currentTimeMillis();
        // 取第一个项目
        BottomAdPoolConfig.BottomAdPoolConfigItem currentItem = items.get(0);
        int positionType = currentItem.getAdPositionType();
        String adPoolId = currentItem.getAdPoolId();

        AdLogger.logInfo(TAG, StringDecoder.decode("") + adPoolId + StringDecoder.decode("") + positionType);

        String positionKey = String.valueOf(positionType);
        // 检查是否需要缓存且未超限
        boolean needsCache = needsCaching(positionType);

        if (needsCache && !isRequestLimited(positionKey, positionType)) {
            // 增加计数器
            incrementCounter(positionKey);

            // 创建广告加载器并监听结果
            AdIdHolder adIdHolder = new AdIdHolder(adPoolId);
            AdLoadManager3 adLoader = new AdLoadManager3(AppCore.getApplication(), adIdHolder, new AdContainer(), new AdListener() {
                @Override
                public void onAdLoaded() {
                    long __start = System.currentTimeMillis();
                    super. onAdLoaded();
                    // 广告加载成功，减少计数器
                    AdPoolManager.decrementCounter(AdPoolManager.this, positionKey);
                    AdLogger.logWarn(StringDecoder.decode(""), StringDecoder.decode("") + adPoolId + StringDecoder.decode("") + positionType);
                    AdPoolManager.processPoolItems(AdPoolManager.this, items);
                    long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    long __start = System.currentTimeMillis();
                    super. onAdFailed(errorMsg);
                    // 广告加载失败，减少计数器
                    AdPoolManager.decrementCounter(AdPoolManager.this, positionKey);
                    AdLogger.logWarn(StringDecoder.decode(""), StringDecoder.decode("") + adPoolId + StringDecoder.decode("") + positionType);
                    AdPoolManager.processPoolItems(AdPoolManager.this, items);
                    long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");
                }
            });

            // 设置广告生命周期监听器
            adLoader.setListener(new AdPoolItemWrapper(currentItem));

            // 从列表中移除当前项
            items.remove(currentItem);
            adLoader.load();
            AdLogger.logWarn(TAG, StringDecoder.decode("") + adPoolId + StringDecoder.decode("") + positionType);
        } else {
            // 不需要缓存或已达上限，跳过
            String reason = needsCache ? StringDecoder.decode("") : StringDecoder.decode("");
            AdLogger.logWarn(TAG, StringDecoder.decode("") + reason + StringDecoder.decode("") + adPoolId + StringDecoder.decode("") + positionType);
            // 移除当前项，继续下一个
            items.remove(currentItem);
            processPoolList(items);
        }
        long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");
    }

    /**
     * 获取最小缓存数量
     */
    private int getMinCacheCount(int positionType) {
        long __start = System.currentTimeMillis();
        if (config != null && config. poolConfigs != null) {
            List<BottomAdPoolConfig.SuccessPositionConfigItem> items = config. poolConfigs;
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : items) {
                if (positionType == item.getAdPositionType()) {
                    int count = item. minCacheAdCount;
                    AdLogger.log(TAG, StringDecoder.decode("") + positionType + StringDecoder.decode("") + count, LOG_LEVEL);
                    long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");return count;
                }
            }
        }
        // 检查错误配置
        if (config != null && config. errorPoolConfigs != null) {
            List<BottomAdPoolConfig.ErrorPositionConfigItem> errorItems = config. errorPoolConfigs;
            for (BottomAdPoolConfig.ErrorPositionConfigItem item : errorItems) {
                if (positionType == item.getAdPositionType()) {
                    AdLogger.logError(TAG, StringDecoder.decode("") + item. getAdPoolId() + StringDecoder.decode("") + item. errorMsg + StringDecoder.decode(""));
                    long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");return 0;
                }
            }
        }
        AdLogger.logInfo(TAG, StringDecoder.decode("") + positionType + StringDecoder.decode(""));
        long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");return 0;
    }

    /**
     * 检查请求是否已达限制
     */
    private boolean isRequestLimited(String positionKey, int positionType) {
        long __start = System.currentTimeMillis();
        try {
            // 获取读锁（多个线程可同时读取）
            lock.readLock(). lock();
            Integer count = requestCounts. get(positionKey);
            int currentCount = count != null ? count : 0;
            int minCacheCount = getMinCacheCount(positionType);
            return currentCount >= minCacheCount;
        } finally {
            // 释放读锁
            lock.readLock(). unlock();
            long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");
        }
    }

    /**
     * 检查位置是否需要缓存
     */
    private boolean needsCaching(int positionType) {
        long __start = System.currentTimeMillis();
        int storedCount = readStoredCount(positionType);
        int minCacheCount = getMinCacheCount(positionType);
        boolean needsCache = storedCount < minCacheCount;
        AdLogger.logInfo(TAG, StringDecoder.decode("") + positionType + StringDecoder.decode("") + storedCount + StringDecoder.decode("") + minCacheCount + StringDecoder.decode("") + needsCache);
        long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");return needsCache;
    }

    /**
     * 检查广告池是否活跃
     */
    private boolean isPoolActive() {
        long __start = System.currentTimeMillis();
        boolean __ret = poolActive.get();
        long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");return __ret;
    }

    /**
     * 检查高eCPM配置是否启用
     */
    private boolean isHighEcpmEnabled() {
        long __start = System.currentTimeMillis();
        HighEcpmPositionConfigBean highEcpmConfig = AdConfigCache.getHighEcpmConfig();
        boolean enabled = HighEcpmPositionManager.getInstance().isConfigExpired(highEcpmConfig);
        long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");return enabled;
    }

    /**
     * 增加请求计数器
     */
    private void incrementCounter(String positionKey) {
        long __start = System.currentTimeMillis();
        // 获取写锁（独占访问）
        lock.writeLock(). lock();
        try {
            Integer count = requestCounts. get(positionKey);
            int newCount = (count == null) ? 1 : count + 1;
            requestCounts. put(positionKey, newCount);
        } finally {
            // 释放写锁
            lock.writeLock(). unlock();
            long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350029L) System.out.println(__dur + "ms)");
        }
    }

    /**
     * 检查是否正在加载
     */
    private boolean isLoading() {
        long __start = System.currentTimeMillis();
        boolean __ret = loading;
        long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");return __ret;
    }

    /**
     * 减少请求计数器
     */
    private void decrementCounterLocked(String positionKey) {
        long __start = System.currentTimeMillis();
        // 获取写锁（独占访问）
        lock.writeLock(). lock();
        try {
            Integer count = requestCounts. get(positionKey);
            int newCount = Math.max(0, count - 1);
            requestCounts. put(positionKey, newCount);
        } finally {
            // 释放写锁
            lock.writeLock(). unlock();
            long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350029L) System.out.println(__dur + "ms)");
        }
    }

    /**
     * 处理广告池列表（静态方法包装，供内部类使用）
     */
    public static void processPoolItems(AdPoolManager manager, List items) {
        long __start = System.currentTimeMillis();
        manager.processPoolList(items);
        long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350029L) System.out.println(__dur + "ms)");
    }

    /**
     * 延迟后开始加载
     */
    private void startLoadingDelay(long delayMs) {
        long __start = System.currentTimeMillis();
        loading = true;
        TaskExecutor3.postDelayed(() -> finishLoading(), delayMs);
        AdLogger.logInfo(TAG, StringDecoder.decode("") + (delayMs / 1000) + StringDecoder.decode(""));
        long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");
    }

    /**
     * 延迟结束后重新获取配置并加载
     */
    private void finishLoading() {
        long __start = System.currentTimeMillis();
        loading = false;
        AdLogger.logInfo(TAG, StringDecoder.decode(""));
        fetchPoolConfig();
        long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350029L) System.out.println(__dur + "ms)");
    }

    /**
     * 构建广告池配置项列表
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> buildPoolItems(BottomAdPoolConfig poolConfig) {
        long __start = System.currentTimeMillis();
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = new LinkedList<>();

        // 添加成功配置的项目
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successItems = poolConfig. poolConfigs;
        if (successItems != null && !successItems.isEmpty()) {
            items.addAll(successItems);
        }

        // 添加失败配置的项目
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorItems = poolConfig. errorPoolConfigs;
        if (errorItems != null && !errorItems.isEmpty()) {
            items.addAll(errorItems);
        }

        long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");return items;
    }

    /**
     * 补充广告池（检查是否需要重新填充）
     */
    private void refillIfNeeded() {
        long __start = System.currentTimeMillis();
        AdLogger.logInfo(TAG, StringDecoder.decode(""));
        boolean hasMissing = false;
        // 遍历所有广告位置，检查缓存数量
        for (Integer positionType : positionTypes) {
            // 检查是否需要缓存
            if (needsCaching(positionType)) {
                hasMissing = true;
            }
        }

        if (hasMissing) {
            retryPoolLoad();
        } else {
            AdLogger.logWarn(TAG, StringDecoder.decode(""));
            retryCount.set(0);
        }
        long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");
    }

    // ==================== 公共方法 ====================

    /**
     * 加载广告池
     */
    public void loadPool() {
        long __start = System.currentTimeMillis();
        if (config == null) {
            AdLogger.logError(TAG, StringDecoder.decode(""));
            long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");return;
        }

        if (isPoolActive()) {
            AdLogger.logError(TAG, StringDecoder.decode(""));
            long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");return;
        }

        if (isLoading()) {
            AdLogger.logError(TAG, StringDecoder.decode(""));
            long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");return;
        }

        // 构建配置项并处理
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> poolItems = buildPoolItems(config);
        if (!poolItems.isEmpty()) {
            processPoolList(poolItems);
        } else {
            AdLogger.logError(TAG, StringDecoder.decode(""));
        }
        long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");
    }

    /**
     * 设置广告池配置
     */
    public void setPoolConfig(BottomAdPoolConfig config) {
        long __start = System.currentTimeMillis();
        if (config == null) {
            long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");return;
        }
        this.config = config;
        AdLogger.logInfo(TAG, StringDecoder.decode(""));
        updatePositionTypes(config);
        long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");
    }

    /**
     * 获取广告池配置
     */
    public void fetchPoolConfig() {
        long __start = System.currentTimeMillis();
        // 检查是否使用高eCPM配置，如果是则先获取远程高eCPM配置
        if (isHighEcpmEnabled()) {
            AdLogger.logError(TAG, StringDecoder.decode(""));
            HighEcpmPositionManager.getInstance().fetchRemoteConfig(new BidCallback() {
                @Override
                public void onFail(String message) {
                    long __start = System.currentTimeMillis();
                    // 获取失败时仍按现有配置加载
                    AdPoolManager.this.loadPool();
                    long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");
                }

                @Override
                public void onSuccess(Object result) {
                    long __start = System.currentTimeMillis();
                    handleItems((List) result);
                    long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");
                }

                public void handleItems(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> highEcpmBids) {
                    long __start = System.currentTimeMillis();
                    // 获取成功后加载广告池
                    AdPoolManager.this.loadPool();
                    long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");
                }
            });
        } else {
            // 没有启用高eCPM，直接使用当前配置加载
            loadPool();
        }
        long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");
    }

    /**
     * 应用高eCPM配置
     */
    public void applyHighEcpmConfig(HighEcpmPositionConfigBean highEcpmConfig) {
        long __start = System.currentTimeMillis();
        if (highEcpmConfig == null) {
            long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");return;
        }

        // 创建或更新配置
        this.config = new BottomAdPoolConfig(highEcpmConfig. bottomAdPoolConfigs, highEcpmConfig. errorBottomAdPoolConfigs);
        AdLogger.log(TAG, StringDecoder.decode(""), LOG_LEVEL);

        // 更新位置类型列表
        updatePositionTypes(this.config);

        // 遍历集合计算最大缓存限制
        for (Integer positionType : positionTypes) {
            int minCacheCount = getMinCacheCount(positionType);
            int currentLimit = minCacheCount + DEFAULT_CACHE_COUNT;
            cacheCountLimit = Math.max(cacheCountLimit, currentLimit);
        }
        long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");
    }

    /**
     * 检查广告池是否允许加载（广告池ID出现在对应位置的过滤列表中时不允许）
     */
    public boolean checkPoolAllowed(String adPoolId, PositionConfigBean itemConfig) {
        long __start = System.currentTimeMillis();
        PoolFilterConfig filterConfig = AdConfigCache.getPoolFilterConfig();
        if (itemConfig != null && filterConfig != null) {
            List<PoolFilterConfig.FilterItem> filterItems = filterConfig.filterItems;
            if (filterItems != null && filterItems.size() != 0) {
                // 调试模式下输出完整的过滤配置
                if (AppCore.isDebug()) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder.decode(""));
                    for (PoolFilterConfig.FilterItem filterItem : filterConfig.filterItems) {
                        builder.append(StringDecoder.decode(""));
                        builder.append(filterItem.adPositionType);
                        builder.append(StringDecoder.decode(""));
                        List<String> poolIds = filterItem.adPoolIds;
                        if (poolIds != null) {
                            for (String poolId : poolIds) {
                                builder.append(poolId);
                                builder.append(StringDecoder.decode(""));
                            }
                        }
                        builder.append(StringDecoder.decode(""));
                    }
                    AdLogger.logInfo(TAG, builder.toString());
                }
                int adPositionType = itemConfig.getAdPositionType();
                for (PoolFilterConfig.FilterItem filterItem : filterConfig.filterItems) {
                    if (adPositionType == filterItem.adPositionType) {
                        List<String> poolIds = filterItem.adPoolIds;
                        if (poolIds != null && !poolIds.isEmpty()) {
                            boolean allowed = !filterItem.adPoolIds.contains(adPoolId);
                            AdLogger.logInfo(TAG, StringDecoder.decode("") + adPoolId + StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + allowed);
                            long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");return allowed;
                        }
                        AdLogger.logInfo(TAG, StringDecoder.decode("") + adPositionType + StringDecoder.decode(""));
                        long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");return true;
                    }
                }
                AdLogger.logInfo(TAG, StringDecoder.decode("") + adPositionType + StringDecoder.decode(""));
                long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");return true;
            }
        }
        AdLogger.logError(TAG, StringDecoder.decode(""));
        long __dur = System.currentTimeMillis() - __start; if (__dur > 1774255350028L) System.out.println(__dur + "ms)");return true;
    }
}
