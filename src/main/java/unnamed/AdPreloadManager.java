package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告预加载管理器
 * 拉取预加载配置，并按队列串行加载配置中的广告位。
 */
public class AdPreloadManager {

    private static final String TAG = StringDecoder.decode("");

    // 正在加载的广告位标识
    private final Set<String> loadedPosIds = new HashSet<>();
    private final List<PreLoadBean.AdConfigBean> activeConfigs = new CopyOnWriteArrayList<>();

    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    private final AtomicBoolean loading = new AtomicBoolean(false);
    private final AtomicBoolean fetching = new AtomicBoolean(false);
    private final AtomicBoolean prefetchStarted = new AtomicBoolean(false);
    private int maxQueueSize = 3;

    private PreLoadBean preLoadBean;

    public static class SingletonHolder {
        private static final AdPreloadManager INSTANCE = new AdPreloadManager();

        private SingletonHolder() {
        }

        public static AdPreloadManager getInstance() {
            return INSTANCE;
        }
    }

    public static AdPreloadManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private PreLoadBean setPreLoadBean(PreLoadBean preLoadBean) {
        this.preLoadBean = preLoadBean;
        return preLoadBean;
    }

    /**
     * 启动串行加载流程
     */
    public void start() {
        startLoading();
    }

    /**
     * 预加载资源（仅执行一次）
     */
    public void prefetch() {
        if (prefetchStarted.compareAndSet(false, true)) {
            AdLogger.d(TAG, StringDecoder.decode(""));
            AdPoolManager.getInstance().preloadResources();
        }
    }

    /**
     * 从缓存填充
     */
    public void fillFromCache(AdLoadManager3 loadManager) {
        if (loadManager == null) {
            return;
        }
        String posId = loadManager.getPositionId();
        PositionConfigBean configBean = AdConfigCache.getPositionConfig(posId);
        if (configBean != null) {
            if (configBean.isCacheNotEmptyAutoBidding()) {
                // 缓存策略：从缓存池获取
                AdLoader loader = AdLoaderCache.getStatsTracker().findCachedLoader(
                        loadManager.getStateLabel(),
                        loadManager.getPositionId(),
                        loadManager.getLogSummary(),
                        false);
                if (loader == null) {
                    loader = AdLoaderCache.getAdFactory()
                            .findLoaderByRequestId(loadManager.buildRequestId());
                }

                if (loader == null) {
                    AdLogger.w(TAG, StringDecoder.decode(""));
                    return;
                }
                String sourceText = loader.isCached() ? StringDecoder.decode("") : StringDecoder.decode("");
                AdLogger.d(StringDecoder.decode("") + posId,
                        StringDecoder.decode("") +
                                sourceText +
                                StringDecoder.decode("") + loader.getSource().getSourceType() +
                                StringDecoder.decode("") + loader.getEcpm() +
                                StringDecoder.decode("") + loader.getPositionId()
                );

                AdLoadManager3 cacheLoadManager = AdLoadManager3.copyManager(loadManager);
                CacheAdInfo params = new CacheAdInfo();
                params.setEcpm(loader.getEcpm());
                params.setSourceType(loader.getSource().getSourceType());
                params.setPositionId(loader.getPositionId());
                params.setSessionId(loader.getStatisticsBean().getSessionId());
                params.setCacheTime(loader.getCacheTime());
                cacheLoadManager.setCacheAdInfo(params);
                cacheLoadManager.loadAd();

            } else {
                AdLogger.w(TAG, StringDecoder.decode(""));

            }
        }

    }

    /**
     * 检查是否正在加载
     */
    public boolean isLoading() {
        return loading.get();
    }


    public String getVAdPosId(String posId) {
        if (preLoadBean != null) {
            List<PreLoadBean.AdConfigBean> positionList = preLoadBean.positionList;
            if (positionList != null && !positionList.isEmpty()) {
                if (!TextUtils.isEmpty(posId)) {
                    // 查找是否有匹配的广告位
                    for (PreLoadBean.AdConfigBean config : preLoadBean.positionList) {
                        if (posId.equals(config.adPosId)) {
                            return config.vAdPosId;
                        }
                    }

                }
            }
        }
        return null;
    }

    /**
     * 预加载所有配置
     */
    public void preloadAll() {
        fetchConfig(true);
    }

    /**
     * 广告加载方法（作为单一方法，统一处理）
     *
     * @param chain         广告链条
     * @param isPreLoadTask 是否为预加载任务（true=预加载，false=被动加载）
     */
    public void loadAdTask(AdLoaderChain chain, boolean isPreLoadTask) {
        if (chain == null) {
            AdLogger.e(TAG, StringDecoder.decode(""));
            return;
        }
        String posId = chain.getAdType();
        String logTag = chain.platformName;
        if (isPreLoadTask) {

            AdLogger.log(StringDecoder.decode("") + logTag, chain.logPrefix + StringDecoder.decode(""), 2);
            PositionConfigBean configBean = AdConfigCache.getPositionConfig(posId);
            if (configBean != null) {
                if (!configBean.isCacheEmptyAutoPush()) {
                    AdLogger.d(StringDecoder.decode("") + logTag, chain.logPrefix + StringDecoder.decode(""));
                    return;
                }
                // 预加载条件校验：
                if (!chain.canPreload()) {
                    AdLogger.d(StringDecoder.decode("") + logTag, chain.logPrefix + StringDecoder.decode(""));
                    return;
                }
            } else {
                AdLogger.d(StringDecoder.decode("") + logTag, chain.logPrefix + StringDecoder.decode(""));
            }

        } else {
            AdLogger.d(StringDecoder.decode("") + logTag, chain.logPrefix + StringDecoder.decode(""));
        }
        // 使用统一的缓存检查方法
        if (isCached(logTag)) {
            AdLogger.d(StringDecoder.decode("") + logTag, chain.logPrefix + StringDecoder.decode(""));
            return;
        }
        addLoaded(logTag);
        AdLogger.d(StringDecoder.decode("") + logTag, chain.logPrefix + StringDecoder.decode(""));
        AdLoadManager3 baseManager = chain.getLoadManager();
        final AdLoadManager3 actualManager = AdLoadManager3.copyManager(baseManager);
        actualManager.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                removeFromCache(logTag);
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                removeFromCache(logTag);
            }
        });
        // 调用预加载或被动加载
        if (baseManager.hasBit8()) {
            if (isPreLoadTask) {
                actualManager.preloadBit8Ad();
            } else {
                actualManager.loadBit8Ad();
            }
        } else {
            if (isPreLoadTask) {
                actualManager.preloadAd();
            } else {
                actualManager.loadAd();
            }
        }
    }

    /**
     * 加载广告（预加载场景专用）
     *
     * @param chain 广告链条
     */
    public void loadAd(AdLoaderChain chain) {
        loadAdTask(chain, true);
    }

    /**
     * 获取广告配置
     *
     * @param continueLoad 是否继续加载，是的话在加载广告
     */
    public void fetchConfig(boolean continueLoad) {
        if (fetching.compareAndSet(false, true)) {

            StatsReporter.report();

            // 正式获取配置
            AdConfigManager2.getInstance(AppCore.getApplication())
                    .requestPreLoadConfig(new BidCallback<PreLoadBean>() {
                        @Override
                        public void onSuccess(PreLoadBean bean) {
                            handlePreLoad(bean);
                        }

                        @Override
                        public void onFail(String msg) {
                            fetching.set(false);
                        }

                        public void handlePreLoad(PreLoadBean bean) {
                            setPreLoadBean(bean);
                            handlePreLoadBean(bean, continueLoad);
                        }
                    });
        } else {
            AdLogger.e(TAG, StringDecoder.decode(""));
        }
    }

    public boolean isFetching() {
        return fetching.get();
    }

    private void handlePreLoadBean(PreLoadBean bean, boolean continueLoad) {
        if (!AppCore.isCoreInitialized()) {
            AdLogger.e(null, StringDecoder.decode(""));
            return;
        }
        // 从配置获取最大队列大小
        maxQueueSize = bean.adLoadQueueSize;
        AdLogger.log(TAG, StringDecoder.decode("") + maxQueueSize, 2);
        List<PreLoadBean.AdConfigBean> apis = bean.positionList != null
                ? new CopyOnWriteArrayList<>(bean.positionList) : null;
        if (AdLogger.isDebug()) {
            AdLogger.d(TAG, StringDecoder.decode("") + apis);
        }
        if (apis != null && !apis.isEmpty()) {
            int queueSize = apis.size();
            if (queueSize >= maxQueueSize) {
                queueSize = maxQueueSize;
            }
            for (int i = 0; i < queueSize; i++) {
                if (apis.isEmpty()) {
                    return;
                }
                PreLoadBean.AdConfigBean config = apis.get(0);
                loadConfig(apis, config, continueLoad);
            }
        } else {
            AdLogger.d(TAG, StringDecoder.decode(""));
            checkAndStartLoad(continueLoad);
        }
    }

    /**
     * 检查并开始加载
     */
    private void checkAndStartLoad(boolean continueLoad) {
        if (continueLoad && activeConfigs.isEmpty()) {
            startLoading();
        } else if (!continueLoad) {
            AdLogger.w(TAG, StringDecoder.decode(""));
        } else {
            AdLogger.w(TAG, StringDecoder.decode(""));
        }
    }

    /**
     * 开始加载
     */
    private void startLoading() {
        if (loading.compareAndSet(false, true)) {
            // 设置加载标志（统一管理状态）
            AdLogger.d(TAG, StringDecoder.decode(""));
            HighEcpmPositionManager.getInstance().startLoad(maxQueueSize);
        }
    }

    /**
     * 加载配置
     */
    private void loadConfig(List<PreLoadBean.AdConfigBean> configsRef, PreLoadBean.AdConfigBean config, boolean continueLoad) {
        String adPosId = config.adPosId;
        String vAdPosId = config.vAdPosId;

        String logTag = !TextUtils.isEmpty(vAdPosId) ? vAdPosId : adPosId;
        if (AdLoaderCache.getAdFactory().removeFromStore(logTag)) {
            // 继续处理下一个配置
            AdLogger.d(TAG, StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId);
            configsRef.remove(config);
            loadNext(configsRef, continueLoad);
            return;
        }
        // 使用统一的缓存检查方法
        if (isCached(logTag)) {
            AdLogger.d(TAG, StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId);
            configsRef.remove(config);
            loadNext(configsRef, continueLoad);
            return;
        }

        // 标记为正在加载
        addLoaded(logTag);
        // 创建广告
        AdLoadManager3 loadManager = new AdLoadManager3(AppCore.getApplication(), new AdIdHolder(adPosId), new AdContainer(), new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                removeFromCache(logTag);
                activeConfigs.remove(config);
                AdLogger.d(TAG, StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId);
                AdLogger.d(TAG, StringDecoder.decode("") + activeConfigs.size() + StringDecoder.decode("") + activeConfigs.toString());
                loadNext(configsRef, continueLoad);
                checkAndStartLoad(continueLoad);
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                removeFromCache(logTag);
                activeConfigs.remove(config);
                AdLogger.d(TAG, StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId);
                AdLogger.d(TAG, StringDecoder.decode("") + activeConfigs.size() + StringDecoder.decode("") + activeConfigs.toString());
                loadNext(configsRef, continueLoad);
                checkAndStartLoad(continueLoad);
            }
        });
        configsRef.remove(config);
        activeConfigs.add(config);
        if (!TextUtils.isEmpty(vAdPosId)) {
            loadManager.resetDisplayedState();
        } else {
            loadManager.refreshState();
        }
        AdLogger.d(TAG, StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId);
        AdLogger.d(TAG, StringDecoder.decode("") + activeConfigs.size() + StringDecoder.decode("") + activeConfigs.toString());
    }

    /**
     * 加载队列中的下一个配置（串行链式调用）
     */
    private void loadNext(List<PreLoadBean.AdConfigBean> configsRef, boolean continueLoad) {
        // 如果队列中还有广告，继续加载下一个
        if (!configsRef.isEmpty()) {
            PreLoadBean.AdConfigBean next = configsRef.get(0);
            // 继续处理下一个配置
            loadConfig(configsRef, next, continueLoad);
        }
    }

    private void removeFromCache(String logTag) {
        cacheLock.writeLock().lock();
        try {
            this.loadedPosIds.remove(logTag);
        } finally {
            cacheLock.writeLock().unlock();
        }

    }

    /**
     * 统一的缓存检查方法（线程安全）
     *
     * @param logTag 广告标识
     * @return true 表示已缓存，false 表示未缓存
     */
    private boolean isCached(String logTag) {
        cacheLock.readLock().lock();
        try {
            return this.loadedPosIds.contains(logTag);
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    /**
     * 统一的添加缓存方法（线程安全）
     */
    private void addLoaded(String logTag) {
        cacheLock.writeLock().lock();
        try {
            this.loadedPosIds.add(logTag);
        } finally {
            cacheLock.writeLock().unlock();
        }
    }
}
