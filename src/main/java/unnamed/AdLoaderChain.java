package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * 广告链基类，内部维护广告加载器链表的头尾指针。
 */
public abstract class AdLoaderChain {

    public final int maxAdCount;
    public final String platformName;
    public final int mode;
    public final String adType;
    @Nullable
    public final String requestId;
    public final String region;
    public final AdContainer tracker;
    /** Android 上下文 */
    public final Context context;
    /** 上级链 */
    public AdLoaderChain parent;
    /** 广告单元 ID */
    public String adUnitId;
    /** 广告事件监听器 */
    @Nullable
    public AdListener2 listener;
    /** 竞价结果缓存 */
    public Map<String, PageLoader.Page> bidResultMap;
    public boolean loading;
    public boolean finished;
    /** 日志 TAG */
    public String logTag;
    /** 日志前缀 */
    public String logPrefix;
    public final AdLoadManager3 adSetting;
    private final int priority;
    public int level;
    public ClientSettings.Lease bidConfig;
    /** 链表头节点 */
    public AdLoader headLoader;
    /** 链表尾节点 */
    public AdLoader tailLoader;
    public boolean hasActiveLoader;
    public long timestamp;

    public List<AdLoader> pendingLoaders;

    public boolean trackingEnabled;
    /** 链上报开关 */
    public boolean reportEnabled;
    public boolean isClosed;

    public StringBuffer logBuffer;

    public boolean isPreload;
    public boolean isRewarded;

    public boolean released;
    public boolean releasedFlag;
    /** 主线程 Handler */
    public final Handler mainHandler;

    public AdLoaderChain(ClientSettings settings) {
        this.adSetting = settings.getProfile();
        this.adUnitId = settings.getUserName();
        this.mode = settings.getVersion();
        this.adType = settings.getDeviceId();
        this.region = settings.getRegion();
        this.platformName = this.adSetting.getPositionKey();
        this.listener = settings.getListener();
        this.tracker = settings.getOptions();
        this.context = settings.getContext();
        this.priority = settings.getRetryCount();
        this.bidConfig = settings.getLease();
        this.level = settings.getLevel();
        this.loading = false;
        this.logTag = this.adSetting.getRequestId() + StringCodec.decode("");
        this.pendingLoaders = new ArrayList<>();
        this.trackingEnabled = AdRuntime.getInstance().isReady();
        this.logBuffer = new StringBuffer();
        this.isPreload = settings.isActive();
        this.isRewarded = settings.isEnabled();
        this.requestId = settings.getSessionKey();
        this.maxAdCount = settings.getTimeout();
        this.releasedFlag = false;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 启动指定的广告加载器（已启动过的跳过）
     *
     * @param loader 广告加载器
     */
    private void doStartLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.loadStarted) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255349996L) System.out.println(elapsed + "ms)");
            return;
        }
        loader.beforeLoad();
        loader.loadStarted = true;
        doLoad(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) System.out.println(elapsed + "ms)");
    }

    private void doPostLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.loadStarted) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
            return;
        }
        loader.beforeLoad();
        loader.loadStarted = true;
        onLoaderStart(loader);

        if (reportEnabled) {
            LoadReporter.getInstance().report(false,
                    loader.getStatInfo().getSourceName(),
                    loader.getSessionId(),
                    loader.getStatInfo().getPositionType(),
                    loader.getPositionId(),
                    loader.getAdSource(),
                    loader.getStatInfo().getGroupId(),
                    loader.getStatInfo().getRequestId(),
                    false,
                    System.currentTimeMillis());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
    }

    private void removeLoaderInternal(AdLoader loader, boolean sort) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
            return;
        }

        AdLoaderChain owner = loader.getChain();
        if (owner == this) {
            AdLoader target = headLoader;
            if (loader != target) {
                // 遍历寻找实例
                while (target != null && target != loader) {
                    target = target.getNext();
                }
                if (target == headLoader) {
                    target = null;
                }
            }

            if (target != null) {
                // 从链表中抽离和断开
                if (target == headLoader) {
                    headLoader = target.getNext();
                } else if (target == tailLoader) {
                    tailLoader = target.getPrev();
                    if (target.getPrev() != null) {
                        target.getPrev().setNext(null);
                    }
                } else {
                    if (target.getPrev() != null) {
                        target.getPrev().setNext(target.getNext());
                    }
                    if (target.getNext() != null) {
                        target.getNext().setPrev(target.getPrev());
                    }
                }
                target.setPrev(null);
                target.setNext(null);
            }

            if (sort) {
                loader.release();
            }
        } else if (owner != null) {
            // 交给加载器所属的链处理
            owner.removeLoaderInternal(loader, sort);
        } else if (loader.getPrev() != null || loader.getNext() != null) {
            logBuffer.append(StringCodec.decode(""));
            logBuffer.append(StringCodec.decode(""));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
    }

    public abstract void onStart();

    public abstract void doLoad(AdLoader loader);

    public abstract void onStop();

    public abstract void onLoaderStart(AdLoader loader);

    public abstract boolean isAdReadyFlag();

    public abstract AdLoader fetchLoader(boolean isHead);

    public abstract void showAd(Activity activity, int layoutId);

    public abstract void onRelease();

    /** 销毁链，并逐级销毁上级链 */
    public void destroy() {
        long startTime = System.currentTimeMillis();
        released = true;
        listener = null;
        AdLoaderChain chain = parent;
        if (chain != null) {
            chain.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
    }

    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        boolean result = headLoader == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
        return result;
    }

    public int getPriority() { long startTime = System.currentTimeMillis(); try { return priority; } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1774255349995L) System.out.println(elapsed + "ms)"); } }

    public boolean isLoaderValid(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean result = loader.isValid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
        return result;
    }

    public int getLoaderCount() {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        int count = 0;
        while (current != null) {
            current = current.getNext();
            count++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
        return count;
    }

    public void pushLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        logBuffer.append(StringCodec.decode(""));
        headLoader = loader;
        tailLoader = loader;

        if (loader.getChain() != this) {
            logBuffer.append(StringCodec.decode(""));
            removeLoaderAndLog(loader, false);

            headLoader = loader;
            tailLoader = loader;
            loader.setChain(this);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
    }

    public void postStartLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        TaskRunner.run(() -> this.doStartLoader(loader), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349995L) { System.out.println(elapsed + "ms)"); }
    }

    public long getTimestamp() { long startTime = System.currentTimeMillis(); try { return timestamp; } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1774255349994L) System.out.println(elapsed + "ms)"); } }
    public String getAdUnitId() { long startTime = System.currentTimeMillis(); try { return adUnitId; } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1774255349996L) System.out.println(elapsed + "ms)"); } }

    public boolean isChainReady() {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        while (current != null) {
            if (current.loadFinished) {
                if (current.loadSucceeded) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
                    return false;
                } else {
                    current = current.getNext();
                }
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
        return true;
    }

    public int indexOfLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
            return -1;
        }
        int index = 0;
        while (current != null && current != loader) {
            current = current.getNext();
            index++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
        return index;
    }

    public AdError2 createAdError(AdLoader loader, boolean isTimeout, boolean isHead) {
        long startTime = System.currentTimeMillis();
        String message = isTimeout
                ? (loader.hasFlag(8) ? StringCodec.decode("")
                : StringCodec.decode(""))
                : StringCodec.decode("");
        int code = loader.hasFlag(8) ? 605 : !isTimeout && !isHead ? -500 : 503;
        AdError2 error = new AdError2(code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
        return error;
    }

    public boolean canReachLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        while (current != loader) {
            if (!current.loadFinished) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
                return false;
            }
            if (current.loadSucceeded && !current.consumed) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
                return false;
            }

            current = current.getNext();
            if (current == null || current.getWeight() > loader.getWeight()) {
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
        return true;
    }

    public void setTimestamp(long timestamp) { long startTime = System.currentTimeMillis(); this.timestamp = timestamp; long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1774255349995L) System.out.println(elapsed + "ms)"); }
    public void addObserver(Observer observer) { long startTime = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); } }
    public boolean isReleasedFlag() { long startTime = System.currentTimeMillis(); try { return releasedFlag; } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1774255349995L) System.out.println(elapsed + "ms)"); } }
    public AdLoader getAvailableLoader(boolean isHighPriority) { long startTime = System.currentTimeMillis(); try { return getLoaderFromSetting(isHighPriority, false); } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1774255349995L) System.out.println(elapsed + "ms)"); } }

    public void requestAd() {
        long startTime = System.currentTimeMillis();
        if (parent == null && checkChainCycle()) {
            AdLog.log(logTag, logPrefix + StringCodec.decode(""));
            onStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
    }

    public int selectLoaderOrder(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        int result = -1;
        if (loader1 != null && loader2 != null) {
            if (loader1.getLevel() == loader2.getLevel()) {
                if (loader1.getPriority() == loader2.getPriority()) {
                    if (loader1.getWeight() > loader2.getWeight()) {
                        result = 1;
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
                    return result;
                }
                if (loader1.getPriority() > loader2.getPriority()) {
                    result = 1;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
                return result;
            }
            if (loader1.getLevel() > loader2.getLevel()) {
                result = 1;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
            return result;
        } else if (loader1 != null && loader2 == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
            return 1;
        } else if (loader1 == null && loader2 != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
            return -1;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
        return 0;
    }

    public void reportLoaderEvent(String eventName, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        adSetting.onEvent(eventName, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349995L) { System.out.println(elapsed + "ms)"); }
    }

    public boolean validateLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        String matchId = loader.config.getMatchId();
        if (Switches.isOverrideEnabled() && !TextUtils.isEmpty(PositionMatcher.overrideId)) {
            loader.config.setMatchId(PositionMatcher.overrideId);
            matchId = PositionMatcher.overrideId;
        }

        if (!TextUtils.isEmpty(matchId)) {
            AdLog.log(StringCodec.decode(""),
                    StringCodec.decode("") + loader.getName()
                    + StringCodec.decode("") + loader.getPositionId()
                    + StringCodec.decode(""));
            if (PositionMatcher.matches(loader.getPositionId(), matchId)) {
                AdLog.logError(logTag,
                        StringCodec.decode("") + loader.getPositionId()
                        + StringCodec.decode("") + matchId
                        + StringCodec.decode(""));
                loader.addFlag(8);
                loader.setMatched(true);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
                return true;
            }
            AdLog.log(StringCodec.decode(""),
                    StringCodec.decode("") + matchId
                    + StringCodec.decode(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
        return false;
    }

    public boolean hasActiveLoaderFlag() { long startTime = System.currentTimeMillis(); try { return hasActiveLoader; } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1774255349996L) System.out.println(elapsed + "ms)"); } }
    public AdLoaderChain getParent() { long startTime = System.currentTimeMillis(); try { return parent; } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1774255349995L) System.out.println(elapsed + "ms)"); } }
    public void postLoadLoader(AdLoader loader) { long startTime = System.currentTimeMillis(); TaskRunner.run(() -> doPostLoad(loader), false); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1774255349995L) { System.out.println(elapsed + "ms)"); } }

    public void appendLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        logBuffer.append(StringCodec.decode("")).append(loader.getPositionId())
                .append(StringCodec.decode("")).append(loader.getWeight())
                .append(StringCodec.decode(""));

        if (headLoader == null) {
            headLoader = loader;
        } else {
            tailLoader.setNext(loader);
            loader.setPrev(tailLoader);
        }
        tailLoader = loader;
        loader.setChain(this);
        loader.setIndex(indexOfLoader(loader));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
    }

    public AdLoader createLoader(AdLoader biddingLoader, boolean parentLoaded) { long startTime = System.currentTimeMillis(); try { return LoaderFactory.create(adType, adSetting, biddingLoader, parentLoaded); } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1774255349996L) System.out.println(elapsed + "ms)"); } }
    public AdLoader[] peekLoaders(AdLoader biddingLoader, boolean highPriority) { long startTime = System.currentTimeMillis(); try { return LoaderFactory.createAll(adType, adSetting, biddingLoader, highPriority, false); } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1774255349996L) System.out.println(elapsed + "ms)"); } }
    public AdLoader peekNextLoader() { long startTime = System.currentTimeMillis(); try { return fetchLoader(true); } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1774255349995L) System.out.println(elapsed + "ms)"); } }

    public void removeLoaderAndLog(AdLoader loader, boolean allowParentSearch) {
        long startTime = System.currentTimeMillis();
        logBuffer.append(StringCodec.decode("")).append(loader.getPositionId())
                .append(StringCodec.decode("")).append(loader.getWeight())
                .append(StringCodec.decode(""));
        removeLoaderInternal(loader, allowParentSearch);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
    }

    public boolean isHead(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean z = false;
        AdLoader loader1 = fetchLoader(false);
        if (loader1 != null && loader1 == loader) {
            z = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349995L) { System.out.println(elapsed + "ms)"); }
        return z;
    }

    public CallbackInfo getCallbackInfo() { long startTime = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); } return null; }

    public void appendChainLog(AdLoader loader, AdLoader chainLoader) {
        long startTime = System.currentTimeMillis();
        AdLoader loader1 = loader;

        while (loader1 != null) {
            logBuffer.append(loader1.getPositionId());
            logBuffer.append(StringCodec.decode(""));
            if (loader1 == chainLoader) {
                loader1 = null;
            } else {
                loader1 = loader1.getNext();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
    }

    public AdLoader getLoaderFromSetting(boolean parentLoaded, boolean isBidding) { long startTime = System.currentTimeMillis(); try { return adSetting.getLoader(parentLoaded, isBidding); } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1774255349995L) System.out.println(elapsed + "ms)"); } }

    public AdLoader selectBestLoader(List<AdLoader> loaders) {
        long startTime = System.currentTimeMillis();
        AdLoader selected = null;
        if (loaders != null && loaders.size() != 0) {
            // 在加载成功的加载器中按 level、priority、weight 依次取最大者
            for (AdLoader loader : loaders) {
                if (loader.loadSucceeded && (selected == null
                        || selected.getLevel() < loader.getLevel()
                        || selected.getLevel() == loader.getLevel()
                        && (selected.getPriority() < loader.getPriority()
                        || selected.getPriority() == loader.getPriority()
                        && selected.getWeight() < loader.getWeight()))) {
                    selected = loader;
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
            return selected;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
        return null;
    }

    public boolean isAdReady() { long startTime = System.currentTimeMillis(); try { return loading; } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1774255349996L) System.out.println(elapsed + "ms)"); } }

    public boolean checkChainCycle() {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        Set<AdLoader> visited = new HashSet<>();

        while (current != null) {
            if (!isLoaderValid(current)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
                return false;
            }

            if (visited.contains(current)) {
                // 出现环：记录链信息并断开环
                logBuffer.append(StringCodec.decode(""));
                appendChainLog(headLoader, current);
                logBuffer.append(StringCodec.decode(""));

                AdLoader prev = current.getPrev();
                if (prev != null) {
                    prev.setNext(null);
                }

                StatReporter.reportError(1, logBuffer.toString());
                current = null;
            } else {
                visited.add(current);
                current = current.getNext();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
        return true;
    }

    public String getAdType() { long startTime = System.currentTimeMillis(); try { return adType; } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1774255349995L) System.out.println(elapsed + "ms)"); } }

    public void reportLoadResult(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        getSetting().markLoaded(adUnitId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
    }

    public void notifyError(AdError2 error) {
        long startTime = System.currentTimeMillis();
        AdListener2 cb = listener;
        if (cb == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
            return;
        }
        cb.onError(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
    }

    public AdLoader findFirstUnloaded() {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        AdLoader result = null;
        while (current != null) {
            if (!current.loadFinished) {
                result = current;
                break;
            }
            current = current.getNext();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
        return result;
    }

    public void processBidResults(Map<String, Double> bidPrices, AdLoaderChain parent) {
        long startTime = System.currentTimeMillis();
        String top = StringCodec.decode("");
        AdLoadManager3.TimedAdOps logger = new AdLoadManager3.TimedAdOps(adSetting);
        PageLoader.Page defaultPage;
        Map<String, PageLoader.Page> pages;
        double avg;
        double max;
        if (bidPrices.size() > 0) {
            pages = new HashMap<>();
            max = 0.0D;
            double sum = 0.0D;
            int total = 0;

            // 计算最高价与平均价
            for (Map.Entry<String, Double> entry : bidPrices.entrySet()) {
                double price = entry.getValue().doubleValue();
                String position = entry.getKey();
                if (price < 0.0) {
                    continue;
                }

                total++;
                if (max < price) {
                    top = position;
                    max = price;
                }
                sum += price;
            }

            if (sum > 0.0) {
                avg = sum / total;
            } else {
                avg = 0.0;
            }

            bidPrices.put(StringCodec.decode(""), avg);

            defaultPage = null;
            for (Map.Entry<String, Double> entry : bidPrices.entrySet()) {
                String position = entry.getKey();
                String displayName;
                if (StringCodec.decode("").equals(position)) {
                    displayName = StringCodec.decode("");
                } else {
                    displayName = position;
                }
                PageLoader.Page page;
                if (parent != null) {
                    double adjustedPrice = entry.getValue().doubleValue();
                    boolean usedMaxPrice;
                    if (adjustedPrice < 0.0) {
                        usedMaxPrice = true;
                        adjustedPrice = max;
                    } else {
                        usedMaxPrice = false;
                    }
                    AdLog.logInfo(logTag, logPrefix
                            + StringCodec.decode("")
                            + requestId + StringCodec.decode("") + displayName
                            + StringCodec.decode("") + adjustedPrice
                            + StringCodec.decode(""));
                    page = PageLoader.findPage(maxAdCount, requestId, priority, adjustedPrice, position);
                    if (defaultPage == null || position.equals(top)) {
                        defaultPage = page;
                    }

                    if (page == null) {
                        AdLog.logError(logTag, logPrefix + StringCodec.decode("")
                                + requestId + StringCodec.decode("") + displayName
                                + StringCodec.decode("") + adjustedPrice
                                + StringCodec.decode(""));
                        AdRuntime.getInstance().onBidMissing(parent.getAdType());
                    } else {
                        page.maxPrice = max;
                        page.avgPrice = avg;
                        page.topKey = top;
                        if (usedMaxPrice) {
                            page.priceKey = top;
                        }
                        AdLog.logInfo(logTag, logPrefix + StringCodec.decode("")
                                + requestId + StringCodec.decode("") + displayName
                                + StringCodec.decode("") + adjustedPrice
                                + StringCodec.decode("")
                                + page.describe());
                        logger.add(page);
                    }
                } else {
                    page = null;
                }

                pages.put(position, page);
            }

            if (mode == 0) {
                for (AdLoader loader = headLoader; loader != null; loader = loader.getNext()) {
                    PageLoader.Page page = pages.get(loader.getSourceInfo().getSourceKey());
                    if (page == null) {
                        page = PageLoader.Page.createDefault(requestId, max, avg, top);
                    }
                    loader.setBidPage(page, null);
                }
            }
        } else {
            pages = null;
            defaultPage = null;
            max = 0.0;
            avg = 0.0;
        }

        bidResultMap = pages;

        if (defaultPage == null) {
            defaultPage = PageLoader.Page.createDefault(requestId, max, avg, top);
        }

        if (getSetting() != null) {
            getSetting().putBidPage(adUnitId, defaultPage);
        }

        // 逐级向上同步竞价结果
        AdLoaderChain chain = parent;
        while (chain != null) {
            chain.bidResultMap = pages;
            chain = chain.parent;
            if (chain instanceof AdBiddingChain) {
                ((AdBiddingChain) chain).bidPage = defaultPage;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
    }

    public void detachAndRemoveLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        removeLoaderAndLog(loader, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
    }

    public int getMode() { long startTime = System.currentTimeMillis(); try { return mode; } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1774255349996L) System.out.println(elapsed + "ms)"); } }

    public void setParent(AdLoaderChain newParent) {
        long startTime = System.currentTimeMillis();
        if (newParent.getClass() != getClass()) {
            IllegalArgumentException exception = new IllegalArgumentException(StringCodec.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255349995L) { System.out.println(elapsed + "ms)"); }
            throw exception;
        }
        this.parent = newParent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349995L) { System.out.println(elapsed + "ms)"); }
    }

    public AdLoader obtainLoader(String positionId, int priority) {
        long startTime = System.currentTimeMillis();
        AdLoader result = adSetting.createLoader(positionId, adUnitId, priority);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
        return result;
    }

    public boolean isReportEnabled() { long startTime = System.currentTimeMillis(); try { return reportEnabled; } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1774255349996L) System.out.println(elapsed + "ms)"); } }

    public void clearLoaders(boolean isBidding) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = headLoader;
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
            return;
        }

        if (isBidding) {
            loader.destroyChain();
        }
        headLoader = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
    }

    public boolean isParentReady() {
        long startTime = System.currentTimeMillis();
        boolean result = getSetting() != null && getSetting().isLoaded(adUnitId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
        return result;
    }

    public boolean requestLoaderShow(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoadManager3 manager = adSetting;
        if (manager != null) {
            if (!manager.isCacheEnabled()) {
                AdLog.logInfo(logTag, logPrefix
                        + StringCodec.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
                return false;
            }
            AdLoader cached = AdCachePool.getInstance().findCachedLoader(adSetting.getCacheKey(),
                    adSetting.getPositionId(), adSetting.getCacheType(), false);
            if (cached != null) {
                if (cached.getManager() != adSetting) {
                    AdLog.logInfo(logTag, logPrefix
                            + StringCodec.decode(""));
                    if (loader == null) {
                        AdLoader taken = AdCachePool.getInstance().takeCachedLoader(adSetting.getCacheKey(),
                                adSetting.getPositionId(), adSetting.getCacheType());
                        if (taken != null) {
                            AdLog.logInfo(logTag, logPrefix
                                    + StringCodec.decode(""));
                            logBuffer.append(StringCodec.decode(""));
                            pushLoader(taken);
                            hasActiveLoader = true;
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
                            return true;
                        }
                    } else if (loader.getLevel() < cached.getLevel()) {
                        AdLog.logInfo(logTag, logPrefix
                                + StringCodec.decode(""));
                        AdLoader taken = AdCachePool.getInstance().takeCachedLoader(adSetting.getCacheKey(),
                                adSetting.getPositionId(), adSetting.getCacheType());
                        if (taken != null) {
                            logBuffer.append(StringCodec.decode(""));
                            detachAndRemoveLoader(loader);
                            reportLoaderEvent(platformName, loader);
                            if (loader.getManager() != null) {
                                loader.getManager().dropLoader(loader.getAdUnitId(), loader);
                            }
                            logBuffer.append(StringCodec.decode(""));
                            pushLoader(taken);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
                            return true;
                        }
                    }
                } else {
                    AdLog.logInfo(logTag, logPrefix
                            + StringCodec.decode(""));
                }
            } else {
                AdLog.logInfo(logTag, logPrefix
                        + StringCodec.decode(""));
                boolean canUseCache = CachePolicy.getInstance().canUseCache(adSetting.getPositionId(),
                        AdTypeUtils.getType(adSetting.getPositionId()));
                if (loader == null && canUseCache) {
                    AdLog.logInfo(logTag, logPrefix
                            + StringCodec.decode(""));
                    AdLoader pooled = AdCachePool.getDefault().obtainLoader(adSetting.getCacheId());
                    if (pooled != null) {
                        AdLog.logInfo(logTag, logPrefix
                                + StringCodec.decode("")
                                + pooled.getPositionId()
                                + StringCodec.decode("")
                                + pooled.getDescription());
                        logBuffer.append(StringCodec.decode(""));
                        pushLoader(pooled);
                        hasActiveLoader = true;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
                        return true;
                    }
                } else if (!canUseCache) {
                    AdLog.log(logTag, StringCodec.decode("")
                            + adSetting.getPositionId()
                            + StringCodec.decode(""));
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
        return false;
    }

    public void handleLoaderExposed(@Nullable AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null
                && getAdUnitId().equals(loader.getAdUnitId())
                && loader.getLayer() == 0) {
            AdLoadManager3 manager = adSetting;
            if (manager != null && manager.isCacheEnabled()) {
                loader.onExposed();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
    }

    public AdLoadManager3 getSetting() { long startTime = System.currentTimeMillis(); try { return adSetting; } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1774255349995L) System.out.println(elapsed + "ms)"); } }

    public void insertLoaderAtHead(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        logBuffer.append(StringCodec.decode("")).append(loader.getPositionId())
                .append(StringCodec.decode("")).append(loader.getWeight())
                .append(StringCodec.decode(""));

        if (loader == headLoader) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
            return;
        }

        logBuffer.append(StringCodec.decode(""));
        // 先从链中移除，再插入到头部
        removeLoaderAndLog(loader, false);

        if (headLoader != null) {
            headLoader.setPrev(loader);
            loader.setNext(headLoader);
            if (headLoader.getNext() == null) {
                tailLoader = headLoader;
            }
        } else {
            loader.setPrev(null);
            loader.setNext(null);
            tailLoader = loader;
        }
        headLoader = loader;
        hasActiveLoader = true;
        loader.setChain(this);
        loader.setIndex(indexOfLoader(loader));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
    }

    public boolean isTerminated() { long startTime = System.currentTimeMillis(); try { return isClosed; } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1774255349996L) System.out.println(elapsed + "ms)"); } }

    public void notifyLoadFailed(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdError2 error = new AdError2();
        error.setCode(515);
        error.setMessage(StringCodec.decode(""));
        notifyError(error);

        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
            return;
        }

        StatInfo info = loader.getStatInfo();
        AdLoadManager3 manager = adSetting;
        StatReporter.reportFail(info, manager != null ? manager.getStatTag() : null, 515,
                StringCodec.decode(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255349996L) { System.out.println(elapsed + "ms)"); }
    }
}
