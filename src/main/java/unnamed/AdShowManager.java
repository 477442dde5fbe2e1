package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class AdShowManager extends AbstractAdLoadManager {

    public AdShowManager(ClientSettings settings) {
        super(settings);
        logPrefix = StringDecoder.decode("")
                + adType
                + StringDecoder.decode("")
                + settings.getAppKey()
                + StringDecoder.decode("")
                + mode
                + StringDecoder.decode("");
    }

    public static void doShowAd(
            AbstractAdLoadManager manager,
            android.app.Activity activity,
            int containerId) {
        AdLoader loader;
        AdLoader pendingLoader;
        long startMs = System.currentTimeMillis();
        AdLog.logD(manager.logTag, manager.logPrefix + StringDecoder.decode(""));

        loader = manager.fetchLoader(true);
        pendingLoader = pickBestLoader(manager.pendingLoaders);

        if (manager.pendingLoaders.size() > 0) {
            manager.getSetting().removeAdLoaderTrace(manager.platformName);
        }
        if (loader == null) {
            AdLoader[] selected = AdLoaderSelector.fetchLoaders(
                    manager.adType, manager.adSetting, null, true, false);
            loader = selected.length > 0 ? selected[0] : null;
            if (loader != null) {
                manager.hasActiveLoader = true;
                manager.insertLoaderAtHead(loader);
            } else {
                AdLog.logD(manager.logTag, manager.logPrefix + StringDecoder.decode(""));
            }
        }
        if (loader == null) {
            if (manager.parent != null) {
                AdLog.logD(manager.logTag, manager.logPrefix + StringDecoder.decode(""));
                manager.parent.showAd(activity, containerId);
            } else {
                AdLog.logD(manager.logTag, manager.logPrefix + StringDecoder.decode(""));
                manager.hasActiveLoader = false;
                int errorCode;
                String errorMsg;
                if (manager.getSetting().hasAvailableCandidate(manager.adUnitId)) {
                    errorCode = 509;
                    errorMsg = StringDecoder.decode("");
                } else {
                    errorCode = 500;
                    errorMsg = StringDecoder.decode("");
                }
                if (manager.listener != null) {
                    manager.listener.onError(new AdError(errorCode, errorMsg));
                }
            }
        } else {
            loader.attachManager(manager);
            AdLog.logD(manager.logTag, manager.logPrefix + StringDecoder.decode(""));

            boolean invalid = loader.isInvalid();
            boolean isPendingShow = AdLoaderStatus.isPending(loader);
            if (!invalid && !isPendingShow && AdPreloader.isPositionEnabled(
                    loader.getSetting().getPlatformName(), loader.getPosition(), loader.getPriority() == 0)) {
                invalid = manager.validateLoader(loader);
            }
            if (invalid || isPendingShow) {
                AdError error = manager.createAdError(loader, invalid, isPendingShow);
                AdLog.logD(manager.logTag, manager.logPrefix + error.getCode() + StringDecoder.decode("") + loader.getLoaderName());
                if (pendingLoader != null) {
                    manager.pendingLoaders.remove(pendingLoader);
                    AdLog.logI(manager.logTag, manager.logPrefix + StringDecoder.decode("") + pendingLoader.getLoaderName(), manager.logExtra);
                } else {
                    manager.detachAndRemoveLoader(loader);
                    pendingLoader = manager.getLoaderFromSetting(loader.needsRefresh(), true);
                    if (pendingLoader == loader) {
                        pendingLoader = null;
                    }
                    if (pendingLoader != null) {
                        AdLog.logI(manager.logTag, manager.logPrefix + StringDecoder.decode("") + pendingLoader.getLoaderName(), manager.logExtra);
                    }
                }
                if (pendingLoader != null) {
                    AdLog.logD(manager.logTag, manager.logPrefix + StringDecoder.decode("") + pendingLoader.getLoaderName());
                    manager.logBuffer.append(StringDecoder.decode(""));
                    manager.removeLoaderAndLog(loader, false);
                    manager.insertLoaderAtHead(pendingLoader);
                    manager.showAd(activity, containerId);
                } else {
                    AdLog.logD(manager.logTag, manager.logPrefix + StringDecoder.decode(""));
                    String errorInfo = error.getMessage() + StringDecoder.decode("") + error.getCode();
                    loader.notifyFailed(manager.getSetting(), errorInfo);
                    if (manager.listener != null) {
                        manager.listener.onError(error);
                    }
                }
                long usedMs = System.currentTimeMillis() - startMs;
                if (usedMs > 1774255350011L) {
                    System.out.println(usedMs + "ms)");
                }
                return;
            }

            AdLog.logW(manager.logTag, manager.logPrefix + StringDecoder.decode("") + loader.getLoaderName());

            boolean expired = AdExpireChecker.isExpired(loader);

            if (!manager.trackingEnabled) {
                AdLoader replacement = manager.createLoader(loader, expired);
                if (replacement != null) {
                    manager.logBuffer.append(StringDecoder.decode(""));
                    manager.detachAndRemoveLoader(loader);
                    manager.insertLoaderAtHead(replacement);
                    if (!loader.isShown()) {
                        manager.reportLoaderEvent(manager.platformName, loader);
                        manager.getSetting().removeAdLoaderTrace(manager.platformName);
                    }
                    AdLog.logW(manager.logTag, manager.logPrefix + StringDecoder.decode("") + replacement.getPrice()
                            + StringDecoder.decode("") + loader.getPrice() + StringDecoder.decode(""));
                    loader = replacement;
                } else {
                    if (AdExpireChecker.needsReport(loader)) {
                        String reason = StringDecoder.decode("");
                        AdLog.logE(manager.logTag, manager.logPrefix + reason);
                        DataReporter.reportSimpleInt(loader.getReportData(), 1);
                        if (!loader.isShown()) {
                            manager.logBuffer.append(StringDecoder.decode(""));
                            manager.detachAndRemoveLoader(loader);
                            manager.reportLoaderEvent(manager.platformName, loader);
                            manager.getSetting().removeAdLoaderTrace(manager.platformName);
                        } else {
                            AdLog.logW(manager.logTag, manager.logPrefix + StringDecoder.decode(""));
                            loader.destroy();
                        }
                        manager.hasActiveLoader = false;
                        if (manager.listener != null) {
                            manager.listener.onError(new AdError(-500, reason));
                        }
                        long usedMs = System.currentTimeMillis() - startMs;
                        if (usedMs > 1774255350011L) {
                            System.out.println(usedMs + "ms)");
                        }
                        return;
                    }
                    AdLog.logW(manager.logTag, manager.logPrefix + StringDecoder.decode(""));
                }
            } else {
                AdLoader[] pair = manager.pickLoaderPair(loader, expired);
                AdLoader replacement = pair[0];
                if (replacement != null) {
                    if (loader.isShown()) {
                        loader.destroy();
                    }
                    manager.logBuffer.append(StringDecoder.decode(""));
                    manager.detachAndRemoveLoader(loader);
                    manager.insertLoaderAtHead(replacement);
                    if (!loader.isShown()) {
                        manager.reportLoaderEvent(manager.platformName, loader);
                        manager.getSetting().removeAdLoaderTrace(manager.platformName);
                    }
                    if (AdExpireChecker.needsReport(loader)) {
                        DataReporter.reportSimpleInt(loader.getReportData(), 1);
                    }
                    AdLog.logW(manager.logTag, manager.logPrefix + StringDecoder.decode("") + replacement.getPrice()
                            + StringDecoder.decode("") + loader.getPrice() + StringDecoder.decode(""));
                } else {
                    if (AdExpireChecker.needsReport(loader)) {
                        String reason = StringDecoder.decode("");
                        AdLog.logE(manager.logTag, manager.logPrefix + reason);
                        DataReporter.reportSimpleInt(loader.getReportData(), 1);
                        if (!loader.isShown()) {
                            manager.logBuffer.append(StringDecoder.decode(""));
                            manager.detachAndRemoveLoader(loader);
                            manager.reportLoaderEvent(manager.platformName, loader);
                            manager.getSetting().removeAdLoaderTrace(manager.platformName);
                        } else {
                            AdLog.logW(manager.logTag, manager.logPrefix + StringDecoder.decode(""));
                            loader.destroy();
                        }
                        manager.hasActiveLoader = false;
                        if (manager.listener != null) {
                            manager.listener.onError(new AdError(-500, reason));
                        }
                        long usedMs = System.currentTimeMillis() - startMs;
                        if (usedMs > 1774255350011L) {
                            System.out.println(usedMs + "ms)");
                        }
                        return;
                    }
                    AdLog.logW(manager.logTag, manager.logPrefix + StringDecoder.decode(""));
                    replacement = loader;
                }
                if (manager.getSetting() != null && !manager.getSetting().acceptLoader(null, replacement)) {
                    AdLoaderChain.resolveConflict(replacement, loader, pair[1]);
                }
                loader = replacement;
            }

            if (manager.getSetting() != null && !manager.getSetting().acceptLoader(null, loader)) {
                manager.notifyLoadFailed(loader);
            } else {
                AdLoader cloned = loader.cloneLoader(
                        manager.context,
                        manager.getSetting(),
                        manager.tracker,
                        manager.adUnitId,
                        manager.listener);
                cloned.attachManager(manager);
                cloned.show(activity, containerId);
            }
        }
        long usedMs = System.currentTimeMillis() - startMs;
        if (usedMs > 1774255350011L) {
            System.out.println(usedMs + "ms)");
        }
    }

    // Highest price wins; ties go to priority, then to sort key.
    private static AdLoader pickBestLoader(List<AdLoader> loaders) {
        long startMs = System.currentTimeMillis();
        AdLoader best = null;
        for (AdLoader loader : loaders) {
            if (best == null
                    || (best.getPrice() == loader.getPrice()
                    ? (best.getPriority() == loader.getPriority()
                    ? (best.getSortKey() < loader.getSortKey())
                    : (best.getPriority() < loader.getPriority()))
                    : (best.getPrice() < loader.getPrice()))) {
                best = loader;
            }
        }
        long usedMs = System.currentTimeMillis() - startMs;
        if (usedMs > 1774255350011L) {
            System.out.println(usedMs + "ms)");
        }
        return best;
    }

    @Override
    public boolean tryNextLoader() {
        long startMs = System.currentTimeMillis();
        AdLoader current = getCurrentLoader(true);
        if (current != null) {
            if ((current.isShown() || current.isClosed() || current.needsRefresh())
                    && (current.isInvalid() || AdLoaderStatus.isPending(current))) {
                AdLoader candidate = getAvailableLoader(current.needsRefresh());
                if (candidate != null) {
                    AdLog.logI(logTag, logPrefix + StringDecoder.decode("") + candidate.getLoaderName(), logExtra);
                    logBuffer.append(StringDecoder.decode(""));
                    detachAndRemoveLoader(current);
                    insertLoaderAtHead(candidate);
                    boolean success = tryNextLoader();
                    long usedMs = System.currentTimeMillis() - startMs;
                    if (usedMs > 1774255350011L) {
                        System.out.println(usedMs + "ms)");
                    }
                    return success;
                }
                long usedMs = System.currentTimeMillis() - startMs;
                if (usedMs > 1774255350011L) {
                    System.out.println(usedMs + "ms)");
                }
                return false;
            }
            long usedMs = System.currentTimeMillis() - startMs;
            if (usedMs > 1774255350011L) {
                System.out.println(usedMs + "ms)");
            }
            return true;
        }
        if (parent != null) {
            boolean result = parent.tryNextLoader();
            long usedMs = System.currentTimeMillis() - startMs;
            if (usedMs > 1774255350011L) {
                System.out.println(usedMs + "ms)");
            }
            return result;
        }
        long usedMs = System.currentTimeMillis() - startMs;
        if (usedMs > 1774255350011L) {
            System.out.println(usedMs + "ms)");
        }
        return false;
    }

    @Override
    public void showAd(android.app.Activity activity, int containerId) {
        long startMs = System.currentTimeMillis();
        doShowAd(this, activity, containerId);
        long usedMs = System.currentTimeMillis() - startMs;
        if (usedMs > 1774255350011L) {
            System.out.println(usedMs + "ms)");
        }
    }
}
