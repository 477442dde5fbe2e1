package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;

public class AdLoadManagerImpl extends AdLoadManager {

    public AdLoadManagerImpl(ClientSettings settings) {
        super(settings);

        logPrefix = StringDecoder.decode("") + adPositionId
                + StringDecoder.decode("") + settings.getAppKey()
                + StringDecoder.decode("") + positionType
                + StringDecoder.decode("");
    }

    /**
     * Drops shown or invalid loaders from the list and returns the first usable one.
     */
    private AdLoader pollNextLoader() {
        AdLoader found = null;
        long q = System.currentTimeMillis();
        if (loaderList == null || loaderList.size() == 0) {
            long w = System.currentTimeMillis() - q;
            if (w > 1774255350008L) {
                System.out.println(w + "ms)");
            }
            return null;
        }
        Iterator<AdLoader> iterator = loaderList.iterator();
        try {
            while (iterator.hasNext()) {
                AdLoader loader = iterator.next();
                if (loader.hasShown() || AdLoaderStatus.isInvalid(loader)) {
                    iterator.remove();
                    continue;
                }
                found = loader;
                break;
            }
        } catch (Exception e) {
            // iteration failed, no loader is returned
            found = null;
        }
        long w = System.currentTimeMillis() - q;
        if (w > 1774255350008L) {
            System.out.println(w + "ms)");
        }
        return found;
    }

    @Override
    public void switchLoader(final AdLoader loaderInLoading, final AdLoader newLoader) {
        long q = System.currentTimeMillis();
        if (newLoader != null) {
            if (newLoader.getParentChain() != null) {
                switch_log.append(StringDecoder.decode(""));
                newLoader.getParentChain().remove(newLoader);
            }
            if (!newLoader.isCached()) {
                recordLoader(sessionKey, newLoader);
            }
        }
        if (!loaderInLoading.isCached()) {
            switch_log.append(StringDecoder.decode(""));
            releaseLoader(loaderInLoading);
            recordLoader(sessionKey, loaderInLoading);
            startLoader(newLoader);
        }
        long w = System.currentTimeMillis() - q;
        if (w > 1774255350008L) {
            System.out.println(w + "ms)");
        }
    }

    /**
     * 当前是否有缓存的广告
     */
    @Override
    public boolean isAdReady() {

        long q = System.currentTimeMillis();
        AdLoader ad = getCurrentLoader();
        if (ad != null) {
            if (!ad.isCached() && !ad.hasLoaded() && !ad.isPreferred()
                    || !ad.hasShown() && !AdLoaderStatus.isInvalid(ad)) {
                long w = System.currentTimeMillis() - q;
                if (w > 1774255350008L) {
                    System.out.println(w + "ms)");
                }
                return true;
            }
            AdLoader bestNewLoader = findBestLoader(ad.isPreferred());
            if (bestNewLoader == null) {
                //无新的可选广告
                long w = System.currentTimeMillis() - q;
                if (w > 1774255350008L) {
                    System.out.println(w + "ms)");
                }
                return false;
            }

            AdLogger.info(tag, logPrefix
                            + StringDecoder.decode("")
                            + bestNewLoader.getSourceId(),
                    logFlag);

            //切换广告源，以最新的接口为准
            switch_log.append(StringDecoder.decode(""));
            releaseLoader(ad);
            startLoader(bestNewLoader);
            boolean ready = isAdReady();

            long w = System.currentTimeMillis() - q;
            if (w > 1774255350008L) {
                System.out.println(w + "ms)");
            }

            return ready;
        }

        long w = System.currentTimeMillis() - q;
        if (w > 1774255350008L) {
            System.out.println(w + "ms)");
        }
        return false;
    }

    @Override
    public void showAd(Activity context, int showType) {

        long q = System.currentTimeMillis();
        AdLogger.info(tag, logPrefix + StringDecoder.decode(""), logFlag);
        AdLoader ad = getCurrentLoader();

        if (ad == null) {
            AdLoader[] created = AdLoaderPool.createLoaders(adPositionId, adStrategy, null, true, false);
            if (created.length > 0) {
                ad = created[0];
            }
            if (ad != null) {
                fallbackLoaderUsed = true;
                startLoader(ad);
            } else {
                //无新的可选广告
                AdLogger.warn(tag, logPrefix + StringDecoder.decode(""));
            }
        }

        AdLoader newLoader = pollNextLoader();
        //再次防空
        if (ad == null) {
            AdLogger.info(tag, logPrefix + StringDecoder.decode(""), logFlag);
            fallbackLoaderUsed = false;
            int code;
            String message;
            if (getAdManager().isBlocked(positionKey)) {
                code = 509;
                message = StringDecoder.decode("");
            } else {
                code = 500;
                message = StringDecoder.decode("");
            }
            dispatchShowError(new AdError2(code, message));
            long w = System.currentTimeMillis() - q;
            if (w > 1774255350008L) {
                System.out.println(w + "ms)");
            }
            return;
        }

        ad.setCallback(this);

        AdLogger.info(tag, logPrefix
                        + StringDecoder.decode("")
                , logFlag);

        boolean ready = ad.hasShown();
        boolean expired = AdLoaderStatus.isInvalid(ad);

        if (!ready && !expired) {
            ready = (AdPreloader3.needsRefresh(ad.getConfig()
                    .getCacheTime(), ad.getLoadTimestamp(), ad.getShowCount() == 0)) && canRefresh(ad);
        }
        if (ready || expired) {
            AdError2 error = buildShowError(ad, ready, expired);
            AdLogger.info(tag, logPrefix + error.getMessage() + StringDecoder.decode("")
                    + ad.getSourceId(), logFlag);
            if (newLoader != null) {
                AdLogger.info(tag, logPrefix
                        + StringDecoder.decode("")
                        + newLoader.getSourceId(), logFlag);
            } else {
                releaseLoader(ad);
                newLoader = pickNextLoader(ad.isPreferred(), true);
                if (newLoader == ad) {
                    newLoader = null;
                }
                if (newLoader != null) {
                    AdLogger.info(tag, logPrefix
                                    + StringDecoder.decode("")
                                    + newLoader.getSourceId()
                            , logFlag);
                }
            }
            if (newLoader != null) {
                switch_log.append(StringDecoder.decode(""));
                finishLoader(ad, false);

                startLoader(newLoader);
                showAd(context, showType);
            } else {
                AdLogger.info(tag, logPrefix
                        + StringDecoder.decode(""), logFlag);
                String errorCode = error.getCode() + StringDecoder.decode("") + error.getMessage();
                ad.reportShowFailed(getAdManager(), errorCode);
                dispatchShowError(new AdError2(503, error.getMessage()));
            }
            long w = System.currentTimeMillis() - q;
            if (w > 1774255350008L) {
                System.out.println(w + "ms)");
            }
            return;
        }

        AdLogger.debug(tag, logPrefix
                        + StringDecoder.decode("")
                        + ad.getSourceId());
        boolean adExpired = AdExpireChecker.isExpiring(ad);

        AdLoader cacheAdLoader;
        if (!concurrentMode) {
            long ecpm = compareEcpm(ad, newLoader);
            if (ecpm < 0) {
                switch_log.append(StringDecoder.decode(""));
                //ecpm更高，以最新接口为准
                releaseLoader(ad);

                startLoader(newLoader);
                ad = newLoader;
            }
            boolean cache = adExpired;
            cacheAdLoader = findCacheLoader(ad, cache);
            if (cacheAdLoader != null) {
                switch_log.append(StringDecoder.decode(""));
                //缓存的可用，展示缓存
                releaseLoader(ad);

                startLoader(cacheAdLoader);
                if (!ad.isCached()) {
                    recordLoader(sessionKey, ad);
                    getAdManager().flushRecords(sessionKey);
                }

                AdLogger.debug(tag, logPrefix
                                + StringDecoder.decode("")
                                + cacheAdLoader.getEcpm()
                                + StringDecoder.decode("")
                                + ad.getEcpm()
                                + StringDecoder.decode(""));
            } else {
                if (AdExpireChecker.isExpired(ad)) {
                    StringDecoder.decode("");
                    AdLogger.error(tag, logPrefix
                            + StringDecoder.decode(""));
                    fallbackLoaderUsed = false;
                    DataReporter.report(ad.getAdInfo(), 1);
                    if (!ad.isCached()) {
                        recordLoader(sessionKey, ad);
                        getAdManager().flushRecords(sessionKey);
                    } else {
                        AdLogger.debug(tag, logPrefix + StringDecoder.decode(""));
                        ad.destroy();
                    }
                    if (adListener != null) {
                        adListener.onAdShowFailed(new AdError2(-500, StringDecoder.decode("")));
                    }
                    long w = System.currentTimeMillis() - q;
                    if (w > 1774255350008L) {
                        System.out.println(w + "ms)");
                    }
                    return;
                } else {
                    AdLogger.debug(tag, logPrefix
                            + StringDecoder.decode("")
                    );
                    cacheAdLoader = ad;
                }
            }
        } else {
            AdLoader[] loaders = findLoaderPair(ad, adExpired);
            cacheAdLoader = loaders[0];
            AdLoader newLoader2 = loaders[1];
            if (cacheAdLoader != null) {
                if (ad.isCached()) {
                    ad.destroy();
                }
                switch_log.append(StringDecoder.decode(""));
                releaseLoader(ad);

                startLoader(cacheAdLoader);
                if (!ad.isCached()) {
                    recordLoader(sessionKey, ad);
                    getAdManager().flushRecords(sessionKey);
                }
                if (AdExpireChecker.isExpired(ad)) {
                    DataReporter.report(ad.getAdInfo(), 1);
                }

                AdLogger.debug(tag, logPrefix
                                + StringDecoder.decode("")
                                + cacheAdLoader.getEcpm()
                                + StringDecoder.decode("")
                                + ad.getEcpm()
                                + StringDecoder.decode(""));
            } else {
                if (AdExpireChecker.isExpired(ad)) {
                    StringDecoder.decode("");
                    AdLogger.error(tag, logPrefix
                            + StringDecoder.decode("")
                    );
                    fallbackLoaderUsed = false;
                    DataReporter.report(ad.getAdInfo(), 1);
                    if (!ad.isCached()) {
                        recordLoader(sessionKey, ad);
                        getAdManager().flushRecords(sessionKey);
                    } else {
                        AdLogger.debug(tag, logPrefix + StringDecoder.decode(""));
                        ad.destroy();
                    }

                    if (adListener != null) {
                        adListener.onAdShowFailed(new AdError2(-500, StringDecoder.decode("")));
                    }
                    long w = System.currentTimeMillis() - q;
                    if (w > 1774255350008L) {
                        System.out.println(w + "ms)");
                    }
                    return;
                } else {
                    AdLogger.debug(tag, logPrefix
                            + StringDecoder.decode(""));
                    cacheAdLoader = ad;
                }
            }
            if (adStrategy != null && !adStrategy.isIntercepted(null, cacheAdLoader)) {
                AdLoaderChain2.bindLoaders(cacheAdLoader, ad, newLoader2);
            }
        }
        if (adStrategy != null && !adStrategy.isIntercepted(null, cacheAdLoader)) {
            AdLoader xmlAd = cacheAdLoader.createShowLoader(appContext,
                    getAdManager(), adParams, positionKey, adListener);
            xmlAd.setCallback(this);
            xmlAd.show(context, showType);
        } else {
            showDirect(cacheAdLoader);
        }
        long w = System.currentTimeMillis() - q;
        if (w > 1774255350008L) {
            System.out.println(w + "ms)");
        }
    }
}
