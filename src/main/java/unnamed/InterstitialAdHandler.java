package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Loads an ad through a chain of loaders and shows it, switching to another
 * loader when the current one can no longer be used.
 */
public class InterstitialAdHandler extends AdLoaderChain {

    public InterstitialAdHandler(ClientSettings settings) {
        super(settings);
        String adStr = StringDecoder.decode("");
        if (BidReporter.isBidEnabled()) {
            adStr = StringDecoder.decode("");
        }
        logPrefix = StringDecoder.decode("") + adType + StringDecoder.decode("") + settings.getAppKey() + StringDecoder.decode("") + mode + StringDecoder.decode("") + adStr + StringDecoder.decode("");
    }

    private void dispatchLoad(AdLoader loader) {
        if (this.isEmpty()) {
            return;
        }
        if (loader.loadSuccess) {
            isLoading = true;
            AdLoader nextLoader = this.peekNextLoader();
            String nextPlatform = "";
            if (nextLoader != null) {
                nextPlatform = StringDecoder.decode("") + nextLoader.getAdSource() + StringDecoder.decode("") + nextLoader.getPositionId() + StringDecoder.decode("") + nextLoader.getEcpm() + StringDecoder.decode("");
            }
            AdLogger.logInfo(context2, logPrefix + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getPositionId(), logTag2);
            AdLogger.logInfo(context2, logPrefix + StringDecoder.decode("") + nextPlatform, logTag2);
            TaskExecutor3.postToMain(
                () -> notifyLoaded()
            );
        } else {
            isLoading = false;
            TaskExecutor3.postToMain(
                () -> notifyFailed()
            );
        }
    }

    private void attachLoader(AdLoader loader) {
        currentLoader = loader;
        lastLoader = loader;
        if (!(loader.getOwner() != null && loader.getOwner() instanceof InterstitialAdHandler)) {
            logBuilder.append(StringDecoder.decode(""));
            this.removeLoaderAndLog(loader, false);
            currentLoader = loader;
            lastLoader = loader;
            loader.setOwner(this);
        }
    }

    private void notifyFailed() {
        if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(""));
        }
    }

    private void showCached() {
        onLoaderStart(currentLoader);
    }

    /**
     * Creates a handler that uses the given loader.
     */
    public static InterstitialAdHandler newInstance(ClientSettings settings, AdLoader loader) {
        InterstitialAdHandler handler = new InterstitialAdHandler(settings);
        handler.attachLoader(loader);
        return handler;
    }

    private void notifyLoaded() {
        AdLogger.logInfo(context2, logPrefix + StringDecoder.decode(""), logTag2);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void doLoad(AdLoader loader) {
        AdLogger.logInfo(context2, logPrefix + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""), logTag2);
        this.dispatchLoad(loader);
    }

    @Override
    public void onStop() {
        if (this.isEmpty()) {
            return;
        }
        AdLogger.logWarn(context2, logPrefix + StringDecoder.decode("") + currentLoader.getPositionId());
        TaskExecutor3.postTask(
                () -> showCached(), false);
    }

    @Override
    public void onLoaderStart(AdLoader loader) {
        if (loader == null) {
            return;
        }
        AdLogger.logInfo(context2, logPrefix + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""), logTag2);
        this.dispatchLoad(loader);
    }

    @Override
    public boolean isAdReady() {
        AdLoader loader = this.peekNextLoader();
        if (loader == null) {
            return false;
        }

        if (!(loader.isFromCache() || loader.hasResult() || loader.isBidding())) {
            return true;
        }
        if (!loader.needsReload() && !AdLoaderStatus.checkStatus(loader)) {
            return true;
        }

        AdLoader nextRes = this.getAvailableLoader(loader.isBidding());
        if (nextRes != null) {
            AdLogger.logInfo(context2, logPrefix + StringDecoder.decode("") + nextRes.getPositionId(), logTag2);
            logBuilder.append(StringDecoder.decode(""));
            this.detachAndRemoveLoader(loader);
            this.insertLoaderAtHead(nextRes);
            return this.isAdReady();
        }

        return false;
    }

    @Override
    public AdLoader fetchLoader(boolean allowLoading) {
        if (isLoading) {

            if (currentLoader != null) {
                return currentLoader.getShowLoader();
            }

            if (!allowLoading) {
                return null;
            }
            AdLoader nextRes = this.getAvailableLoader(false);
            if (nextRes != null) {
                AdLogger.logInfo(context2, logPrefix + StringDecoder.decode("") + nextRes.getPositionId(), logTag2);
                this.insertLoaderAtHead(nextRes);
                return this.peekNextLoader();
            }
        }
        return null;
    }

    @Override
    public void showAd(Activity activity, int i) {

        AdLogger.logInfo(context2, logPrefix + StringDecoder.decode(""), logTag2);
        if (!isLoading) {

            AdLogger.logInfo(context2, logPrefix + StringDecoder.decode(""), logTag2);
            this.notifyError(new AdError2(-500, StringDecoder.decode("")));
            return;
        }

        AdLoader peekLoader = this.peekNextLoader();
        if (peekLoader == null) {

            if (this.getSetting() != null && this.getSetting().isAdEnabled() && adListener != null) {
                adListener.onError(new AdError2(506, StringDecoder.decode("")));
            } else {

                AdLogger.logInfo(context2, logPrefix + StringDecoder.decode(""), logTag2);
                this.notifyError(new AdError2(509, StringDecoder.decode("")));
            }
            return;
        }

        peekLoader.setOwner(this);

        AdLogger.logInfo(context2, logPrefix + StringDecoder.decode(""), logTag2);

        boolean needReload = peekLoader.needsReload();
        boolean invalid = AdLoaderStatus.checkStatus(peekLoader);
        if (!(needReload || invalid)) {
            boolean timeout = AdPreloader3.isPositionEnabled(peekLoader.getAdSource().getSourceType(), peekLoader.getAdType(), peekLoader.getLoadType() == 0 ? true : false);
            if (timeout) {
                if (validateLoader(peekLoader)) {
                    needReload = true;
                }
            }
        }
        if (needReload || invalid) {
            AdLoader nextRes = null;

            AdError2 error = createAdError(peekLoader, needReload, invalid);

            AdLogger.logInfo(context2, logPrefix + error.getMessage() + StringDecoder.decode("") + peekLoader.getPositionId(), logTag2);
            this.detachAndRemoveLoader(peekLoader);
            AdLoader settingLoader = getLoaderFromSetting(peekLoader.isBidding(), true);
            // the same loader coming back is not used as a replacement
            if (settingLoader != peekLoader) {
                nextRes = settingLoader;
            }
            if (nextRes != null) {
                AdLogger.logInfo(context2, logPrefix + StringDecoder.decode("") + nextRes.getPositionId(), logTag2);
                logBuilder.append(StringDecoder.decode(""));
                removeLoaderAndLog(peekLoader, false);
                this.insertLoaderAtHead(nextRes);
                this.showAd(activity, i);
            } else {
                AdLogger.logInfo(context2, logPrefix + StringDecoder.decode(""), logTag2);
                String errorMsg = error.getCode() + StringDecoder.decode("") + error.getMessage();
                peekLoader.reportShowFail(this.getSetting(), errorMsg);
                this.notifyError(error);
            }
            return;
        }

        AdLogger.logDebug(context2, logPrefix + StringDecoder.decode("") + peekLoader.getPositionId());
        AdLoader resultLoader = null;
        AdLoader showLoader = null;

        boolean timeoutOverlay = AdExpireChecker.isExpired(peekLoader);

        if (!isSplashMode) {

            AdLoader templateResult = createLoader(peekLoader, timeoutOverlay);
            if (templateResult != null) {
                logBuilder.append(StringDecoder.decode(""));
                this.detachAndRemoveLoader(peekLoader);
                this.insertLoaderAtHead(templateResult);
                if (!peekLoader.isFromCache()) {
                    this.reportLoaderEvent(platformName, peekLoader);
                    this.getSetting().recordPlatform(platformName);
                }
                showLoader = templateResult;
                AdLogger.logDebug(context2, logPrefix + StringDecoder.decode("") + templateResult.getTemplateType() + StringDecoder.decode("") + peekLoader.getTemplateType() + StringDecoder.decode(""));
            } else {
                if (AdExpireChecker.isDisabled(peekLoader)) {

                    String disableMsg = StringDecoder.decode("");
                    AdLogger.logError(context2, logPrefix + disableMsg);

                    if (peekLoader.isFromCache()) {
                        AdLogger.logDebug(context2, logPrefix + StringDecoder.decode(""));
                        peekLoader.releaseCache();
                    }

                    DataReporter.reportSimpleInt(peekLoader.getStatKey(), 1);
                    isLoading = false;
                    if (adListener != null) {
                        adListener.onError(new AdError2(-500, disableMsg));
                    }
                    return;
                }
                showLoader = peekLoader;
                AdLogger.logDebug(context2, logPrefix + StringDecoder.decode(""));
            }
        } else {

            AdLoader[] results = selectLoaders(peekLoader, timeoutOverlay);
            resultLoader = results[0];
            AdLoader secondaryResult = results[1];

            if (resultLoader != null) {
                if (peekLoader.isFromCache()) {
                    peekLoader.releaseCache();
                }

                logBuilder.append(StringDecoder.decode(""));
                this.detachAndRemoveLoader(peekLoader);
                this.insertLoaderAtHead(resultLoader);
                if (!peekLoader.isFromCache()) {
                    this.reportLoaderEvent(platformName, peekLoader);
                    this.getSetting().recordPlatform(platformName);
                }
                if (AdExpireChecker.isDisabled(peekLoader)) {

                    DataReporter.reportSimpleInt(peekLoader.getStatKey(), 1);
                }
                showLoader = resultLoader;
                AdLogger.logDebug(context2, logPrefix + StringDecoder.decode("") + showLoader.getTemplateType() + StringDecoder.decode("") + peekLoader.getTemplateType() + StringDecoder.decode(""));
            } else {
                if (AdExpireChecker.isDisabled(peekLoader)) {

                    String disableMsg = StringDecoder.decode("");
                    AdLogger.logError(context2, logPrefix + disableMsg);

                    if (peekLoader.isFromCache()) {
                        AdLogger.logDebug(context2, logPrefix + StringDecoder.decode(""));
                        peekLoader.releaseCache();
                    }

                    DataReporter.reportSimpleInt(peekLoader.getStatKey(), 1);
                    isLoading = false;
                    if (adListener != null) {
                        adListener.onError(new AdError2(-500, disableMsg));
                    }
                    return;
                }
                showLoader = peekLoader;
                AdLogger.logDebug(context2, logPrefix + StringDecoder.decode(""));
            }
            if (loadListener != null && !loadListener.isAdInvalid(null, showLoader)) {
                AdLoaderChain2.merge(showLoader, peekLoader, secondaryResult);
            }
        }

        if (loadListener == null || loadListener.isAdInvalid(null, showLoader)) {
            this.notifyLoadFailed(showLoader);
            return;
        }

        AdLoader showLoader2 = showLoader.createShowLoader(context, this.getSetting(), this.tracker, this.adUnitId, this.adListener);
        showLoader2.setOwner(this);
        showLoader2.show(activity, i);
    }

    @Override
    public void onRelease() {

    }
}
