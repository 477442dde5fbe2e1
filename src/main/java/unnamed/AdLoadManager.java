package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class AdLoadManager extends AdLoaderChain implements Observer {

    public static final int STATUS_NONE = -1;
    private static final int MAX_CHAIN_DEPTH = 25;
    public static final int STATUS_READY = 1;
    private AdConfig2 config;
    public AdLoaderChain adController;
    public AdLoader selectedLoader;
    public AbstractAdLoadManager abstractManager;
    private AdLoader bidLoader;
    private AdLoader pendingLoader;
    public boolean biddingEnabled;
    public boolean isStarted;
    public boolean isActive;
    public boolean isLoading;
    public boolean isBidDone;
    private boolean isPausedFlag;
    private boolean isTimedOut;

    private boolean isDestroyed = false;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long startTime = System.currentTimeMillis();
            switch (msg.what) {
                case 1:
                    AdLoader loader = (AdLoader) msg.obj;
                    getLoaderState(AdLoadManager.this).put(loader, Boolean.TRUE);
                    AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode("") + loader.getConfig().getPositionId() + StringDecoder.decode("") + loader.getPlatformName() + StringDecoder.decode(""), logLevel);
                    break;
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349985L) {
                System.out.println(elapsedTime + "ms)");
            }
        }
    };
    private final Map<AdLoader, Boolean> loaderStates;
    private double threshold;
    public boolean skipFlag;

    public AdLoadManager(ClientSettings settings) {
        super(settings);
        loaderStates = new HashMap<>();
        threshold = -1.0;
        skipFlag = false;
    }

    private boolean isQueueExhausted() {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;

        while (current != null) {
            if (current.isLoaded() && current.isPlayable() && current.isAvailable()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1774255349987L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            }
            if (!current.isPending) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1774255349987L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            }
            if (current.isReady) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1774255349987L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            }
            current = current.getNext();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
        return true;
    }

    private void startLoading(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        isLoading = true;
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
        startLoadingLoader(loader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    private void handleLoadEvent(AdEvent2 event) {
        long startTime = System.currentTimeMillis();
        setThreshold(event.threshold);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    public static Map getLoaderState(AdLoadManager manager) {
        long startTime = System.currentTimeMillis();
        Map<AdLoader, Boolean> map = manager.loaderStates;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
        return map;
    }

    private AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        AdLoader best = null;
        if (current == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349987L) {
                System.out.println(elapsedTime + "ms)");
            }
            return null;
        }
        while (current != null) {
            if (isLoaderAvailable(current) && (best == null && current.bidPrice != null || (current.bidPrice != null && current.bidPrice > best.bidPrice))) {
                best = current;
            }
            current = current.getNext();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
        return best;
    }

    private AdLoader findBetterLoader(AdLoader excludeLoader) {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        AdLoader best = null;
        if (current == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349987L) {
                System.out.println(elapsedTime + "ms)");
            }
            return null;
        }
        while (current != null) {
            if (current != excludeLoader) {
                if (current.isLoaded() && current.isPlayable() && (best == null && current.bidPrice != null || (current.bidPrice != null && current.bidPrice > best.bidPrice))) {
                    best = current;
                } else if (current.isPending && current.isReady && (best == null && current.bidPrice != null || (current.bidPrice != null && current.bidPrice > best.bidPrice))) {
                    best = current;
                }
            }
            current = current.getNext();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
        return best;
    }

    private void markLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.setLoaderFlag(true);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349986L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    private void startLoadingLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            logBuffer.append(StringDecoder.decode(""));
            requestAppend(loader);
        }
        isStarted = false;
        hasReported = false;
        isTimedOut = true;
        if (trackingEnabled) {
            showAd();
        } else {
            showFromCacheIfReady();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    private void notifyReady() {
        long startTime = System.currentTimeMillis();
        if (adSetting != null) {
            AdLoader currentLoader = peekNextLoader();
            if (currentLoader != null) {
                adSetting.appendLog(StringDecoder.decode("") + currentLoader.getConfig().getPositionId());
                adSetting.appendLog(StringDecoder.decode("") + currentLoader.getSlotId());
                adSetting.appendLog(StringDecoder.decode("") + currentLoader.getAdType());
                adSetting.appendLog(StringDecoder.decode("") + adSetting.getEcpm());
                adSetting.appendLog(StringDecoder.decode("") + currentLoader.getPlatformName());
            }
        }
        if (listener != null) {
            AdLoader currentLoader = peekNextLoader();
            String platformName = currentLoader != null ? currentLoader.getPlatformName() : "";
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + platformName + StringDecoder.decode(""));
            listener.onAdLoaded();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    private void startLoadingFlow() {
        long startTime = System.currentTimeMillis();
        boolean allDone = isActive || isAllLoadersDone();
        boolean canShow = false;
        boolean noController = adController == null;
        boolean noReport = biddingEnabled && abstractManager == null;
        AdLoaderChain chain = abstractManager;
        boolean reportFinished = chain != null && (chain.isChainFinished() || abstractManager.reportEnabled);
        if (noController || noReport || reportFinished) {
            canShow = true;
        }
        AdLogger.logDetail(logTag, logPrefix + StringDecoder.decode("") + allDone + StringDecoder.decode("") + canShow, 2);
        if (allDone && canShow) {
            getLoadListener().showFromCache(adUnitIdCopy);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    // Rebinds the other loaded loaders to the current one; runs only once.
    private void scheduleNextLoad() {
        long startTime = System.currentTimeMillis();
        if (isDestroyed) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349987L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }
        AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode(""), 2);
        if (headLoader == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349987L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }
        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349987L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }
        for (AdLoader current = headLoader; current != null; current = current.getNext()) {
            if (current != currentLoader && current.isLoaded()) {
                if (current.isPlayable()) {
                    current.setNextFallback(currentLoader);
                } else if (current.isPending && current.isReady) {
                    current.setNextFallback(currentLoader);
                }
            }
        }
        clearLoaders(false);
        insertLoaderAtHead(currentLoader);
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
        isDestroyed = true;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    private void showAdOnMain() {
        long startTime = System.currentTimeMillis();
        if (isStarted) {
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
            if (getLoadListener() != null) {
                getLoadListener().reportOnly(adUnitId);
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349987L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }
        if (!isActive && !isChainFinished()) {
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349987L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }
        AdLoader bestLoader = findBestLoader();
        AdLoader finishedLoader = getCurrentLoaderLast();
        if (finishedLoader == null) {
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
        } else {
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + finishedLoader.getPlatformName() + StringDecoder.decode("") + finishedLoader.getEcpm());
        }
        boolean useFinished;
        boolean useSelected;
        if (!biddingEnabled) {
            AdLogger.logError(logTag, logPrefix + StringDecoder.decode(""));
            double ecpm;
            if (threshold >= 0.0 && finishedLoader != null && (ecpm = finishedLoader.getEcpm()) >= threshold) {
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + ecpm + StringDecoder.decode("") + threshold + StringDecoder.decode(""));
                useFinished = true;
            } else {
                useFinished = false;
            }
            if (!useFinished) {
                AdLogger.logError(logTag, logPrefix + StringDecoder.decode(""));
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1774255349987L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return;
            }
            useSelected = false;
        } else {
            boolean hasBest = bestLoader != null;
            if (hasBest && !isBidDone && selectedLoader.getBidPrice() > bestLoader.getEcpm()) {
                useSelected = true;
            } else {
                useSelected = false;
            }
            if (useSelected) {
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + selectedLoader.getBidPrice() + StringDecoder.decode("") + bestLoader.getEcpm() + StringDecoder.decode(""));
            } else if (!hasBest) {
                AdLogger.logError(logTag, logPrefix + StringDecoder.decode(""));
            }
            useFinished = false;
        }
        if (useSelected) {
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + selectedLoader.getBidPrice() + StringDecoder.decode("") + bestLoader.getEcpm() + StringDecoder.decode(""));
            hasReported = true;
            AdLoaderChain owner = selectedLoader.getParentChain();
            if (owner != null) {
                logBuffer.append(StringDecoder.decode(""));
                owner.removeLoaderAndLog(selectedLoader, false);
            }
            insertLoaderAtHead(selectedLoader);
        } else if (useFinished) {
            if (finishedLoader.isLoaded() && finishedLoader.isPlayable()) {
                isPausedFlag = true;
            }
            insertLoaderAtHead(finishedLoader);
        } else {
            if (!isAllLoadersDone() && !isActive) {
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1774255349987L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return;
            }
            if (finishedLoader != null) {
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
                if (biddingEnabled && isBidDone) {
                    AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
                    if (finishedLoader.isLoaded() && finishedLoader.isPlayable()) {
                        isPausedFlag = true;
                    }
                    insertLoaderAtHead(finishedLoader);
                } else {
                    AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + finishedLoader.getEcpm() + StringDecoder.decode("") + selectedLoader.getEcpm());
                    if (finishedLoader.getEcpm() >= selectedLoader.getEcpm()) {
                        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
                        if (finishedLoader.isLoaded() && finishedLoader.isPlayable()) {
                            isPausedFlag = true;
                        }
                        insertLoaderAtHead(finishedLoader);
                    } else {
                        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
                        hasReported = true;
                        AdLoader currentLoader = selectedLoader;
                        if (currentLoader != null) {
                            AdLoaderChain owner = currentLoader.getParentChain();
                            if (owner != null) {
                                logBuffer.append(StringDecoder.decode(""));
                                owner.removeLoaderAndLog(selectedLoader, false);
                            }
                        }
                        insertLoaderAtHead(selectedLoader);
                    }
                }
            } else if (isRequestEnabled()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1774255349987L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return;
            }
        }
        if (isPausedFlag) {
            hasReported = getCurrentLoaderLast() != null;
            AdLoader currentLoader = getCurrentLoader();
            if (currentLoader instanceof AbstractAdSource && currentLoader.isLoaded() && currentLoader.isPlayable()) {
                bidLoader = currentLoader;
            }
        }
        updateLoaderDisplay();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    public boolean isLoaderAvailable(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean result;
        if (loader.isLoaded() && loader.isPlayable() && loader.isAvailable() && !loader.hidden) {
            result = true;
        } else result = loader.isPending && loader.isReady;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349986L) {
            System.out.println(elapsedTime + "ms)");
        }
        return result;
    }

    public AdLoaderChain getAdController() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain controller = adController;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
        return controller;
    }

    public abstract void switchLoader(AdLoader from, AdLoader to);

    @Override
    public void checkAndReload() {
        long startTime = System.currentTimeMillis();
        if (trackingEnabled) {
            startLoadingFlow();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349987L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }
        AdLoaderChain chain = abstractManager;
        if (chain != null) {
            if (!biddingEnabled) {
                AdLogger.logDetail(logTag, logPrefix + StringDecoder.decode(""), 2);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1774255349987L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return;
            }
            if (!chain.reportEnabled && !chain.isChainFinished()) {
                AdLogger.logDetail(logTag, logPrefix + StringDecoder.decode(""), 2);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1774255349987L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return;
            }
        } else if (!biddingEnabled && !isActive) {
            AdLogger.logDetail(logTag, logPrefix + StringDecoder.decode(""), 2);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349987L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }
        if (isPausedFlag) {
            if (isStarted && peekNextLoader() != null) {
                AdLogger.logDetail(logTag, logPrefix + StringDecoder.decode(""), 2);
                getLoadListener().showFromCache(adUnitIdCopy);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1774255349987L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return;
            }
            if (!isTimedOut) {
                AdLogger.logDetail(logTag, logPrefix + StringDecoder.decode(""), 2);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1774255349987L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return;
            }
        }
        if (!isActive && !isChainFinished()) {
            AdLogger.logDetail(logTag, logPrefix + StringDecoder.decode(""), 2);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349987L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }
        AdLogger.logError(logTag, logPrefix + StringDecoder.decode(""));
        getLoadListener().showFromCache(adUnitIdCopy);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    public void onRequested(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isReleased()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349986L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }
        Boolean handledState = loaderStates.get(loader);
        if (loader.isReady) {
            boolean handled;
            if (loader.isPlayable() && Boolean.TRUE.equals(handledState)) {
                loaderStates.remove(loader);
                handled = true;
            } else if (!loader.isLoaded() && !loader.isDisplayed() || !isActive) {
                handled = false;
            } else {
                handled = true;
            }
            if (handled) {
                AdLogger.logNotice(logTag, logTag + StringDecoder.decode("") + loader.getPlatformName());
                logBuffer.append(StringDecoder.decode(""));
                requestAppend(loader);
                reportLoadFinished(adUnitId, loader);
                if (isStarted) {
                    AdLoadTracker tracker = adSetting;
                    if (tracker != null) {
                        tracker.reportEvent(adUnitId);
                    }
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1774255349987L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return;
            }
        }
        if (isActive) {
            if (loader.isPlayable() && loader.isAvailable() && !loaderStates.containsKey(loader)) {
                long loadStart = SystemClock.uptimeMillis();
                loader.getTimer().markStart(loadStart);
                if (loader.isPlayable()) {
                    loader.getTimer().markEnd(loadStart);
                }
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
                DataReporter.reportResponse(loader.getTimer(), 500, StringDecoder.decode(""));
            } else {
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
            }
            resetAndNotify();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349987L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }
        if (adSetting.isEnabled() && loader.isLoaded()) {
            Double limit = adSetting.getBidLimitEcpm();
            double ecpm = loader.getEcpm();
            if (limit != null && ecpm < limit) {
                loader.isPending = true;
                loader.isReady = false;
                loader.hidden = true;
                AdLogger.logNotice(logTag, StringDecoder.decode("") + getRequestTypeName() + StringDecoder.decode("") + loader.getPlatformName() + StringDecoder.decode("") + ecpm + StringDecoder.decode("") + limit + StringDecoder.decode(""));
                if (loader.isAvailable()) {
                    loader.reportError(515, StringDecoder.decode(""));
                }
            }
        }
        if (isChainFinished()) {
            mainHandler.removeCallbacksAndMessages(null);
            config.scheduleRetry();
        }
        if (!loaderStates.containsKey(loader) && loader instanceof AbstractAdSource && loader.isLoaded() && loader.isPlayable() && !loader.isReady && !loader.hidden) {
            loaderStates.put(loader, Boolean.FALSE);
            scheduleLoadMessage(loader);
            AdLogger.logError(logTag, logPrefix + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("") + loader.getPlatformName() + StringDecoder.decode(""));
            ((AbstractAdSource) loader).startSource();
            loader.loadManager.setLoadStart(SystemClock.uptimeMillis());
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349987L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }
        AdLogger.logError(logTag, logPrefix + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("") + loader.getPlatformName() + StringDecoder.decode(""));
        messageHandler.removeMessages(1, loader);
        loaderStates.remove(loader);
        if (isLoaderAvailable(loader)) {
            if (loader.isReady) {
                handleNotReady(loader);
                logBuffer.append(StringDecoder.decode(""));
                removeLoaderAndLog(loader, false);
                reportLoadFinished(adUnitId, loader);
                logBuffer.append(StringDecoder.decode(""));
                onLoaderDiscarded(loader);
            }
            AdLoader current = getCurrentLoaderLast();
            if (current != null) {
                current.setLoaderOwner(this);
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + current.getPlatformName() + StringDecoder.decode("") + current.getEcpm());
                if (!isStarted) {
                    logBuffer.append(StringDecoder.decode(""));
                    removeLoaderAndLog(current, false);
                    insertLoaderAtHead(current);
                }
            }
            if (isAllLoadersDone()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (current != null) {
                    hasReported = true;
                    AdLogger.logInfo(logTag, logPrefix + current.getPlatformName() + StringDecoder.decode("") + current.getConfig().getPositionId() + StringDecoder.decode(""));
                }
                showAd();
            } else {
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349987L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }
        if (isAllLoadersDone() && getCurrentLoaderLast() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            hasReported = true;
            showAd();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349987L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }
        if (hasReadyLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
            config.retryLater();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    private boolean hasReadyLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        int depth = MAX_CHAIN_DEPTH;

        while (current != null && depth > 0) {
            if (current.isPending) {
                if (current.isReady) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1774255349987L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }
                depth--;
                current = current.getNext();
            } else {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1774255349987L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
        return true;
    }

    private void scheduleLoadMessage(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Message message = Message.obtain(messageHandler, 1, loader);
        messageHandler.sendMessageDelayed(message, timestamp);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();
        AdLoader currentLoader = peekNextLoader();
        AdLoadTracker tracker = adSetting;
        if (tracker != null && currentLoader != null) {
            tracker.appendLog(StringDecoder.decode("") + currentLoader.getConfig().getPositionId());
            adSetting.appendLog(StringDecoder.decode("") + currentLoader.getSlotId());
            adSetting.appendLog(StringDecoder.decode("") + currentLoader.getAdType());
            adSetting.appendLog(StringDecoder.decode("") + adSetting.getEcpm());
            adSetting.appendLog(StringDecoder.decode("") + currentLoader.getPlatformName());
        }
        String platformName = currentLoader != null ? currentLoader.getPlatformName() : "";
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + platformName + StringDecoder.decode(""));
        AdCallback callback = listener;
        if (callback != null) {
            callback.onAdLoaded();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    private void notifyFailure() {
        long startTime = System.currentTimeMillis();
        AdLoadTracker tracker = adSetting;
        if (tracker != null) {
            tracker.appendLog(StringDecoder.decode(""));
        }
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
        AdCallback callback = listener;
        if (callback != null) {
            callback.onAdFailed(StringDecoder.decode(""));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    private void notifyLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + loader.getPlatformName() + StringDecoder.decode(""));
        AdCallback callback = listener;
        if (callback != null) {
            callback.onAdLoaded();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    @Override
    public void update(Observable observable, Object arg) {
        long startTime = System.currentTimeMillis();
        if (!(arg instanceof AdEvent2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349987L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }
        AdEvent2 event = (AdEvent2) arg;
        String eventType = event.type;
        if (StringDecoder.decode("").equals(eventType)) {
            if (trackingEnabled) {
                showAd();
            } else {
                showFromCacheIfReady();
            }
            checkAndReload();
        } else if (StringDecoder.decode("").equals(eventType)) {
            appendReport(event.report);
            applyReportToManager(event.report);
        } else if (StringDecoder.decode("").equals(eventType)) {
            AdLogger.logError(logTag, logPrefix + StringDecoder.decode("") + event.threshold);
            ThreadUtils.runOnMainThread(() -> handleLoadEvent(event));
        } else if (StringDecoder.decode("").equals(eventType)) {
            AdLogger.logError(logTag, logPrefix + StringDecoder.decode(""));
            if (trackingEnabled) {
                showAd();
            } else {
                showFromCacheIfReady();
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    private void loadFirstAd() {
        long startTime = System.currentTimeMillis();

        if (isStarted) {
            if (selectedLoader != null) {
                AdLoader nextLoader = peekNextLoader();
                if (nextLoader != null && nextLoader == selectedLoader) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1774255349987L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return;
                }
                if (selectedLoader.getParentChain() != null) {
                    selectedLoader.getParentChain().reportLoadFinished(adUnitId, selectedLoader);
                    if (selectedLoader.getCallbackInfoSecondary() != null) {
                        selectedLoader.getCallbackInfoSecondary().reportOnly(adUnitId);
                    }
                }
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349987L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }

        if (!isActive && !isLoading && !isChainFinished()) {
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349987L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }

        AdLoader bestLoader = isTimedOut ? null : findBestLoader();
        if (bestLoader == null) {
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
        } else {
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + bestLoader.getPlatformName() + StringDecoder.decode("") + bestLoader.getEcpm());
        }

        AdLoader activeLoader;
        boolean proceed;

        if (!biddingEnabled) {
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
            if (bestLoader != null) {
                AdLoaderChain controller = adController;
                if (controller != null) {
                    AdCallbackInfo callbackInfo = controller.getCallbackInfo();
                    AdLoader currentBest = callbackInfo.bestLoader;
                    activeLoader = callbackInfo.fallbackLoader;
                    double price = bestLoader.getBidPrice();
                    if (currentBest != null) {
                        double currentPrice = currentBest.getBidPrice();
                        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + currentBest.getPlatformName() + StringDecoder.decode("") + currentPrice);
                        if (!(price >= currentPrice)) {
                            if (!currentBest.isReady) {
                                if (activeLoader == null) {
                                    AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
                                    proceed = true;
                                    currentBest = null;
                                } else {
                                    double secondPrice = activeLoader.getBidPrice();
                                    AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode("") + activeLoader.getPlatformName() + StringDecoder.decode("") + secondPrice, 2);
                                    if (price >= secondPrice) {
                                        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
                                        currentBest = activeLoader;
                                        proceed = true;
                                    } else {
                                        proceed = false;
                                        currentBest = null;
                                    }
                                }
                            } else {
                                proceed = false;
                                currentBest = null;
                            }
                        } else {
                            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
                            proceed = true;
                        }
                        activeLoader = currentBest;
                    } else if (activeLoader != null) {
                        double secondPrice = activeLoader.getBidPrice();
                        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + activeLoader.getPlatformName() + StringDecoder.decode("") + secondPrice);
                        if (price >= secondPrice) {
                            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
                            proceed = true;
                        } else {
                            proceed = false;
                            activeLoader = null;
                        }
                    } else {
                        proceed = false;
                        activeLoader = null;
                    }
                } else {
                    proceed = false;
                    activeLoader = null;
                }
            } else {
                proceed = false;
                activeLoader = null;
            }
            if (!proceed) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1774255349987L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return;
            }
        } else {
            proceed = false;
            activeLoader = null;
        }

        if (bestLoader != null) {
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
            boolean isDisabled = !adSetting.isEnabled();
            boolean isBidLimit = adSetting.isEnabled();
            Double bidLimit = adSetting.getBidLimitEcpm();
            if (isBidLimit) {
                if (bidLimit != null && bestLoader.getEcpm() < bidLimit) {
                    AdLogger.logNotice(logTag, logPrefix + StringDecoder.decode("") + bestLoader.displayName + StringDecoder.decode("") + adSetting.getBidLimitEcpm() + StringDecoder.decode(""));
                    rebindLoaders(bestLoader, bestLoader, false);
                    if (isRequestEnabled()) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1774255349987L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return;
                    }
                } else {
                    AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode("") + adSetting.getBidLimitEcpm(), logLevel);
                    isDisabled = true;
                }
            }
            if (isDisabled) {
                if (!proceed && (!biddingEnabled || !isBidDone)) {
                    AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode("") + bestLoader.getEcpm() + StringDecoder.decode("") + selectedLoader.getEcpm(), logLevel);
                    if (bestLoader.getEcpm() >= selectedLoader.getEcpm()) {
                        AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode(""), logLevel);
                        AdLoader secondBest = findBetterLoader(bestLoader);
                        AdLoader currentSelected = selectedLoader;
                        bestLoader.setNextLoader(secondBest == null || !(secondBest.getEcpm() > selectedLoader.getEcpm()) ? currentSelected : secondBest);
                        if (bestLoader.isLoaded() && bestLoader.isPlayable()) {
                            isPausedFlag = true;
                        }
                        insertLoaderAtHead(bestLoader);
                    } else {
                        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
                        hasReported = true;
                        if (adSetting.isEnabled() && adSetting.getBidLimitEcpm() != null && bestLoader.getBidPrice() >= adSetting.getBidLimitEcpm()) {
                            AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode("") + adSetting.getBidLimitEcpm(), logLevel);
                            logBuffer.append(StringDecoder.decode(""));
                            removeLoaderAndLog(bestLoader, false);
                            bestLoader.setNextLoader(null);
                            if (bestLoader.isPlayable()) {
                                if (!bestLoader.isReady) {
                                    isStarted = true;
                                    pendingLoader = bestLoader;
                                    AdLoader finalLoader = bestLoader;
                                    mainHandler.postDelayed(() -> startLoading(finalLoader), timestamp);
                                    ((AbstractAdSource) bestLoader).startSource();
                                }
                            } else if (bestLoader.isReady) {
                                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
                                reportLoadFinished(adUnitId, bestLoader);
                                handleNotReady(bestLoader);
                            }
                        }
                        AdLoader currentLoader = selectedLoader;
                        if (currentLoader != null) {
                            AdLoaderChain loaderOwner = currentLoader.getParentChain();
                            if (loaderOwner != null) {
                                logBuffer.append(StringDecoder.decode(""));
                                loaderOwner.removeLoaderAndLog(selectedLoader, false);
                            }
                        }
                        insertLoaderAtHead(selectedLoader);
                    }
                } else {
                    if (proceed) {
                        AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode(""), logLevel);
                    }
                    if (biddingEnabled && isBidDone) {
                        AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode(""), logLevel);
                    }
                    AdLoader secondBest = findBetterLoader(bestLoader);
                    bestLoader.setNextLoader(activeLoader == null || !activeLoader.isPending || !activeLoader.isReady || secondBest != null && !(activeLoader.getEcpm() > secondBest.getEcpm()) ? secondBest : activeLoader);
                    if (bestLoader.isLoaded() && bestLoader.isPlayable()) {
                        isPausedFlag = true;
                    }
                    insertLoaderAtHead(bestLoader);
                }
            }
        } else if (isRequestEnabled()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349987L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }

        scheduleNextLoad();

        if (isPausedFlag) {
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
            AdLoader loader = getCurrentLoader();
            if (loader == null) {
                if (!hasReported) {
                    AdLogger.logNotice(logTag, logPrefix + StringDecoder.decode(""));
                }
            } else {
                loader.prepareDisplay();
            }
            if (loader instanceof AbstractAdSource && loader.isLoaded() && loader.isPlayable() && !loader.isReady) {
                AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode(""), 2);
                bidLoader = loader;
                isStarted = true;
                mainHandler.postDelayed(() -> markAllDone(), timestamp);
                ((AbstractAdSource) bidLoader).startSource();
                bidLoader.loadManager.setLoadStart(SystemClock.uptimeMillis());
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1774255349987L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return;
            }
        }

        AdLoader nextLoader = peekNextLoader();
        if (nextLoader != null) {
            if (nextLoader.isLoaded() || nextLoader.isDisplayed()) {
                switchLoader(nextLoader, selectedLoader);
            }
            nextLoader.prepareDisplay();
        }

        checkAndReload();
        String loaderInfo = nextLoader != null ? StringDecoder.decode("") + nextLoader.getLoaderName() + StringDecoder.decode("") + nextLoader.getPlatformName() + StringDecoder.decode("") + nextLoader.getEcpm() + StringDecoder.decode("") : "";
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + loaderInfo);
        AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode(""), logLevel);

        updateDisplayedLoader(nextLoader);
        AdLoader displayedLoader = peekNextLoader();
        String displayedInfo = displayedLoader != null ? StringDecoder.decode("") + displayedLoader.getLoaderName() + StringDecoder.decode("") + displayedLoader.getPlatformName() + StringDecoder.decode("") + displayedLoader.getEcpm() + StringDecoder.decode("") : "";
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + displayedInfo);

        ThreadUtils.runOnMainThread(() -> notifyAdLoaded());

        isStarted = true;
        AdLoadTracker tracker = adSetting;
        if (tracker != null) {
            tracker.reportEvent(adUnitId);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    private boolean isRequestEnabled() {
        long startTime = System.currentTimeMillis();
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
        if (isBidDone) {
            cancelLoading();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349986L) {
                System.out.println(elapsedTime + "ms)");
            }
            return true;
        }
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + loadCount);
        hasReported = true;
        AdLoader currentLoader = selectedLoader;
        if (currentLoader != null) {
            AdLoaderChain owner = currentLoader.getParentChain();
            if (owner != null) {
                logBuffer.append(StringDecoder.decode(""));
                owner.removeLoaderAndLog(selectedLoader, false);
            }
        }
        insertLoaderAtHead(selectedLoader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349986L) {
            System.out.println(elapsedTime + "ms)");
        }
        return false;
    }

    private void setThreshold(double threshold) {
        long startTime = System.currentTimeMillis();
        this.threshold = threshold;
        if (isStarted) {
            AdLogger.logError(logTag, logPrefix + StringDecoder.decode("") + threshold + StringDecoder.decode(""));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349987L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }
        if (isActive) {
            AdLogger.logError(logTag, logPrefix + StringDecoder.decode("") + threshold + StringDecoder.decode(""));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349987L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }
        if (!isAllLoadersDone()) {
            AdLogger.logError(logTag, logPrefix + StringDecoder.decode("") + threshold + StringDecoder.decode(""));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349987L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }
        AdLoader bestLoader = getCurrentLoaderLast();
        if (bestLoader != null) {
            if (bestLoader.getEcpm() >= threshold && threshold >= 0.0) {
                AdLogger.logError(logTag, logPrefix + StringDecoder.decode("") + threshold + StringDecoder.decode("") + bestLoader.getEcpm() + StringDecoder.decode(""));
                insertLoaderAtHead(bestLoader);
                updateLoaderDisplay();
            } else {
                AdLogger.logError(logTag, logPrefix + StringDecoder.decode("") + threshold + StringDecoder.decode("") + bestLoader.getEcpm() + StringDecoder.decode(""));
            }
        } else {
            AdLogger.logError(logTag, logPrefix + StringDecoder.decode("") + threshold + StringDecoder.decode(""));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    private void onRequestedLoaderCheck(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.isRewarded()) {
            AdLoader currentLoader = getCurrentLoader();
            loader.setNextFallback(currentLoader == null || !(currentLoader.getEcpm() >= loader.getEcpm()) ? loader : currentLoader);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349986L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    private void appendReport(AbstractAdLoadManager report) {
        long startTime = System.currentTimeMillis();
        StringBuffer buffer = null;
        if (report != null) {
            buffer = report.getLogBuffer();
        }
        if (buffer != null) {
            logBuffer.append(StringDecoder.decode(""));
            logBuffer.append(buffer);
            logBuffer.append(StringDecoder.decode(""));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    private void markAllDone() {
        long startTime = System.currentTimeMillis();
        isLoading = true;
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
        startLoadingLoader(bidLoader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    private void updateLoaderDisplay() {
        long startTime = System.currentTimeMillis();
        AdLoader nextLoader = peekNextLoader();
        if (nextLoader != null) {
            if (nextLoader.isLoaded() || nextLoader.isDisplayed()) {
                switchLoader(nextLoader, selectedLoader);
            }
            nextLoader.prepareDisplay();
        }
        String loaderInfo = nextLoader != null ? StringDecoder.decode("") + nextLoader.getLoaderName() + StringDecoder.decode("") + nextLoader.getPlatformName() + StringDecoder.decode("") + nextLoader.getEcpm() + StringDecoder.decode("") : "";
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + loaderInfo);
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
        checkAndReload();
        updateDisplayedLoader(nextLoader);
        AdLoader displayedLoader = peekNextLoader();
        String displayedInfo = displayedLoader != null ? StringDecoder.decode("") + displayedLoader.getLoaderName() + StringDecoder.decode("") + displayedLoader.getPlatformName() + StringDecoder.decode("") + displayedLoader.getEcpm() + StringDecoder.decode("") : "";
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + displayedInfo);
        ThreadUtils.runOnMainThread(() -> notifyLoadSuccessAndRefresh());
        isStarted = true;
        AdLoadTracker tracker = adSetting;
        if (tracker != null) {
            tracker.reportEvent(adUnitId);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349986L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    private void applyReportToManager(AbstractAdLoadManager report) {
        long startTime = System.currentTimeMillis();
        abstractManager = report;
        biddingEnabled = true;
        if (report == null) {
            isBidDone = true;
        } else {
            selectedLoader = report.peekNextLoader();
            isBidDone = selectedLoader == null;
        }
        if (!isChainFinished() && !isActive) {
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
        } else if (trackingEnabled) {
            showAd();
        } else {
            showFromCacheIfReady();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    private void rebindLoaders(AdLoader currentLoader, AdLoader prevLoader, boolean loadStatus) {
        long startTime = System.currentTimeMillis();
        AdLoader current = currentLoader;
        while (current != null) {
            if (current.isLoaded() && current.isPlayable()) {
                current.setNextFallback(prevLoader);
            } else if (current.isLoaded() && current.isPending && current.isReady) {
                current.setNextFallback(prevLoader);
            }
            current = current.getNext();
        }
        clearLoaders(false);
        hasReported = loadStatus;
        isPausedFlag = false;
        AdLoader selected = selectedLoader;
        if (selected != null) {
            AdLoaderChain parent = selected.getParentChain();
            if (parent != null) {
                logBuffer.append(StringDecoder.decode(""));
                parent.removeLoaderAndLog(selectedLoader, false);
            }
            insertLoaderAtHead(selectedLoader);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349986L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    private void notifyLoadSuccessAndRefresh() {
        long startTime = System.currentTimeMillis();
        AdLoader currentLoader = peekNextLoader();
        AdLoadTracker tracker = adSetting;
        if (tracker != null && currentLoader != null) {
            tracker.appendLog(StringDecoder.decode("") + currentLoader.getConfig().getPositionId());
            adSetting.appendLog(StringDecoder.decode("") + currentLoader.getSlotId());
            adSetting.appendLog(StringDecoder.decode("") + currentLoader.getAdType());
            adSetting.appendLog(StringDecoder.decode("") + adSetting.getEcpm());
            adSetting.appendLog(StringDecoder.decode("") + currentLoader.getPlatformName());
        }
        String platformName = currentLoader != null ? currentLoader.getPlatformName() : "";
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + platformName + StringDecoder.decode(""));
        notifyLoadedLoader(currentLoader);
        AdCallback callback = listener;
        if (callback != null) {
            callback.onAdLoaded();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        AdLoaderChain controller = adController;
        if (controller != null) {
            controller.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    public void showAd() {
        long startTime = System.currentTimeMillis();
        ThreadUtils.runOnBackground(() -> showAdOnMain(), false);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349986L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    public void setAdController(AdLoaderChain chain) {
        long startTime = System.currentTimeMillis();
        adController = chain;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    public void onLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isReleased()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349986L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }
        AdLoader currentBidLoader = bidLoader;
        if (currentBidLoader != null && loader == currentBidLoader) {
            if (isLoading) {
                AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode(""), logLevel);
                if (loader.isLoaded() && loader.isPlayable() && loader.isReady) {
                    pendingLoaders.add(loader);
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1774255349986L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return;
            }
            if (loader.isLoaded() && loader.isPlayable()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (loader.isReady) {
                    handleNotReady(loader);
                    switchLoader(loader, selectedLoader);
                    AdLoader nextLoader = peekNextLoader();
                    String loaderInfo = nextLoader != null ? StringDecoder.decode("") + nextLoader.getLoaderName() + StringDecoder.decode("") + nextLoader.getPlatformName() + StringDecoder.decode("") + nextLoader.getEcpm() + StringDecoder.decode("") : "";
                    AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + loaderInfo);
                    AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode(""), logLevel);
                    updateDisplayedLoader(nextLoader);
                    AdLoader displayedLoader = peekNextLoader();
                    String displayedInfo = displayedLoader != null ? StringDecoder.decode("") + displayedLoader.getLoaderName() + StringDecoder.decode("") + displayedLoader.getPlatformName() + StringDecoder.decode("") + displayedLoader.getEcpm() + StringDecoder.decode("") : "";
                    AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + displayedInfo);
                    ThreadUtils.runOnMainThread(() -> notifyReady());
                    isStarted = true;
                    AdLoadTracker tracker = adSetting;
                    if (tracker != null) {
                        tracker.reportEvent(adUnitId);
                    }
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1774255349986L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return;
                }
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + bidLoader.getPlatformName());
                AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode("") + bidLoader.getPlatformName(), logLevel);
                startLoadingLoader(bidLoader);
            }
        }
        AdLoader pendingBidLoader = pendingLoader;
        if (pendingBidLoader != null && loader == pendingBidLoader) {
            if (loader.isReady) {
                mainHandler.removeCallbacksAndMessages(null);
                reportLoadFinished(adUnitId, loader);
                pendingLoader = null;
                AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode(""), logLevel);
            } else {
                AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode(""), logLevel);
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349986L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }
        if (isActive) {
            if (loader.isPlayable() && loader.isAvailable() && !loader.isPending) {
                long loadStart = SystemClock.uptimeMillis();
                loader.getTimer().markStart(loadStart);
                if (loader.isPlayable()) {
                    loader.getTimer().markEnd(loadStart);
                }
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
                DataReporter.reportResponse(loader.getTimer(), 500, StringDecoder.decode(""));
            } else {
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
            }
            if (biddingEnabled) {
                resetAndNotify();
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349986L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }
        if (isLoaderAvailable(loader)) {
            if (loader.isReady) {
                handleNotReady(loader);
            }
            AdLoader currentLoader = findBestLoader();
            if (currentLoader != null) {
                AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode("") + currentLoader.getPlatformName() + StringDecoder.decode("") + currentLoader.getEcpm(), 2);
                logBuffer.append(StringDecoder.decode(""));
                removeLoaderAndLog(currentLoader, false);
                insertLoaderAtHead(currentLoader);
            }
            if (isChainFinished()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (currentLoader != null) {
                    hasReported = true;
                }
                showFromCacheIfReady();
            } else {
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349986L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }
        if (isChainFinished() && hasBestLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            hasReported = true;
            showFromCacheIfReady();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349986L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }
        if (isQueueExhausted()) {
            mainHandler.removeCallbacksAndMessages(null);
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
            clearLoaders(true);
            onRelease();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349986L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    @Override
    public void onLoaderExposed(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + loader.getAdName() + StringDecoder.decode("") + loader.getPlatformName() + StringDecoder.decode(""));
        logBuffer.append(StringDecoder.decode("")).append(loader.getPlatformName()).append(StringDecoder.decode("")).append(loader.getAdType()).append(StringDecoder.decode(""));
        if (trackingEnabled) {
            onRequested(loader);
            onRequestedLoaderCheck(loader);
        } else {
            onLoaderReady(loader);
        }
        if (!isActive || biddingEnabled) {
            checkAndReload();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    public boolean hasBestLoader() {
        long startTime = System.currentTimeMillis();
        boolean result = findBestLoader() != null;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
        return result;
    }

    public void onLoaderFailed(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isActive) {
            loader.setEcpm(0.0);
        }
        loader.markFailed();
        markLoaderReady(loader);
        if (trackingEnabled) {
            onRequested(loader);
        } else {
            onLoaderReady(loader);
        }
        if (isActive) {
            loader.setStatus(2);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349986L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    public AdLoader getCurrentLoaderLast() {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        AdLoader best = null;
        if (current == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349987L) {
                System.out.println(elapsedTime + "ms)");
            }
            return null;
        }
        for (int depth = 25; current != null && depth > 0; depth--, current = current.getNext()) {
            if (isLoaderAvailable(current) && current.isPending && current.isReady) {
                if (best != null || current.bidPrice == null) {
                    Double price = current.bidPrice;
                    if (price == null || !(price > best.bidPrice)) {
                        continue;
                    }
                }
                best = current;
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349987L) {
            System.out.println(elapsedTime + "ms)");
        }
        return best;
    }

    public void showFromCacheIfReady() {
        long startTime = System.currentTimeMillis();
        ThreadUtils.runOnBackground(() -> loadFirstAd(), false);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349986L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    @Override
    public void load() {
        long startTime = System.currentTimeMillis();
        pendingLoaders.clear();
        if (!config.isReadyToLoad()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1774255349986L) {
                System.out.println(elapsedTime + "ms)");
            }
            return;
        }
        AdLoader current = headLoader;
        AdLogger.logInfo(logTag, new StringBuilder().append(logPrefix)
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(trackingEnabled ? "" : "")).toString());
        for (; current != null; current = current.getNext()) {
            String state = StringDecoder.decode(current.isDisplayed() ? ""
                    : current.isPlayable() ? ""
                    : current.isLoaded() ? "" : "");
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + current.getAdName() + StringDecoder.decode("") + current.getPlatformName() + StringDecoder.decode("") + current.getConfig().getPositionId() + StringDecoder.decode("") + state + StringDecoder.decode(""));
            current.startLoad();
            getLoadListener().onLoadStart(adUnitIdCopy);
        }
        mainHandler.postDelayed(config.getTimeoutTask(), timestamp);
        new AdLoadTracker.Uploader(adSetting).upload();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349986L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    public boolean isAllLoadersDone() {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        int depth = 25;
        while (current != null && depth > 0) {
            Boolean state = loaderStates.get(current);
            boolean handled = current.isPlayable() && Boolean.TRUE.equals(state);
            if (!current.isPending && !handled) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1774255349986L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            }
            depth--;
            current = current.getNext();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349986L) {
            System.out.println(elapsedTime + "ms)");
        }
        return true;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (AdLogger.isDebugEnabled()) {
            AdLogger.logInfo(logTag, String.format(StringDecoder.decode(""),
                    logPrefix, Integer.valueOf(loader.getAdName()), loader.bidPrice,
                    loader.getPlatformName(), loader.getConfig().getPositionId()));
        }
        logBuffer.append(StringDecoder.decode("")).append(loader.getPlatformName()).append(StringDecoder.decode("")).append(loader.getAdType()).append(StringDecoder.decode(""));
        if (trackingEnabled) {
            onRequested(loader);
        } else {
            onLoaderReady(loader);
        }
        if (!isActive || biddingEnabled) {
            checkAndReload();
        }
        markLoaderReady(loader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349986L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    @Override
    public AdLoader fetchLoader(boolean selectBestLoader) {
        long startTime = System.currentTimeMillis();
        if (hasReported) {
            AdLoader head = headLoader;
            if (head != null) {
                AdLoader nextLoader = head.getSequenceNext();
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1774255349986L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return nextLoader;
            }
            if (!selectBestLoader) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1774255349986L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return null;
            }
            AdLoader bestLoader = getAvailableLoader(false);
            if (bestLoader != null) {
                AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode("") + bestLoader.getPlatformName(), logLevel);
                insertLoaderAtHead(bestLoader);
                AdLoader nextLoader = peekNextLoader();
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1774255349986L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return nextLoader;
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349986L) {
            System.out.println(elapsedTime + "ms)");
        }
        return null;
    }

    @Override
    public void onRelease() {
        long startTime = System.currentTimeMillis();
        config.refresh();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349986L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    public void setConfig(AdConfig2 config) {
        long startTime = System.currentTimeMillis();
        this.config = config;
        isSplashConfig = config instanceof SplashAdConfig ||
                config instanceof AdBiddingController;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349986L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    public AdLoader getCurrentLoader() {
        long startTime = System.currentTimeMillis();
        if (hasReported) {
            AdLoader head = headLoader;
            if (head != null) {
                AdLoader currentLoader = head.getParentNext();
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1774255349986L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return currentLoader;
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349986L) {
            System.out.println(elapsedTime + "ms)");
        }
        return null;
    }

    public void cancelLoading() {
        long startTime = System.currentTimeMillis();
        checkAndReload();
        updateDisplayedLoader(null);
        AdLoader nextLoader = peekNextLoader();
        if (nextLoader != null) {
            hasLoadedResult = true;
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
            ThreadUtils.runOnMainThread(() -> notifyLoaded(nextLoader));
        } else {
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + loadCount);
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
            ThreadUtils.runOnMainThread(() -> notifyFailure());
        }
        isStarted = true;
        AdLoadTracker tracker = adSetting;
        if (tracker != null) {
            tracker.reportEvent(adUnitId);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1774255349986L) {
            System.out.println(elapsedTime + "ms)");
        }
    }
}
