package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Observable;
import java.util.Observer;

public abstract class AbstractAdLoadManager extends AdLoaderChain {
    public final AdCallbackInfo callbackInfo = new AdCallbackInfo();
    public final Handler mainHandler2 = new Handler(Looper.getMainLooper());
    public AdEventNotifier eventNotifier;
    public boolean isPaused;
    public AdLoader currentLoader;
    public double lastEcpm = -1.0;
    public volatile boolean isLoading = false;


    public AbstractAdLoadManager(ClientSettings settings) {
        super(settings);
    }


    @Override
    public AdCallbackInfo getCallbackInfo() {
        long startTime = System.currentTimeMillis();
        AdCallbackInfo result = findLoaderQueue();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349991L) System.out.println(elapsedTime + "ms)");
        return result;
    }

    public AdCallbackInfo findLoaderQueue() {
        long startTime = System.currentTimeMillis();
        if (this.parent != null && this.parent instanceof AbstractAdLoadManager) {
            AdCallbackInfo t = ((AbstractAdLoadManager) this.parent).findLoaderQueue();
            if (t.topLoader != null) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime>1774255349991L) System.out.println(elapsedTime + "ms)");
                return t;
            }
        }
        AdCallbackInfo result = this.callbackInfo;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349991L) System.out.println(elapsedTime + "ms)");
        return result;
    }

    public void handleLoadedAd(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.isFinished()) {
            AdLogger.d(this.logTag, this.logPrefix + StringDecoder.decode(""));
            if (loader.loadSucceeded && !loader.isShown()) {
                this.detachAndRemoveLoader(loader);
                this.requestLoaderShow(this.platformName, loader);
                if (this.isParentReady()) {
                    this.loadManager.markRequested(this.platformName);
                }
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime>1774255349990L) System.out.println(elapsedTime + "ms)");
            return;
        }
        this.updateLoaderChain();
        this.logBuffer.append(StringDecoder.decode(""));
        this.logBuffer.append(loader.getPositionId());
        this.logBuffer.append(StringDecoder.decode(""));
        this.logBuffer.append(loader.getPriority());
        this.logBuffer.append(StringDecoder.decode(""));
        if (loader.loadSucceeded) {
            this.reportLoadResult(loader);
            this.bidConfig.increaseLoadedCount();
            if (this.isTimeout) {
                this.processLoader(loader);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime>1774255349990L) System.out.println(elapsedTime + "ms)");
                return;
            }
            if (this.hasOtherCandidates()) {
                if (this.timeoutMs > 1) {
                    AdLogger.d(this.logTag, this.logPrefix + StringDecoder.decode("") + this.timeoutMs
                            + StringDecoder.decode("")
                            + this.bidConfig.getRegion());
                }
                this.mainHandler2.removeCallbacksAndMessages(null);
                this.hasActiveLoader = true;
                this.detachAndRemoveLoader(loader);
                this.requestLoaderShow(this.platformName, loader);
                this.insertLoaderAtHead(loader);
                this.currentLoader = loader;
                if (this.isParentReady()) {
                    this.loadManager.markRequested(this.platformName);
                }
            } else if (!this.isPaused && this.isHead(loader)) {
                this.mainHandler2.removeCallbacksAndMessages(null);
                this.hasActiveLoader = true;
                this.logBuffer.append(StringDecoder.decode(""));
                this.detachAndRemoveLoader(loader);
                this.requestLoaderShow(this.platformName, loader);
                this.insertLoaderAtHead(loader);
                AdLogger.d(this.logTag, this.logPrefix + StringDecoder.decode("") + loader.getSessionId()
                        + StringDecoder.decode("") + loader.getPositionId()
                        + StringDecoder.decode("") + loader.getPositionId());
                this.currentLoader = loader;
                this.showLoadedAd(loader);
                this.isPaused = true;
                this.bidConfig.setMode(this.mode);
            } else {
                if (this.currentLoader == null || this.isHigherPriority(this.currentLoader, loader)) {
                    this.currentLoader = loader;
                }
                AdLogger.d(this.logTag, this.logPrefix + StringDecoder.decode("") + loader.getSessionId()
                        + StringDecoder.decode("") + loader.getPositionId()
                        + StringDecoder.decode("") + loader.getPositionId());

                this.logBuffer.append(StringDecoder.decode(""));
                this.detachAndRemoveLoader(loader);
                this.requestLoaderShow(this.platformName, loader);
            }

            this.onAdRequested(loader);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime>1774255349990L) System.out.println(elapsedTime + "ms)");
            return;
        }
        AdLogger.d(this.logTag, this.logPrefix + StringDecoder.decode("") + loader.getSessionId()
                + StringDecoder.decode("") + loader.getPositionId()
                + StringDecoder.decode("") + loader.getPositionId());
        if (this.timeoutMs > 1) {
            AdLogger.d(this.logTag, this.logPrefix + StringDecoder.decode("") + this.timeoutMs
                    + StringDecoder.decode("") + loader.getPositionId()
                    + StringDecoder.decode("")
                    + this.bidConfig.getRegion());
        }

        if (this.isTimeout) {
            AdLogger.d(this.logTag, this.logPrefix + StringDecoder.decode(""));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime>1774255349990L) System.out.println(elapsedTime + "ms)");
            return;
        }

        this.tryShowAd(loader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349990L) System.out.println(elapsedTime + "ms)");
    }

    public boolean hasOtherCandidates() {
        long startTime = System.currentTimeMillis();
        boolean result = this.bidConfig.getRetryCount() > 0 && this.bidConfig.getRetryCount() != this.mode;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349990L) System.out.println(elapsedTime + "ms)");
        return result;
    }

    public void updateLoaderChain() {
        long startTime = System.currentTimeMillis();
        for (AdLoader loader = this.headLoader; loader != null && loader.loadFinished; loader = loader.getNextLoader()) {
            if (this.callbackInfo.topLoader != null) {
                if (!this.callbackInfo.topLoader.loadSucceeded && !loader.isLoading()) {
                    this.callbackInfo.topLoader = loader;
                }
                continue;
            }
            this.callbackInfo.topLoader = loader;
        }

        if (this.callbackInfo.topLoader != null) {
            if (this.currentLoader != null) {
                this.callbackInfo.selectedLoader = this.currentLoader;
            } else {
                AdLoader next = this.callbackInfo.topLoader.getNextLoader();
                if (next != null) {
                    this.callbackInfo.selectedLoader = next;
                } else if (this.parent != null && this.parent.headLoader != null) {
                    this.callbackInfo.selectedLoader = this.parent.headLoader;
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349990L) System.out.println(elapsedTime + "ms)");
    }

    public void scheduleNextLoad() {
        long startTime = System.currentTimeMillis();
        this.mainHandler2.postDelayed(() -> startLoadingInternal(), this.loadTimeout);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349990L) System.out.println(elapsedTime + "ms)");
    }

    // Runs once the delay posted by scheduleNextLoad has passed
    private void startLoadingInternal() {
        long startTime = System.currentTimeMillis();
        this.isTimeout = true;
        this.hasActiveLoader = false;
        AdLoader loader = this.findCachedLoader(this.platformName, 0);
        AdLoader cached = this.loadManager.getCachedLoader();
        if (cached != null && cached.getStatusKey().equals(this.statusKey)) {
            AdLogger.log(this.logTag, this.logPrefix
                    + StringDecoder.decode(""), this.logLevel);
            loader = cached;
        }
        if (loader != null) {
            AdLogger.log(this.logTag, this.logPrefix + StringDecoder.decode("")
                    + loader.getPositionId(), this.logLevel);
            this.insertLoaderAtHead(loader);
            this.hasActiveLoader = true;
            this.showLoadedAd(loader);
            AdLogger.e(this.logTag, this.logPrefix
                    + StringDecoder.decode(""));
            this.startUpdateState();
        } else {
            AdLogger.log(this.logTag, this.logPrefix
                    + StringDecoder.decode(""),
                    this.logLevel);
            if (this.parent == null) {
                for (AdLoaderChain chain = this.getSetting().getFirstChain(); chain != null; chain = chain.getNextChain()) {
                    if (chain.pendingLoaders.size() > 0) {
                        AdLoader pending = this.pickLoader(chain.pendingLoaders);
                        if (pending != null) {
                            AdLogger.log(this.logTag, this.logPrefix
                                    + StringDecoder.decode("")
                                    + pending.getPositionId(), this.logLevel);
                            this.insertLoaderAtHead(pending);
                            this.hasActiveLoader = true;
                            this.pendingLoaders.clear();
                            this.showLoadedAd(pending);
                            break;
                        }
                    }
                }
                AdLogger.e(this.logTag, this.logPrefix
                        + StringDecoder.decode(""));
                this.startUpdateState();
            }
        }
        if (!this.hasActiveLoader || this.bidConfig.getRegion() < this.timeoutMs) {
            this.onRelease();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349991L) System.out.println(elapsedTime + "ms)");
    }

    private boolean isWithinLimit() {
        long startTime = System.currentTimeMillis();
        boolean result = this.bidConfig.getRetryCount() > 0 && this.bidConfig.getRetryCount() <= this.mode;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349990L) System.out.println(elapsedTime + "ms)");
        return result;
    }

    public void onAdRequested(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.bidConfig.getRegion() < this.timeoutMs && this.canShowLoader()) {
            AdLogger.d(this.logTag, this.logPrefix + StringDecoder.decode("")
                    + this.bidConfig.getRegion()
                    + StringDecoder.decode("")
                    + this.timeoutMs + StringDecoder.decode(""));
            this.onRelease();
        } else if (this.canShowLoader() && this.timeoutMs > 1 && this.bidConfig.getRegion() >= this.timeoutMs) {
            AdLogger.d(this.logTag, this.logPrefix + StringDecoder.decode("")
                    + this.bidConfig.getRegion()
                    + StringDecoder.decode("")
                    + this.timeoutMs + StringDecoder.decode(""));
        } else {
            this.canShowLoader();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349990L) System.out.println(elapsedTime + "ms)");
    }

    public void reportElapsed() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349990L) System.out.println(elapsedTime + "ms)");
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        {

            this.mainHandler2.removeCallbacksAndMessages(null);
            if (this.eventNotifier != null) {
                this.eventNotifier.deleteObservers();
            }

            super.destroy();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349991L) System.out.println(elapsedTime + "ms)");
    }

    public void tryShowAd(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.currentLoader != null && !this.isPaused && this.isHead(this.currentLoader)) {
            this.mainHandler2.removeCallbacksAndMessages(null);
            this.hasActiveLoader = true;
            AdLogger.d(this.logTag, this.logPrefix + StringDecoder.decode("") + this.currentLoader.getSessionId()
                    + StringDecoder.decode("") + this.currentLoader.getPositionId()
                    + StringDecoder.decode("") + this.currentLoader.getPositionId());
            this.insertLoaderAtHead(this.currentLoader);
            this.showLoadedAd(this.currentLoader);
            this.isPaused = true;
            this.bidConfig.setMode(this.mode);
            this.onAdRequested(loader);
        } else {
            if (this.isAdReady() && this.currentLoader == null) {
                this.mainHandler2.removeCallbacksAndMessages(null);
                this.hasActiveLoader = false;
                this.reportElapsed();
                this.clearLoaders(true);
                if (!this.isTimeout) {
                    AdLogger.d(this.logTag, this.logPrefix
                            + StringDecoder.decode(""));
                    this.onRelease();
                }
            }

            this.refreshAdInternal();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349990L) System.out.println(elapsedTime + "ms)");

    }

    public void logTiming() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349991L) System.out.println(elapsedTime + "ms)");
    }

    public void refreshAd() {
        long startTime = System.currentTimeMillis();
        if (this.hasObservers()) {
            AdEvent2 event = new AdEvent2(StringDecoder.decode(""));
            this.eventNotifier.notifyObservers(event);
        } else {
            if (this.markShowing(null)) {
                this.hasActiveLoader = true;
            }

            AdLoader loader = this.peekNextLoader();
            if (loader != null) {
                this.loading = true;
                this.hasActiveLoader = true;
                AdLogger.d(this.logTag, this.logPrefix
                        + StringDecoder.decode(""));
                TaskExecutor3.execute(() -> {
                    this.notifyAdLoaded(loader);
                });
            } else {
                AdLogger.d(this.logTag, this.logPrefix
                        + StringDecoder.decode(""));
                TaskExecutor3.execute(() -> {
                    this.notifyAdFailed();
                });
            }

            if (this.loadManager != null) {
                this.loadManager.markRequested(this.platformName);
            }
        }
        this.logTiming();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349991L) System.out.println(elapsedTime + "ms)");
    }

    private void notifyAdFailed() {
        long startTime = System.currentTimeMillis();
        {

            if (this.loadManager != null) {
                this.loadManager.appendLog(StringDecoder.decode(""));
            }

            AdLogger.d(this.logTag, this.logPrefix + StringDecoder.decode(""));
            if (this.listener != null) {
                this.listener.onAdFailed(StringDecoder.decode(""));
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349991L) System.out.println(elapsedTime + "ms)");
    }

    private void notifyAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        {

            AdLogger.d(this.logTag, this.logPrefix + StringDecoder.decode("") + loader.getPositionId()
                    + StringDecoder.decode(""));
            if (this.listener != null) {
                this.listener.onAdLoaded();
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349991L) System.out.println(elapsedTime + "ms)");
    }

    private void processLoaderInternal() {
        long startTime = System.currentTimeMillis();
        if (this.loadManager != null) {
            AdLoader loader = this.peekNextLoader();
            if (loader != null) {
                this.loadManager.appendLog(StringDecoder.decode("")
                        + loader.getAdSource().getSourceType());
                this.loadManager.appendLog(StringDecoder.decode("")
                        + this.mode);
                this.loadManager.appendLog(StringDecoder.decode("")
                        + loader.getPriority());
                this.loadManager.appendLog(StringDecoder.decode("")
                        + this.loadManager.getLoadStatus());
                this.loadManager.appendLog(StringDecoder.decode("")
                        + loader.getPositionId());
            }
        }
        AdLoader loader = this.peekNextLoader();
        String positionId = loader != null ? loader.getPositionId() : "";
        AdLogger.d(this.logTag, this.logPrefix + StringDecoder.decode("") + positionId
                + StringDecoder.decode(""));
        this.onLoaderSelected(loader);
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349991L) System.out.println(elapsedTime + "ms)");
    }

    public AdLoader getCurrentLoader(boolean allowFallback) {
        long startTime = System.currentTimeMillis();
        if (this.hasActiveLoader) {
            if (this.headLoader != null) {
                AdLoader ready = this.headLoader.findReadyLoader();
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime>1774255349989L) System.out.println(elapsedTime + "ms)");
                return ready;
            }

            if (!allowFallback) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime>1774255349989L) System.out.println(elapsedTime + "ms)");
                return null;
            }

            AdLoader available = this.getAvailableLoader(false);
            if (available != null) {
                AdLogger.d(this.logTag, this.logPrefix + StringDecoder.decode("")
                        + available.getPositionId());
                this.hasActiveLoader = true;
                this.insertLoaderAtHead(available);
                AdLoader result = this.getCurrentLoader(allowFallback);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime>1774255349989L) System.out.println(elapsedTime + "ms)");
                return result;
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349989L) System.out.println(elapsedTime + "ms)");
        return null;
    }

    @Override
    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        {

            if (this.eventNotifier == null) {
                this.eventNotifier = new AdEventNotifier();
            }

            this.eventNotifier.addObserver(observer);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349989L) System.out.println(elapsedTime + "ms)");
    }

    @Override
    public void startUpdateState() {
        long startTime = System.currentTimeMillis();
        if (this.hasObservers()) {
            AdEvent2 event = new AdEvent2(StringDecoder.decode(""));
            this.eventNotifier.notifyObservers(event);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime>1774255349991L) System.out.println(elapsedTime + "ms)");
            return;
        }
        if (this.isAdReady()) {
            if (this.parent == null) {
                this.getSetting().requestInfo(this.statusKey);
            }
        } else {
            if (this.canShowLoader() && !this.hasActiveLoader) {
                if (this.parent == null) {
                    this.getSetting().requestInfo(this.statusKey);
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime>1774255349991L) System.out.println(elapsedTime + "ms)");
                return;
            }
            if (this.isTimeout) {
                if (this.peekNextLoader() != null) {
                    this.getSetting().requestInfo(this.statusKey);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime>1774255349991L) System.out.println(elapsedTime + "ms)");
                    return;
                }
                if (this.parent == null) {
                    this.getSetting().requestInfo(this.statusKey);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime>1774255349991L) System.out.println(elapsedTime + "ms)");
                    return;
                }
            }
            if (this.canShowLoader()) {
                this.getSetting().requestInfo(this.statusKey);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime>1774255349991L) System.out.println(elapsedTime + "ms)");
                return;
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349991L) System.out.println(elapsedTime + "ms)");
    }

    public StringBuffer getLogBuffer() {
        long startTime = System.currentTimeMillis();
        StringBuffer result = this.logBuffer;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349990L) System.out.println(elapsedTime + "ms)");
        return result;
    }

    public boolean hasObservers() {
        long startTime = System.currentTimeMillis();
        Observable observable = this.eventNotifier;
        boolean result = observable != null && observable.countObservers() > 0;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349991L) System.out.println(elapsedTime + "ms)");
        return result;
    }

    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        this.pendingLoaders.clear();
        if (this.isFinished()) {
            this.onRelease();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime>1774255349990L) System.out.println(elapsedTime + "ms)");
            return;
        }

        if (AppConfigManager.getAppConfig().isReady()) {
            this.mainHandler.post(() -> {
                this.logTimingInternal();
            });
        } else {
            AdLoader next;
            for (AdLoader loader = this.headLoader; loader != null; loader = next) {
                AdLogger.d(this.logTag, this.logPrefix + StringDecoder.decode("") + loader.getSessionId()
                        + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("")
                        + loader.getAdSource().getSourceType() + StringDecoder.decode(""));
                this.logBuffer.append(StringDecoder.decode("")).append(this.getMode())
                        .append(StringDecoder.decode(""));

                loader.startLoad();
                this.getSetting().reportStatus(this.statusKey);
                next = loader.getNextLoader();
                if (next == null) {
                    this.lastEcpm = loader.getEcpm();
                }
            }
        }
        if (!isWithinLimit()) {
            this.scheduleNextLoad();
        }
        callbackInfo.selectedLoader = headLoader;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349990L) System.out.println(elapsedTime + "ms)");
    }

    public void showLoadedAd(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.hasObservers()) {
            if (this.timeoutMs > 1) {
                AdLogger.e(this.logTag, this.logPrefix + StringDecoder.decode("")
                        + this.timeoutMs
                        + StringDecoder.decode("")
                        + this.bidConfig.getRegion());
            }

            AdEvent2 event = new AdEvent2(StringDecoder.decode(""));
            event.owner = this;
            this.eventNotifier.notifyObservers(event);
        } else {
            AdLoader next = this.peekNextLoader();
            if (next != null) {
                next.markShown();
            }

            this.markShowing(next);
            AdLogger.d(this.logTag, this.logPrefix + StringDecoder.decode(""));
            TaskExecutor3.execute(() -> {
                this.processLoaderInternal();
            });
            if (this.loadManager != null) {
                this.loadManager.markRequested(this.platformName);
            }
        }
        this.logTiming();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349991L) System.out.println(elapsedTime + "ms)");
    }

    @Override
    public AdLoader fetchLoader(boolean allowFallback) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.getCurrentLoader(allowFallback);
        if (loader != null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime>1774255349989L) System.out.println(elapsedTime + "ms)");
            return loader;
        } else if (this.parent != null) {
            AdLoader t = this.parent.fetchLoader(allowFallback);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime>1774255349989L) System.out.println(elapsedTime + "ms)");
            return t;
        } else {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime>1774255349989L) System.out.println(elapsedTime + "ms)");
            return null;
        }
    }

    @Override
    public void onRelease() {
        long startTime = System.currentTimeMillis();
        if (this.hasObservers() && this.lastEcpm >= 0.0) {
            AdEvent2 event = new AdEvent2(StringDecoder.decode(""));
            event.ecpm = this.lastEcpm;
            this.eventNotifier.notifyObservers(event);
        }

        if (this.parent != null) {
            AdLogger.d(this.logTag, this.logPrefix + StringDecoder.decode(""));
            this.logBuffer.setLength(0);
            this.parent.onStop();
        } else {
            AdLogger.d(this.logTag, this.logPrefix
                    + StringDecoder.decode(""));
            this.refreshAd();
            this.isPaused = true;
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349990L) System.out.println(elapsedTime + "ms)");
    }

    @Override
    public void onLoaderFailed(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLogger.i(this.logTag, this.logPrefix + StringDecoder.decode("") + loader.getSessionId()
                + StringDecoder.decode("") + loader.getPositionId()
                + StringDecoder.decode(""), 2);
        this.logBuffer.append(StringDecoder.decode("")).append(loader.getLogTag())
                .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                .append(loader.getPositionId()).append(StringDecoder.decode(""))
                .append(loader.getPriority()).append(StringDecoder.decode(""));
        this.handleLoadedAd(loader);
        if (!this.isTimeout) {
            if (this.headLoader == null) {
                if (this.hasObservers()) {
                    AdEvent2 event = new AdEvent2(StringDecoder.decode(""));
                    this.eventNotifier.notifyObservers(event);
                }
            } else {
                this.startUpdateState();
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349990L) System.out.println(elapsedTime + "ms)");
    }

    @Override
    public void onLoaderStart(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        {

            AdLogger.i(this.logTag, this.logPrefix + StringDecoder.decode("") + loader.getSessionId()
                    + StringDecoder.decode("") + loader.getPositionId()
                    + StringDecoder.decode("") + loader.getEcpm(), 2);
            this.logBuffer.append(StringDecoder.decode("")).append(loader.getLogTag())
                    .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                    .append(loader.getPositionId()).append(StringDecoder.decode(""))
                    .append(loader.getPriority()).append(StringDecoder.decode(""));
            this.handleLoadedAd(loader);
            if (!this.isTimeout) {
                if (this.headLoader == null) {
                    if (this.hasObservers()) {
                        AdEvent2 event = new AdEvent2(StringDecoder.decode(""));
                        this.eventNotifier.notifyObservers(event);
                    }
                } else {
                    this.startUpdateState();
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349990L) System.out.println(elapsedTime + "ms)");
    }

    public boolean isHigherPriority(AdLoader first, AdLoader second) {
        long startTime = System.currentTimeMillis();
        boolean result = first.getPriority() > second.getPriority();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349990L) System.out.println(elapsedTime + "ms)");
        return result;
    }

    private void postLoadAd(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.loadAd(loader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349991L) System.out.println(elapsedTime + "ms)");
    }

    private void logTimingInternal() {
        long startTime = System.currentTimeMillis();
        if (this.headLoader != null) {
            this.loadAd(this.headLoader);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349991L) System.out.println(elapsedTime + "ms)");
    }

    // Starts the given loader and posts the next one in the chain
    private void loadAd(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLogger.d(this.logTag, this.logPrefix + StringDecoder.decode("") + loader.getSessionId()
                + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("")
                + loader.getAdSource().getSourceType() + StringDecoder.decode(""));
        this.logBuffer.append(StringDecoder.decode("")).append(this.getMode())
                .append(StringDecoder.decode(""));
        loader.startLoad();
        this.getSetting().reportStatus(this.statusKey);
        AdLoader next = loader.getNextLoader();
        if (next != null && !this.isDestroyed) {
            this.mainHandler.post(() -> postLoadAd(next));
        } else if (next == null) {
            this.lastEcpm = loader.getEcpm();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349990L) System.out.println(elapsedTime + "ms)");
    }

    public void processLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        {

            if (loader != null) {
                AdLogger.log(this.logTag, this.logPrefix + StringDecoder.decode("") + loader.getSessionId()
                        + StringDecoder.decode("") + loader.getPositionId()
                        + StringDecoder.decode("")
                        + loader.getPositionId(), this.logLevel);
                this.logBuffer.append(StringDecoder.decode(""));
                this.detachAndRemoveLoader(loader);
                this.requestLoaderShow(this.platformName, loader);
                this.logBuffer.append(StringDecoder.decode(""));
                this.onLoaderExposed(loader);
                this.hasCachedLoader = true;
                this.pendingLoaders.add(loader);
                if (this.isParentReady()) {
                    this.loadManager.markRequested(this.platformName);
                }
            } else {
                AdLogger.log(this.logTag, this.logPrefix + StringDecoder.decode(""), this.logLevel);
            }
        }
        this.refreshAdInternal();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime>1774255349990L) System.out.println(elapsedTime + "ms)");
    }
}
