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

        long startTime_p3 = System.currentTimeMillis();

        if (instance == null) {
            synchronized (AdPreloader.class) {
                if (instance == null) {
                    instance = new AdPreloader();
                }
            }
        }
        AdPreloader preloader = instance;

        long endTime_p3 = System.currentTimeMillis();
        long elapsedTime_p3 = endTime_p3 - startTime_p3;
        if (elapsedTime_p3 > 1774255349834L) {
            System.out.println( elapsedTime_p3 + "ms)");
        }
        return preloader;
    }

    private boolean containsRequest(AdRequest request) {
        long startTime = System.currentTimeMillis();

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

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1774255349834L) {
                System.out.println( elapsedTime + "ms)");
            }
        }
    }

    private void addRequest(AdRequest request) {

        long startTime_p5 = System.currentTimeMillis();

        lock.writeLock().lock();
        try {
            requests.add(request);
        } finally {
            lock.writeLock().unlock();

            long endTime_p5 = System.currentTimeMillis();
            long elapsedTime_p5 = endTime_p5 - startTime_p5;
            if (elapsedTime_p5 > 1774255349834L) {
                System.out.println( elapsedTime_p5 + "ms)");
            }
        }
    }

    private void removeRequestsByKey(String requestId) {
        long startTime_p4 = System.currentTimeMillis();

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

            long endTime_p4 = System.currentTimeMillis();
            long elapsedTime_p4 = endTime_p4 - startTime_p4;
            if (elapsedTime_p4 > 1774255349834L) {
                System.out.println( elapsedTime_p4 + "ms)");
            }
        }
    }

    private boolean isExpired(String adId) {
        long startTime_p0 = System.currentTimeMillis();

        Long loadTime = loadTimes.get(adId);
        boolean result = loadTime == null || (System.currentTimeMillis() - loadTime) >= expireMillis;

        long endTime_p0 = System.currentTimeMillis();
        long elapsedTime_p0 = endTime_p0 - startTime_p0;
        if (elapsedTime_p0 > 1774255349834L) {
            System.out.println( elapsedTime_p0 + "ms)");
        }

        return result;
    }

    private void enqueue(AdRequest request) {

        long startTime_p2 = System.currentTimeMillis();

        queue.add(request);

        long endTime_p2 = System.currentTimeMillis();
        long elapsedTime_p2 = endTime_p2 - startTime_p2;
        if (elapsedTime_p2 > 1774255349834L) {
            System.out.println( elapsedTime_p2 + "ms)");
        }
    }

    private void loadNext() {
        long startTime_p9 = System.currentTimeMillis();

        Activity activity = ActivityHelper.getCurrentActivity();
        if (activity != null) {
            AdRequest next = queue.poll();
            if (next != null && !TextUtils.isEmpty(next.getAdId())) {
                requestAd(activity, next);
            }
        }

        long endTime_p9 = System.currentTimeMillis();
        long elapsedTime_p9 = endTime_p9 - startTime_p9;
        if (elapsedTime_p9 > 1774255349834L) {
            System.out.println( elapsedTime_p9 + "ms)");
        }
    }

    private void refreshLoaders() {
        long startTime_p6 = System.currentTimeMillis();

        long now = System.currentTimeMillis();

        if (now - lastRefreshTime < expireMillis) {

            long endTime_p6 = System.currentTimeMillis();
            long elapsedTime_p6 = endTime_p6 - startTime_p6;
            if (elapsedTime_p6 > 1774255349834L) {
                System.out.println( elapsedTime_p6 + "ms)");
            }

            return;
        }

        if (requests.size() > 0 || queue.size() > 0) {

            long endTime_p6 = System.currentTimeMillis();
            long elapsedTime_p6 = endTime_p6 - startTime_p6;
            if (elapsedTime_p6 > 1774255349834L) {
                System.out.println( elapsedTime_p6 + "ms)");
            }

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

        long endTime_p6 = System.currentTimeMillis();
        long elapsedTime_p6 = endTime_p6 - startTime_p6;
        if (elapsedTime_p6 > 1774255349834L) {
            System.out.println( elapsedTime_p6 + "ms)");
        }
    }

    public void loadAd(Activity activity, AdRequest request, boolean forceLoad) {

        long startTime_p5 = System.currentTimeMillis();


        if (activity == null || activity.getApplicationContext() == null) {
            LogUtils.logError(null, StringDecoder.decode("") );

            long endTime_p5 = System.currentTimeMillis();
            long elapsedTime_p5 = endTime_p5 - startTime_p5;
            if (elapsedTime_p5 > 1774255349834L) {
                System.out.println(elapsedTime_p5 + "ms)");
            }

            return;
        }

        String adId = request.getAdId();

        AdLoader loaderInstance = loaders.get(adId);
        if (loaderInstance != null && !isExpired(adId)) {
            LogUtils.logInfo(TAG, StringDecoder.decode("") + adId);

            long endTime_p5 = System.currentTimeMillis();
            long elapsedTime_p5 = endTime_p5 - startTime_p5;
            if (elapsedTime_p5 > 1774255349834L) {
                System.out.println(elapsedTime_p5 + "ms)");
            }

            return;
        }

        if (containsRequest(request)) {
            LogUtils.logInfo(TAG, StringDecoder.decode("") + adId);

            long endTime_p5 = System.currentTimeMillis();
            long elapsedTime_p5 = endTime_p5 - startTime_p5;
            if (elapsedTime_p5 > 1774255349834L) {
                System.out.println(elapsedTime_p5 + "ms)");
            }

            return;
        }

        // Too many loads in flight: queue the request for later
        if (requests.size() >= MAX_LOADERS) {
            enqueue(request);
            LogUtils.logInfo(TAG, StringDecoder.decode("") + adId);

            long endTime_p5 = System.currentTimeMillis();
            long elapsedTime_p5 = endTime_p5 - startTime_p5;
            if (elapsedTime_p5 > 1774255349834L) {
                System.out.println(elapsedTime_p5 + "ms)");
            }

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
                long startTime_p8 = System.currentTimeMillis();

                AdLoader loader = loadManager.getLoader();
                if (loader != null) {
                    loaders.put(adId, loader.getLoaderInstance());
                    loadTimes.put(adId, System.currentTimeMillis());
                    LogUtils.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + adId);

                    removeRequestsByKey(adId);
                    loadNext();
                    refreshLoaders();
                }

                long endTime_p8 = System.currentTimeMillis();
                long elapsedTime_p8 = endTime_p8 - startTime_p8;
                if (elapsedTime_p8 > 1774255349834L) {
                    System.out.println( elapsedTime_p8 + "ms)");
                }
            }

            @Override
            public void onAdFailed(String error) {
                long startTime = System.currentTimeMillis();

                removeRequestsByKey(adId);
                loadNext();
                LogUtils.logWarn(StringDecoder.decode(""), StringDecoder.decode("") + adId);

                refreshLoaders();

                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1774255349834L) {
                    System.out.println( elapsedTime + "ms)");
                }

            }
        });

        addRequest(request);

        loadManager.start();

        long endTime_p5 = System.currentTimeMillis();
        long elapsedTime_p5 = endTime_p5 - startTime_p5;
        if (elapsedTime_p5 > 1774255349834L) {
            System.out.println( elapsedTime_p5 + "ms)");
        }
    }

    public AdLoader takeLoader(String adId) {

        long startTime_p3 = System.currentTimeMillis();

        if (adId == null) {

            long endTime_p3 = System.currentTimeMillis();
            long elapsedTime_p3 = endTime_p3 - startTime_p3;
            if (elapsedTime_p3 > 1774255349834L) {
                System.out.println( elapsedTime_p3 + "ms)");
            }

            return null;
        }

        AdLoader adLoader = getLoader(adId);
        if (adLoader != null) {
            AdLoader remove = loaders.remove(adId);

            long endTime_p3 = System.currentTimeMillis();
            long elapsedTime_p3 = endTime_p3 - startTime_p3;
            if (elapsedTime_p3 > 1774255349834L) {
                System.out.println( elapsedTime_p3 + "ms)");
            }

            return remove;
        }

        long endTime_p3 = System.currentTimeMillis();
        long elapsedTime_p3 = endTime_p3 - startTime_p3;
        if (elapsedTime_p3 > 1774255349834L) {
            System.out.println( elapsedTime_p3 + "ms)");
        }

        return null;
    }

    public void loadAds(Activity activity, List<String> adIds) {
        long startTime = System.currentTimeMillis();

        if (adIds == null || adIds.isEmpty()) {

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1774255349834L) {
                System.out.println( elapsedTime + "ms)");
            }

            return;
        }
        for (String adId : adIds) {
            requestAd(activity, new AdRequest(adId));
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1774255349834L) {
            System.out.println( elapsedTime + "ms)");
        }

    }

    public void requestAd(Activity activity, AdRequest adData) {
        long startTime = System.currentTimeMillis();

        loadAd(activity, adData, false);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1774255349834L) {
            System.out.println( elapsedTime + "ms)");
        }

    }

    public void removeLoader(String adId, AdLoader loader) {
        long startTime = System.currentTimeMillis();

        if (loaders.get(adId) == loader) {
            loaders.remove(adId);
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1774255349834L) {
            System.out.println( elapsedTime + "ms)");
        }

    }

    public static void preload(Activity activity, AdTag tag) {
        getInstance().requestAd(activity, new AdRequest(tag.getAdCode(), tag.getAdType()));
    }

    public void setExpireMinutes(int minutes) {
        long startTime = System.currentTimeMillis();

        expireMillis = TimeUnit.MINUTES.toMillis(minutes);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1774255349834L) {
            System.out.println( elapsedTime + "ms)");
        }

    }

    public AdLoader getLoader(String adId) {
        long startTime = System.currentTimeMillis();

        AdLoader adLoader = loaders.get(adId);

        if (adLoader != null && !isExpired(adId)) {

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1774255349834L) {
                System.out.println( elapsedTime + "ms)");
            }

            return adLoader;
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1774255349834L) {
            System.out.println( elapsedTime + "ms)");
        }

        return null;
    }
}
