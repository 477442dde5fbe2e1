package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPreloader3 {

    private static volatile long configVersion = 0L;

    public static final String TAG = StringDecoder.decode("");

    /**
     * 锁：防止并发启动加载
     */
    private static final AtomicBoolean running = new AtomicBoolean();

    public static String cachedAdId = "";

    public static String cachedPosition = "";

    /**
     * 采集当前需要预加载的广告
     * @param localLoaders loader sets
     * @param adpId position id
     * @param plt platform
     * @param adt ad type
     * @param preloadMap output
     * @param tag log tag
     */
    private static void collectLoaders(
            Collection<? extends SortedSet<AdLoaderStatus>> localLoaders,
            String adpId,
            String plt,
            String adt,
            ArrayMap<String, AdLoader> preloadMap,
            String tag) {
        long now = System.currentTimeMillis();
        if (localLoaders == null || localLoaders.isEmpty()) {
            AdLogger.warn(TAG,
                    StringDecoder.decode("") + tag
                            + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1774255350067L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        boolean hasLoader = false;
        for (SortedSet<AdLoaderStatus> loaderGroup : localLoaders) {
            if (loaderGroup == null) {
                continue;
            }
            for (AdLoaderStatus status : loaderGroup) {
                if (status == null) {
                    continue;
                }
                AdLoader loader = status.loader;
                if (loader == null) {
                    continue;
                }
                String adtLoader = loader.getAdType();
                String pltLoader = loader.getAdInfo().getPlatformName();
                if (adpId.equals(loader.getPositionConfig().getPositionId())
                        && adt.equals(adtLoader) && plt.equals(pltLoader)) {
                    hasLoader = true;
                    String requestID;
                    if (TextUtils.isEmpty(loader.getAdId())) {
                        requestID = loader.getSourceId();
                    } else {
                        requestID = loader.getAdId();
                    }
                    AdLogger.info(TAG,
                            StringDecoder.decode("") + tag
                                    + StringDecoder.decode("") + requestID
                                    + StringDecoder.decode("") + loader.getAdType()
                                    + StringDecoder.decode("") + pltLoader);
                    loader.setLocked(true);
                    loader.setPriority(8);
                    preloadMap.put(requestID, loader);
                }
            }
        }
        if (!hasLoader) {
            AdLogger.debug(TAG,
                    StringDecoder.decode("") + tag
                            + StringDecoder.decode("")
                            + plt
                            + StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1774255350067L) {
            System.out.println(elapsed + "ms)");
        }
    }



    /**
     * 启动异步初始化
     */
    public static void initAsync() {
        long now = System.currentTimeMillis();
        TaskExecutor.execute(() -> {
            long now2 = System.currentTimeMillis();
            configVersion = SessionTimeStore.loadLastSaveTime();
            persistState();
            AdRecordStore.getInstance().loadRecords();
            long elapsed2 = System.currentTimeMillis() - now2;
            if (elapsed2 > 1774255350067L) {
                System.out.println(elapsed2 + "ms)");
            }
        });
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1774255350067L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 发起预加载
     *
     * (1)找到缓存中对应的Loader(通过positionId，adtypie，plt）
     * (2)设置锁Priority和Locked到对应的缓存Loader上
     * (3)然后添加到preloadMap中
     * @param context 上下文
     * @param positionId 广告位id
     * @param plt    平台名称
     * @param adType 广告类型
     * @param showType 展示类型
     * @param checkAdCfg 检查配置表
     */
    public static void loadAds(
            Context context,
            String positionId,
            String plt,
            String adType,
            int showType,
            boolean checkAdCfg
    ) {
        long now = System.currentTimeMillis();
        final boolean ready = isPositionEnabled(positionId, showType, checkAdCfg);
        if (!ready || TextUtils.isEmpty(plt)) {
            if (!TextUtils.isEmpty(plt)) {
                AdLogger.debug(TAG, StringDecoder.decode("")
                        + positionId + StringDecoder.decode("") + showType + StringDecoder.decode("")
                        + (checkAdCfg ? StringDecoder.decode("") : StringDecoder.decode("")) + StringDecoder.decode(""));
            }
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1774255350067L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        AdLogger.debug(TAG,
                StringDecoder.decode("") + adType + StringDecoder.decode("") + plt);
        if (running.compareAndSet(false, true)) {
            // 启动
            ArrayMap<String, AdLoader> preloadMap = new ArrayMap<>();
            AdLogger.debug(TAG, StringDecoder.decode(""));
            // 收集本地已缓存的加载器
            collectLoaders(AdLoaderCache.getAdFactory().getLoaderSets(), positionId, plt, adType, preloadMap, StringDecoder.decode(""));
            // 收集 SourceProvider
            AdLogger.debug(TAG, StringDecoder.decode(""));
            collectLoaders(AdLoaderCache.getSourceProvider().getLoaderSets(), positionId, plt, adType, preloadMap, StringDecoder.decode(""));
            // 收集策略统计
            AdLogger.debug(TAG, StringDecoder.decode(""));
            collectLoaders(AdLoaderCache.getStatsTracker().getLoaderSets(), positionId, plt, adType, preloadMap, StringDecoder.decode(""));
            // 收集广告配置
            AdLogger.debug(TAG, StringDecoder.decode(""));
            collectLoaders(AdLoaderCache.getSettings().getLoaderSets(), positionId, plt, adType, preloadMap, StringDecoder.decode(""));
            // 启动预加载
            startLoaders(context, preloadMap);
            // 解锁
            running.set(false);
            AdLogger.debug(TAG,
                    StringDecoder.decode(""));
        } else {
            AdLogger.debug(TAG, StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1774255350067L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private static boolean canUseLoader(final AdLoader loader) {
        long now = System.currentTimeMillis();
        if (loader == null || loader.getLoadManager() == null) {
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1774255350067L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        AdLoadManager3 manager = loader.getLoadManager();
        if (manager.isFailedFlag()) {
            //不需加载
            AdLogger.warn(TAG, StringDecoder.decode("") + loader.getSourceId()
                    + StringDecoder.decode("") + loader.getAdType() + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1774255350067L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (manager.hasBit1024()) {
            //不需加载
            AdLogger.warn(TAG, StringDecoder.decode("") + loader.getSourceId()
                    + StringDecoder.decode("") + loader.getAdType() + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1774255350067L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (manager.isDisplayedFlag()) {
            //不需加载
            AdLogger.warn(TAG, StringDecoder.decode("") + loader.getSourceId()
                    + StringDecoder.decode("") + loader.getAdType() + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1774255350067L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        AdLoader processingLoader = AdLoaderCache.getAdFactory().findByRequestId(manager.buildRequestId());
        if (processingLoader != null) {
            //不需加载
            AdLogger.warn(TAG, StringDecoder.decode("") + loader.getSourceId()
                    + StringDecoder.decode("") + loader.getAdType() + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1774255350067L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        boolean isStrategyEnabled = manager.getAdStrategy() != null && manager.getAdStrategy().isEnabled();//策略是否启动
        if (!isStrategyEnabled) {
            //未启动
            AdLoader gatekeeper = AdLoaderCache.getSourceProvider().findCachedLoader(manager.getStateName(), true);
            if (gatekeeper != null) {
                //不需加载
                AdLogger.warn(TAG, StringDecoder.decode("") + loader.getSourceId()
                        + StringDecoder.decode("") + loader.getAdType() + StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - now;
                if (elapsed > 1774255350067L) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            }
        }
        AdStatsRecord countItem = AdLoaderCache.getStatsTracker().findStatsRecord(
                manager.getStateLabel(), manager.getPositionId(),
                manager.getLogSummary(), true);
        if (countItem != null) {
            //不需加载
            AdLogger.warn(TAG, StringDecoder.decode("") + loader.getSourceId()
                    + StringDecoder.decode("") + loader.getAdType() + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1774255350067L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        AdSettings.AdTable settingItem = AdLoaderCache.getSettings().findByStateText(manager.getStateText());
        if (settingItem != null) {
            //不需加载
            AdLogger.warn(TAG, StringDecoder.decode("") + loader.getSourceId()
                    + StringDecoder.decode("") + loader.getAdType() + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1774255350067L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1774255350067L) {
            System.out.println(elapsed + "ms)");
        }
        return true;
    }

    /**
     * 发起对应的请求
     * @param context context
     * @param loader loader
     */
    private static void startLoader(Context context, AdLoader loader) {
        long now = System.currentTimeMillis();
        if (context == null || loader == null) {
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1774255350067L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        AdLogger.warn(TAG, StringDecoder.decode("") + loader.getSourceId()
                + StringDecoder.decode(""));
        AdIdHolder requestable = new AdIdHolder(loader.getSourceId());
        AdLoadManager3 loadManager = new AdLoadManager3(context, requestable);
        loadManager.start();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1774255350067L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void recordEvent(String positionId, String adType, String source) {
        long now = System.currentTimeMillis();
        AdRecordStore.getInstance().saveRecord(positionId, adType, source);
        refreshConfig();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1774255350067L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static boolean checkAdRecord(String positionId, String adType) {
        long now = System.currentTimeMillis();
        boolean hasRecord = AdRecordStore.getInstance().hasRecord(positionId, adType);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1774255350067L) {
            System.out.println(elapsed + "ms)");
        }
        return hasRecord;
    }

    public static boolean isPositionEnabled(String positionId, int showType, boolean checkAdConfig) {
        long now = System.currentTimeMillis();
        boolean ret = false;
        if (TextUtils.isEmpty(positionId) || showType <= 0) {
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1774255350067L) {
                System.out.println(elapsed + "ms)");
            }
            return ret;
        }
        AdConfig config = AdConfigCache.loadAdConfig();
        if (config == null) {
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1774255350067L) {
                System.out.println(elapsed + "ms)");
            }
            return ret;
        }
        AdConfig.ConfigBody body = config.configBody;
        List<AdConfig.PositionConfigBean> positions = null;
        if (body != null) {
            positions = body.positions;
        }
        if (positions == null || positions.size() <= 0) {
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1774255350067L) {
                System.out.println(elapsed + "ms)");
            }
            return ret;
        }
        for (AdConfig.PositionConfigBean item : positions) {
            if (!positionId.equals(item.positionId)) {
                continue;
            }
            List<Integer> list = item.allowedTypes;
            if (list == null || !list.contains(showType)) {
                continue;
            }
            if (!checkAdConfig) {
                long elapsed = System.currentTimeMillis() - now;
                if (elapsed > 1774255350067L) {
                    System.out.println(elapsed + "ms)");
                }
                return true;
            }
            if (!item.showable) {
                long elapsed = System.currentTimeMillis() - now;
                if (elapsed > 1774255350067L) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1774255350067L) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1774255350067L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    private static void refreshConfig() {
        long now = System.currentTimeMillis();
        long lastSaveTime = SessionTimeStore.loadLastSaveTime();
        boolean toRefresh = !SessionTimeStore.isSameSession(configVersion, lastSaveTime);
        if (toRefresh) {
            AdLogger.debug(TAG,
                    StringDecoder.decode(""));
            initAsync();
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1774255350067L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private static void persistState() {
        long now = System.currentTimeMillis();
        AdRecordStore.getInstance().flush();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1774255350067L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private static void startLoaders(Context context, ArrayMap<String, AdLoader> preloadMap) {
        long now = System.currentTimeMillis();
        if (preloadMap == null || preloadMap.isEmpty()) {
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1774255350067L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        boolean hasLoader = false;
        for (String requestId : preloadMap.keySet()) {
            AdLoader loader = preloadMap.get(requestId);
            if (loader != null) {
                boolean toStart = canUseLoader(loader);
                if (toStart) {
                    hasLoader = true;
                    //发起请求
                    startLoader(context, loader);
                }
            }
        }
        if (!hasLoader) {
            AdLogger.debug(TAG, StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1774255350067L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
