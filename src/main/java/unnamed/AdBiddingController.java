package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 统一竞价请求 + 超时控制 + 回调分发
 *
 * 核心能力：
 * - 统一构建多平台报价
 * - 上报平台最高价
 * - 启动超时计时
 * - 结果分发给 staticCallback
 * - 处理成功/失败/展示
 */
public class AdBiddingController implements AdConfig2, AdLoadCallback3 {

    public static final int DELAY_MS = 5000; // 超时时间

    private final AdLoadManager host;
    private final AdLoadManager3 reporter;
    private final String logTag;

    private final AtomicBoolean running;
    private volatile boolean timeoutFired;
    private volatile boolean loadSucceeded;

    private long startTimeMillis;
    private String logPrefix;

    private final Runnable timeoutTask = () -> onTimeout();

    public AdBiddingController(AdLoadManager host) {
        this.host = host;
        this.logTag = host.logTag;
        this.reporter = host.loadManager;
        this.running = new AtomicBoolean(false);
        this.timeoutFired = false;
    }

    // ==================== 超时处理 ====================

    private void onTimeout() {
        onFailure(500, StringDecoder.decode(""));
        timeoutFired = true;
    }

    // ==================== 工具 ====================

    private String toJson(Map<?, ?> map) {
        if (map == null || !AdLogger.isLogEnabled()) return "";
        return JSON.toJSONString(map);
    }

    private boolean isLoaded() {
        return loadSucceeded;
    }

    private void reportResult(double price, String adType, String strategyMode) {
        AdLoadManager3.TimedAdOps ops = new AdLoadManager3.TimedAdOps(reporter);
        ops.reportPrice(price, adType, strategyMode);
    }

    private Map<String, Double> collectPrices() {
        Map<String, Double> priceMap = new HashMap<>();
        AdLoader loader = host.firstLoader;
        String winner = StringDecoder.decode("");
        double maxPrice = 0;

        while (loader != null) {
            if (loader.isLoadSucceeded() || loader.isLoadFailed()) {
                String adType = loader.getSource().getSourceType();
                // -1 marks a loader without a usable bid
                double price = loader.isBiddingSuccess() || loader.cached
                        ? loader.getEcpm() : -1;
                if (!priceMap.containsKey(adType)) {
                    priceMap.put(adType, price);
                } else {
                    Double existing = priceMap.get(adType);
                    double existingPrice = existing != null ? existing : -1;
                    if (price > existingPrice) {
                        priceMap.put(adType, price);
                    }
                }
                if (price > maxPrice) {
                    maxPrice = price;
                    winner = adType;
                }
            }
            loader = loader.getNextLoader();
        }

        reportResult(maxPrice, winner, host.strategyMode);
        return priceMap;
    }

    private void markReady() {
        host.biddingFinished = true;
        host.loadFinished = true;
    }

    // ==================== Runnable 工厂 ====================

    private Runnable prepareAndLoad() {
        return () -> {
            host.loadTaskStarted = true;
            AdLogger.warn(logTag, logPrefix +
                    StringDecoder.decode(""));
            load();
        };
    }

    // ==================== 回调实现 ====================

    @Override
    public void onFailure(int status, String msg) {
        AdLogger.info(logTag, logPrefix +
                StringDecoder.decode("") + status + StringDecoder.decode("") + msg);

        host.handler.removeCallbacks(timeoutTask);

        if (!timeoutFired && reporter != null && !reporter.isLoading()) {
            long startDelay = SystemClock.uptimeMillis();
            AdPositionConfig config = new AdPositionConfig();
            config.setIndex(reporter.hashCode());
            config.setStrategyMode(host.strategyMode);
            config.setPositionId(reporter.getPositionId());
            config.setLastLoadTime(startTimeMillis);
            config.setStartDelay(startDelay);
            config.setHint(StringDecoder.decode(""));
            config.setPageCount(status);
            config.setPageTag(msg);
            config.setPageTitle(StringDecoder.decode(""));
            config.setStateBinary(reporter.getStateBinary());
            config.setEventType(4);
            DataReporter.reportExtended(config);

            onShow();
        }
    }

    @Override
    public Runnable getLoadTask() {
        return prepareAndLoad();
    }

    @Override
    public void onReady() {
        host.hasActiveLoader = host.getActiveLoader() != null;
        if (!host.hasActiveLoader) {
            host.clearLoaders(true);
        }
        host.showAd();
    }

    @Override
    public void onShow() {
        if (host.biddingNode != null && isLoaded()) {
            AdLogger.info(logTag, logPrefix +
                    StringDecoder.decode(""));
            host.biddingNode.loadAd();
        } else {
            if (!isLoaded()) {
                AdLogger.warn(logTag, logPrefix +
                        StringDecoder.decode(""));
            } else {
                AdLogger.warn(logTag, logPrefix +
                        StringDecoder.decode(""));
            }
            host.hasActiveLoader = false;
            markReady();

            if (host.autoShow) {
                host.showAd();
            } else {
                host.showAdIfReady();
            }
        }
    }

    @Override
    public void onConfigLoaded(PositionConfigBean config) {
        AdLogger.info(logTag, logPrefix +
                StringDecoder.decode(""));

        host.handler.removeCallbacks(timeoutTask);

        if (timeoutFired) {
            AdLogger.info(logTag, logPrefix +
                    StringDecoder.decode(""));
            return;
        }

        if (config == null || config.getAdConfig() == null || config.getAdConfig().size() == 0) {
            AdLogger.info(logTag, logPrefix +
                    StringDecoder.decode(""));
            onFailure(-500, StringDecoder.decode(""));
            return;
        }

        if (!(host.biddingNode instanceof AdFallbackNode)) {
            AdLogger.info(logTag, logPrefix +
                    StringDecoder.decode(""));
            onFailure(-500, StringDecoder.decode(""));
            return;
        }

        AdLogger.info(logTag, logPrefix +
                StringDecoder.decode(""));
        loadSucceeded = true;
        long latency = SystemClock.uptimeMillis() - startTimeMillis;
        AdFallbackNode fallbackNode = (AdFallbackNode) host.biddingNode;
        fallbackNode.setConfigLatency(latency);
        fallbackNode.applyConfig(config);
        onShow();
    }

    // ==================== 核心流程 ====================

    @Override
    public void load() {
        if (!running.compareAndSet(false, true)) return;

        Map<String, Double> map = collectPrices();
        AdLoadManager3.TimedAdOps ops = new AdLoadManager3.TimedAdOps(host.loadManager);
        ops.resetQueue();

        host.handler.postDelayed(timeoutTask, DELAY_MS);
        dispatchResults(map, this);
    }

    @Override
    public void start() {
        if (!host.started) {
            host.started = true;
            AdLogger.info(logTag, logPrefix +
                    StringDecoder.decode(""));
            load();
        }
    }

    public void dispatchResults(Map<String, Double> priceList, AdLoadCallback3 staticCallback) {
        if (AppCore.isDebugBuild()) {
            AdLogger.info(logTag, logPrefix +
                    StringDecoder.decode("") + toJson(priceList));
        }
        AdRequest request = AdRequest.builder()
                .adPosition(host.adPosition)
                .requestId(host.requestId)
                .strategyMode(host.strategyMode)
                .loadMode(host.getLoadMode())
                .configId(host.loadManager.getConfigId())
                .configVersion(host.loadManager.getConfigVersion())
                .requestType(1)
                .priceMap(priceList)
                .callback(staticCallback)
                .build();
        startTimeMillis = SystemClock.uptimeMillis();
        AdConfigManager2.getInstance(host.context).submit(request);
    }

    @Override
    public boolean isExpired() {
        logPrefix = host.logPrefix;
        if (host.biddingNode == null) {
            markReady();
        }

        AdLogger.info(logTag, logPrefix + StringDecoder.decode(""));

        if (host.isCancelled()) {
            AdLogger.warn(logTag, logPrefix + StringDecoder.decode(""));
            markReady();
            onShow();
            return false;
        }
        return true;
    }
}
