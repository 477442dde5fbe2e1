package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import com.dalritro.pipi.wallpaper.base.ad.AdTag;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloader {

    private volatile long lastRefreshTime;
    private static final String TAG = StringDecoder.decode("");
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    private static volatile AdPreloader instance;

    private static final int MAX_LOADERS = 5;
    private static long expireMillis = TimeUnit.MINUTES.toMillis(45);

    private Queue<AdRequest> queue = new LinkedBlockingQueue<>();
    private volatile Set<AdRequest> requests = new HashSet<>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();

    private AdPreloader() {
    }

    public static AdPreloader getInstance() {
        if (instance == null) {
            synchronized (AdPreloader.class) {
                if (instance == null) {
                    instance = new AdPreloader();
                }
            }
        }
        return instance;
    }

    private boolean containsRequest(AdRequest request) {
        lock.readLock().lock();
        try {
            for (AdRequest req : requests) {
                if (req.getAdId().equals(request.getAdId())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
        }
    }

    private void addRequest(AdRequest request) {
        lock.writeLock().lock();
        try {
            requests.add(request);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private void removeRequestsByKey(String requestId) {
        lock.writeLock().lock();
        try {
            List<AdRequest> requestsToRemove = new ArrayList<>();
            for (AdRequest req : requests) {
                if (req.getAdId().equals(requestId)) {
                    requestsToRemove.add(req);
                }
            }
            requests.removeAll(requestsToRemove);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private boolean isExpired(String adId) {
        Long loadTime = loadTimes.get(adId);
        return loadTime == null || (System.currentTimeMillis() - loadTime) >= expireMillis;
    }

    private void enqueue(AdRequest request) {
        queue.add(request);
    }

    private void loadNext() {
        Activity activity = ActivityHelper.getCurrentActivity();
        if (activity != null) {
            AdRequest next = queue.poll();
            if (next != null && !TextUtils.isEmpty(next.getAdId())) {
                requestAd(activity, next);
            }
        }
    }

    private void refreshLoaders() {
        long now = System.currentTimeMillis();

        if (now - lastRefreshTime < expireMillis) {
            return;
        }

        if (requests.size() > 0 || queue.size() > 0) {
            return;
        }

        LogUtils.logRefresh(TAG, StringDecoder.decode(""));

        lastRefreshTime = now;

        Iterator<String> iterator = loaders.keySet().iterator();
        while (iterator.hasNext()) {
            String adId  = iterator.next();
            AdLoader adLoader = loaders.get(adId);
            if (adLoader == null || isExpired(adId)) { // 已存在 但是 预加载数据已经过期
                Activity activity = ActivityHelper.getCurrentActivity();
                if (activity != null) {
                    adLoader = loaders.get(adId);
                    if (adLoader != null) {
                        requestAd(activity, adLoader.getRequest());
                    }
                }
            }
        }
    }

    public void loadAd(Activity activity, AdRequest request, boolean forceLoad) {
        if (activity == null || activity.getApplicationContext() == null) {
            LogUtils.logError(null, StringDecoder.decode("") );

            return;
        }

        String adId = request.getAdId();

        AdLoader loaderInstance = loaders.get(adId);
        if (loaderInstance != null && !isExpired(adId)) {
            LogUtils.logInfo(TAG, StringDecoder.decode("") + adId);

            return;
        }

        if (containsRequest(request)) {
            LogUtils.logInfo(TAG, StringDecoder.decode("") + adId);

            return;
        }

        // Too many loads in flight: queue the request for later
        if (requests.size() >= MAX_LOADERS) {
            enqueue(request);
            LogUtils.logInfo(TAG, StringDecoder.decode("") + adId);

            return;
        }

        LogUtils.logInfo(TAG, StringDecoder.decode("") + adId);

        AdLoadConfig config = new AdLoadConfig();
        config.setPreload(true);
        config.setForceLoad(forceLoad);

        AdLoader2 loadManager = new AdLoader2(activity, request, config);

        loadManager.setAdCallback(new AdLoadCallback() {

            @Override
            public void onAdLoaded() {
                AdLoader loader = loadManager.getLoader();
                if (loader != null) {
                    loaders.put(adId, loader.getLoaderInstance());
                    loadTimes.put(adId, System.currentTimeMillis());
                    LogUtils.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + adId);

                    removeRequestsByKey(adId);
                    loadNext();
                    refreshLoaders();
                }
            }

            @Override
            public void onAdFailed(String error) {
                removeRequestsByKey(adId);
                loadNext();
                LogUtils.logWarn(StringDecoder.decode(""), StringDecoder.decode("") + adId);

                refreshLoaders();
            }
        });

        addRequest(request);

        loadManager.start();
    }

    public AdLoader takeLoader(String adId) {
        if (adId == null) {
            return null;
        }

        AdLoader adLoader = getLoader(adId);
        if (adLoader != null) {
            return loaders.remove(adId);
        }

        return null;
    }

    public void loadAds(Activity activity, List<String> adIds) {
        if (adIds == null || adIds.isEmpty()) {
            return;
        }
        for (String adId : adIds) {
            requestAd(activity, new AdRequest(adId));
        }
    }

    public void requestAd(Activity activity, AdRequest adData) {
        loadAd(activity, adData, false);
    }

    public void removeLoader(String adId, AdLoader loader) {
        if (loaders.get(adId) == loader) {
            loaders.remove(adId);
        }
    }

    public static void preload(Activity activity, AdTag tag) {
        getInstance().requestAd(activity, new AdRequest(tag.getAdCode(), tag.getAdType()));
    }

    public void setExpireMinutes(int minutes) {
        expireMillis = TimeUnit.MINUTES.toMillis(minutes);
    }

    public AdLoader getLoader(String adId) {
        AdLoader adLoader = loaders.get(adId);

        if (adLoader != null && !isExpired(adId)) {
            return adLoader;
        }

        return null;
    }
}
