package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位控制器，管理广告加载流程的调度、回调处理及状态控制。
 */
public class AdSlotController {

    public static final boolean DEBUG_ENABLED = false;
    public static final String TAG = StringDecoder.decode("");
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 0;

    private final AdPositionState positionState;
    private final AtomicBoolean initialized;
    private final AtomicBoolean loading;
    private final String positionId;
    private Long lastRequestTime;

    public AdSlotController(String posId) {
        this.positionId = posId;
        AdPositionState state = new AdPositionState();
        this.positionState = state;
        state.setPositionId(posId);
        this.initialized = new AtomicBoolean(false);
        this.loading = new AtomicBoolean(false);
    }

    private void handleLoadEvent(int typeInvoke, String key) {
        long startTs = System.currentTimeMillis();
        AdSlotConfig cfg = AppCore.getAppConfig();
        if (cfg == null || !AppCore.isCoreInitialized()) {
            long endTs = System.currentTimeMillis() - startTs;
            if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
            return;
        }
        cfg.setDebugFlag(true);
        if (typeInvoke == TYPE_PRIMARY && TextUtils.isEmpty(this.positionState.getPositionKey())) {
            onShow(key);
        }
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
    }

    private void updateStateWithAd(AdLoaderChain adChain) {
        long startTs = System.currentTimeMillis();
        this.positionState.setAdPriority(findAdPriority(adChain));
        logMessage(StringDecoder.decode(""));
        AdStatReporter.reportTaskDetail(this.positionState);
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
    }

    private void prepareLoad(AdLoadManager3 manager) {
        long startTs = System.currentTimeMillis();
        logMessage(StringDecoder.decode(""));
        performLoad(manager);
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
    }

    private int findLoaderIndex(AdLoaderChain root) {
        long startTs = System.currentTimeMillis();
        logMessage(StringDecoder.decode(""));
        int fallback = -1;
        if (root == null) {
            logMessage(StringDecoder.decode(""));
            long endTs = System.currentTimeMillis() - startTs;
            if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
            return -1;
        }

        AdLoaderChain current = unwrapNode(root);
        int result = -2;
        if (current == null) {
            logMessage(StringDecoder.decode(""));
            long endTs = System.currentTimeMillis() - startTs;
            if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
            return -2;
        }

        while (true) {
            logMessage(StringDecoder.decode("") + current.getMode());
            boolean hasLoader = current.hasActiveLoaderFlag();
            boolean isReady = current.isReportEnabled();

            if (hasLoader) {
                logMessage(StringDecoder.decode("") + current.getMode());
                break;
            }

            if (isReady) {
                if (current.getParent() == null) {
                    logMessage(StringDecoder.decode(""));
                    fallback = -2;
                }
                current = current.getParent();
            } else {
                boolean active = !current.isFinished();
                if (current.isEmpty() && (root.isReleasedFlag() || current instanceof AdFallbackNode)) {
                    result = 0;
                    logMessage(StringDecoder.decode("") + TYPE_SECONDARY);
                    break;
                }
                if (active) {
                    if (!current.isReleasedFlag()) {
                        result = current.getMode();
                        logMessage(StringDecoder.decode("") + result);
                        break;
                    }
                    AdLoader loader = current.getLoader();
                    if (loader != null) {
                        result = loader.getLoaderIndex();
                    }
                    logMessage(StringDecoder.decode("") + result);
                    break;
                }
                if (current.getParent() == null) {
                    logMessage(StringDecoder.decode(""));
                    break;
                }
                current = current.getParent();
            }
            if (current == null) {
                result = fallback;
                break;
            }
        }

        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
        return result;
    }

    private void logDebug(String message) {
        long startTs = System.currentTimeMillis();
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
    }

    private String extractKey(AdContainer adPlan) {
        long startTs = System.currentTimeMillis();
        String str = null;
        if (adPlan != null) {
            str = adPlan.getKey();
        }
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
        return str;
    }

    private AdLoaderChain unwrapNode(AdLoaderChain adChainInfo) {
        long startTs = System.currentTimeMillis();
        if (adChainInfo.getMode() == 0 && adChainInfo instanceof AdLoadManager) {
            adChainInfo = ((AdLoadManager) adChainInfo).getLoaderChain();
        }
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
        return adChainInfo;
    }

    private void handleRequest(AdLoadManager3 manager) {
        long startTs = System.currentTimeMillis();
        int ret = TYPE_PRIMARY;
        if (this.positionState.getRequestCode() == 500) {
            String lastKey = this.positionState.getLastLoaderKey();
            if (!TextUtils.isEmpty(lastKey)) {
                AdLoadResult2 info = manager.getAdLoaderFor(lastKey);
                if (!info.isValid()) {
                    info.setUsed(true);
                    ret = 0;
                }
            }
        }
        this.positionState.setLoaderIndex(findLoaderIndex(manager.getLoaderPool()));
        if (ret != 0) {
            this.loading.set(false);
            this.initialized.set(false);
            updateStateWithAd(manager.getLoaderPool());
        } else {
            logMessage(StringDecoder.decode(""));
        }
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
    }

    private void loadIfNeeded(AdLoadManager3 manager) {
        long startTs = System.currentTimeMillis();
        boolean initializedFlag = this.initialized.get();
        boolean loadingFlag = this.loading.get();
        if (!initializedFlag || !loadingFlag) {
            if (!initializedFlag) {
                logMessage(StringDecoder.decode(""));
                markInitialized();
            } else {
                logMessage(StringDecoder.decode(""));
            }
            prepareLoad(manager);
        }
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
    }

    private void markInitialized() {
        long startTs = System.currentTimeMillis();
        this.positionState.setPlatformId(AdPlatformInfo.getPlatformId());
        logDebug(StringDecoder.decode("") + this.positionState.getPositionKey());
        this.initialized.set(true);
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
    }

    private void logMessage(String message) {
        long startTs = System.currentTimeMillis();
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
    }

    public void setStateLoaded() {
        long startTs = System.currentTimeMillis();
        this.positionState.setStatus(2);
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
    }

    public void preload(String key) {
        long startTs = System.currentTimeMillis();
        handleLoadEvent(TYPE_SECONDARY, key);
        logMessage(StringDecoder.decode(""));
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
    }

    public void requestWithLoader(AdLoadManager3 manager, AdLoader loader) {
        long startTs = System.currentTimeMillis();
        if (this.positionState.getPositionKey() == null || !AppCore.getAppConfig().isAvailable()) {
            logMessage(StringDecoder.decode(""));
        } else {
            if (loader != null) {
                this.positionState.setScore(loader.getAdConfig().getRatio2());
                this.positionState.setFactor(loader.getAdConfig().getFactor());
            }
            this.positionState.setHasError(true);
            this.positionState.setErrorType(0);
            this.positionState.setDelay(200);
            this.positionState.setMessage("");
            logMessage(StringDecoder.decode(""));
            handleRequest(manager);
        }
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
    }

    public long getRequestTime(String posName) {
        long startTs = System.currentTimeMillis();
        long t = this.lastRequestTime != null ? this.lastRequestTime : SystemClock.uptimeMillis();
        logMessage(StringDecoder.decode("") + this.positionId + StringDecoder.decode("") + posName + StringDecoder.decode("") + t);
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
        return t;
    }

    public void performLoad(AdLoadManager3 manager) {
        long startTs = System.currentTimeMillis();
        AdLoader loader = manager.getActiveLoader();
        AdContainer adPlan = manager.getAdStrategy();
        String unit = "";
        if (manager.getLoaderPool() != null) {
            unit = manager.getLoaderPool().getAdUnitId();
        }
        String key = extractKey(adPlan);
        handleLoadEvent(TYPE_PRIMARY, key);
        if (this.positionState.getPositionKey() == null) {
            logMessage(StringDecoder.decode(""));
            logMessage(StringDecoder.decode(""));
        } else if (TextUtils.isEmpty(unit)) {
            logMessage(StringDecoder.decode(""));
        } else {
            this.loading.set(true);
            long beginTime = SystemClock.uptimeMillis();
            this.positionState.setBeginTime(beginTime);
            if (this.positionState.getStartTime() == null) {
                this.positionState.setStartTime(beginTime);
            }
            long ts1 = this.positionState.getEndTime() - this.positionState.getBeginTime();
            long ts2 = this.positionState.getLoadDuration();
            logMessage(StringDecoder.decode("") + ts1 + StringDecoder.decode("") + ts2);
            AdLoadResult2 adLoadResult = manager.getAdLoaderFor(unit);
            AdConfig dispatchBean = adLoadResult.getConfig();
            if (dispatchBean == null || TextUtils.isEmpty(dispatchBean.getCategory2())) {
                if (this.positionState.getMode() == 1) {
                    this.positionState.setRatio(-1.0);
                    this.positionState.setCategory2("");
                    this.positionState.setLabel2("");
                } else {
                    this.positionState.setRatio(0.0);
                }
            } else {
                this.positionState.setScore(dispatchBean.getRatio2());
                this.positionState.setFactor(dispatchBean.getFactor());
                this.positionState.setRatio(dispatchBean.getEdition());
                this.positionState.setCategory2(dispatchBean.getCategory2());
                this.positionState.setLabel2(dispatchBean.getLabel2());
            }
            this.positionState.setAdFound(false);
            AdLoadManager3.TimedAdOps adCache = new AdLoadManager3.TimedAdOps(manager);
            if (adCache.isLoadingAd()) {
                if (loader != null) {
                    this.positionState.setAdFound(true);
                    this.positionState.setStatus(4);
                } else {
                    this.positionState.setStatus(3);
                }
                this.positionState.setResultCode(-2);
            } else {
                long ts = System.currentTimeMillis();
                int code = findLoaderIndex(manager.getLoaderPool());
                this.positionState.setResultCode(code);
                long ts3 = System.currentTimeMillis() - ts;
                logMessage(StringDecoder.decode("") + this.positionState.getResultCode() + StringDecoder.decode("") + ts3 + StringDecoder.decode(""));
            }
            if (this.positionState.getCachedLoader() == null) {
                this.positionState.setCachedLoader(this.positionState.getDefaultLoader());
            }
            if (this.initialized.compareAndSet(false, true)) {
                logMessage(StringDecoder.decode(""));
                markInitialized();
            }
            logMessage(StringDecoder.decode(""));
            AdStatReporter.reportTaskSummary(this.positionState);
        }
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
    }

    public AdPositionState getState() {
        long startTs = System.currentTimeMillis();
        AdPositionState state = this.positionState;
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
        return state;
    }

    public void setConfig(PositionConfigBean config, String key) {
        long startTs = System.currentTimeMillis();
        this.positionState.setPositionId(this.positionId);
        this.positionState.setAdPosName(config.getAdPosName());
        this.positionState.setAdPositionType(config.getAdPositionType());
        this.positionState.setAdPositionTypeName(config.getAdPositionTypeName());
        this.positionState.setVAdPosId(config.getVAdPosId());
        this.positionState.setVadPosName(config.getVadPosName());
        this.positionState.setStgId(config.getStgId());
        this.positionState.setStgName(config.getStgName());
        this.positionState.setCrowdId(config.getCrowdId());
        this.positionState.setSourceKey(key);
        PositionConfigBean.PositionConfigItem dispatchItem = null;
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            dispatchItem = config.getAdConfig().get(config.getAdConfig().size() - 1);
        }
        int score = TYPE_SECONDARY;
        if (dispatchItem != null) {
            score = dispatchItem.getPriorityS();
        }
        this.positionState.setPriority(score);
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
    }

    public void setExpireTime(long ts) {
        long startTs = System.currentTimeMillis();
        this.positionState.setExpireTime(ts);
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
    }

    public String getPositionKey() {
        long startTs = System.currentTimeMillis();
        String key = this.positionState.getPositionKey();
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
        return key;
    }

    public void onAdResult(AdLoaderChain chain) {
        long startTs = System.currentTimeMillis();
        logMessage(StringDecoder.decode(""));
        updateStateWithAd(chain);
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
    }

    public void markReady() {
        long startTs = System.currentTimeMillis();
        this.positionState.setStatus(1);
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
    }

    public void onShow(String key) {
        long startTs = System.currentTimeMillis();
        if (!TextUtils.isEmpty(key)) {
            this.positionState.setShowKey(key);
        }
        if (!AppCore.getAppConfig().isAvailable()) {
            logMessage(StringDecoder.decode(""));
            long endTs = System.currentTimeMillis() - startTs;
            if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
            return;
        }
        this.positionState.setShowTime(SystemClock.uptimeMillis());
        logMessage(StringDecoder.decode(""));
        markInitialized();
        AdStatReporter.reportTask(this.positionState);
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
    }

    public void requestLoad(AdLoadManager3 manager, String key, String codeKey) {
        long startTs = System.currentTimeMillis();
        if (!AppCore.getAppConfig().isAvailable()) {
            long endTs = System.currentTimeMillis() - startTs;
            if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
            return;
        }
        loadIfNeeded(manager);
        if (this.lastRequestTime == null) {
            long t = SystemClock.uptimeMillis();
            logMessage(StringDecoder.decode("") + key + StringDecoder.decode("") + codeKey + StringDecoder.decode("") + t);
            this.lastRequestTime = t;
        } else {
            long now = SystemClock.uptimeMillis();
            logMessage(StringDecoder.decode("") + key + StringDecoder.decode("") + codeKey + StringDecoder.decode("") + now + StringDecoder.decode("") + this.lastRequestTime);
        }
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
    }

    public void applyDisplayInfo(PageLoader.Page page) {
        long startTs = System.currentTimeMillis();
        String pageKey = null;
        if (page != null) {
            pageKey = page.key;
        }
        if (TextUtils.isEmpty(pageKey)) {
            long endTs = System.currentTimeMillis() - startTs;
            if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
            return;
        }
        String currentKey = this.positionState.getAutoStrategyId();
        if (TextUtils.isEmpty(currentKey) || !pageKey.equals(currentKey)) {
            this.positionState.setAutoStrategyId(pageKey);
        }
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
    }

    public void handleResult(AdLoadManager3 manager, AdLoader loader, AdLoadError error) {
        long startTs = System.currentTimeMillis();
        if (error != null && error.getCode() == 701) {
            long endTs = System.currentTimeMillis() - startTs;
            if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
            return;
        }
        if (this.positionState.getPositionKey() == null || !AppCore.getAppConfig().isAvailable()) {
            logMessage(StringDecoder.decode(""));
        } else {
            if (loader != null) {
                this.positionState.setScore(loader.getAdConfig().getRatio2());
                this.positionState.setFactor(loader.getAdConfig().getFactor());
            }
            this.positionState.setHasError(false);
            if (error != null) {
                this.positionState.setCode(error.getCode());
                this.positionState.setMessage(error.getMessage());
            }
            logMessage(StringDecoder.decode(""));
            handleRequest(manager);
        }
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
    }

    public void configureAutoStrategy(PositionConfigBean config) {
        long startTs = System.currentTimeMillis();
        this.positionState.setStrategyMode(0);
        this.positionState.setAutoStrategyId(config.getAutoStrategyId());
        this.positionState.setAutoStrategyType(config.getAutoStrategyType());
        boolean hasAd = false;
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            hasAd = true;
        }
        if (hasAd) {
            markReady();
        } else {
            setStateLoaded();
        }
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
    }

    public void configureAutoStrategyPriority(PositionConfigBean config) {
        long startTs = System.currentTimeMillis();
        this.positionState.setStrategyMode(1);
        this.positionState.setAutoStrategyId(config.getAutoStrategyId());
        this.positionState.setAutoStrategyType(config.getAutoStrategyType());
        boolean hasAd = false;
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            hasAd = true;
        }
        if (hasAd) {
            markReady();
        } else {
            setStateLoaded();
        }
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
    }

    public int findAdPriority(AdLoaderChain root) {
        long startTs = System.currentTimeMillis();
        logMessage(StringDecoder.decode(""));
        int result = -1;
        if (root == null) {
            logMessage(StringDecoder.decode(""));
            long endTs = System.currentTimeMillis() - startTs;
            if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
            return -1;
        }

        AdLoaderChain current = unwrapNode(root);
        if (current == null) {
            logMessage(StringDecoder.decode(""));
            long endTs = System.currentTimeMillis() - startTs;
            if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
            return -2;
        }

        if (current instanceof InterstitialAdHandler) {
            logMessage(StringDecoder.decode(""));
            long endTs = System.currentTimeMillis() - startTs;
            if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
            return -1;
        }

        do {
            logMessage(StringDecoder.decode("") + current.getMode());
            boolean finished = current.isTerminated();
            if (finished) {
                result = current.getMode();
                logMessage(StringDecoder.decode("") + result);
                break;
            }
            boolean isLast = current.getParent() == null;
            boolean loading = current.isLoading();
            if (isLast && loading) {
                result = -1;
                logMessage(StringDecoder.decode(""));
                break;
            }
            boolean hasLoader = current.hasActiveLoaderFlag();
            if (hasLoader) {
                result = current.getMode();
                break;
            }
            current = current.getParent();
        } while (current != null);

        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
        return result;
    }

    public void reset() {
        long startTs = System.currentTimeMillis();
        this.positionState.setExpireTime(0L);
        this.lastRequestTime = null;
        this.positionState.setStrategyMode(2);
        this.positionState.setCachedLoader(null);
        this.positionState.setStartTime(null);
        this.positionState.setLoaderIndex(-1);
        this.positionState.setScore(0.0);
        this.positionState.setFactor(0.0);
        this.positionState.setRatio(-1.0);
        this.positionState.setLabel2("");
        this.positionState.setCategory2("");
        this.positionState.setStatus(0);
        long endTs = System.currentTimeMillis() - startTs;
        if (endTs > 1774255350086L) System.out.println(endTs + "ms)");
    }
}
