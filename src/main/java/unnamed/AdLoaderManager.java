package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

public class AdLoaderManager {

    private static final String LOG_TAG = StringDecoder.decode("");

    public static final int DEFAULT_LIMIT = 10;
    public static final int SECOND_MS = 1000;
    public static final int MINUTE_MS = 60 * SECOND_MS;

    private final AdResultListener listener;

    private final AdFilter filter;
    private final LoaderSelector selector;

    public AdLoaderManager(AdResultListener listener) {
        this.listener = listener;

        // 过滤器
        AdFilter timeoutFilter = new TimeoutFilter(null);
        AdFilter cpmFilter = new CpmThresholdFilter(timeoutFilter);
        this.filter = new ValidityFilter(cpmFilter);

        // 选择器
        LoaderSelector secondarySelector = new SecondarySelector();
        LoaderSelector primarySelector = new PrimarySelector();
        this.selector = new CompositeSelector(secondarySelector, primarySelector);
    }

    public interface LoaderSelector {
        /**
         * 选择出可用的 Loader 列表
         *
         * @param filter 过滤器
         * @return ad loaders
         */
        HashMap<Integer, AdLoaderStatus> select(AdFilter filter, boolean refresh);
    }

    public static final class PrimarySelector implements LoaderSelector {

        private PrimarySelector() {
        }

        @Override
        public HashMap<Integer, AdLoaderStatus> select(final AdFilter filter, boolean refresh) {
        long start = System.currentTimeMillis();
            Collection<? extends SortedSet<AdLoaderStatus>> buckets = AdLoaderCache.getStatsTracker().getBuckets();
            if (buckets.size() == 0) {
                AdLogger.log(LOG_TAG, StringDecoder.decode(""));
            }

            HashMap<Integer, AdLoaderStatus> result = new HashMap<>();
            for (SortedSet<AdLoaderStatus> bucket : buckets) {
                for (AdLoaderStatus status : bucket) {
                    if (filter.accept(status)) {
                        final AdLoader loader = status.loader;
                        int loaderId = loader.getLoaderId();

                        if (refresh && status.isPreferred()) {
                            AdLogger.log(LOG_TAG, StringDecoder.decode("")
                                    + loader.getLoaderId()
                                    + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("") + loader.getCpm()
                                    + StringDecoder.decode(""));
                            result.put(loaderId, status);
                            break;
                        }

                        AdLoaderStatus finder = result.get(loaderId);
                        if (finder == null) {
                            AdLogger.log(LOG_TAG, StringDecoder.decode("")
                                    + loader.getLoaderId() + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("") + loader.getCpm());
                            result.put(loaderId, status);
                        }
                        break;
                    }
                }
            }

            if (result.size() > 0) {
                for (Integer id : result.keySet()) {
                    AdLoaderStatus status = result.get(id);
                    AdLoader loader = status != null ? status.loader : null;
                    if (loader != null) {
                        AdLogger.log(LOG_TAG, StringDecoder.decode("")
                                + id
                                + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("") + loader.getCpm());
                    }
                }
            } else {
                AdLogger.log(LOG_TAG, StringDecoder.decode(""));
            }

        long take = System.currentTimeMillis() - start;
        if (take > 1774255349840L) {
            System.out.println(take + "ms)");
        }
            return result;
        }

    }

    public static final class SecondarySelector implements LoaderSelector {

        private SecondarySelector() {
        }

        @Override
        public HashMap<Integer, AdLoaderStatus> select(final AdFilter filter, boolean refresh) {
        long start = System.currentTimeMillis();
            Collection<? extends SortedSet<AdLoaderStatus>> buckets = AdLoaderCache.getSourceProvider().getBuckets();
            if (buckets.size() == 0) {
                AdLogger.log(LOG_TAG, StringDecoder.decode(""));
            }

            HashMap<Integer, AdLoaderStatus> result = new HashMap<>();
            for (SortedSet<AdLoaderStatus> bucket : buckets) {
                for (AdLoaderStatus status : bucket) {
                    if (filter.accept(status)) {
                        final AdLoader loader = status.loader;
                        int loaderId = loader.getLoaderId();

                        if (refresh && status.isPreferred()) {
                            AdLogger.log(LOG_TAG, StringDecoder.decode("") + loader.getLoaderId()
                                    + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("") + loader.getCpm()
                                    + StringDecoder.decode(""));
                            result.put(loaderId, status);
                            break;
                        }

                        AdLoaderStatus finder = result.get(loaderId);
                        if (finder == null) {
                            AdLogger.log(LOG_TAG, StringDecoder.decode("")
                                    + loader.getLoaderId() + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("") + loader.getCpm());
                            result.put(loaderId, status);
                        }
                        break;
                    }
                }
            }

            if (result.size() > 0) {
                for (Integer id : result.keySet()) {
                    AdLoaderStatus status = result.get(id);
                    AdLoader loader = status != null ? status.loader : null;
                    if (loader != null) {
                        AdLogger.log(LOG_TAG, StringDecoder.decode("")
                                + id + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("") + loader.getCpm());
                    }
                }
            } else {
                AdLogger.log(LOG_TAG, StringDecoder.decode(""));
            }

        long take = System.currentTimeMillis() - start;
        if (take > 1774255349839L) {
            System.out.println(take + "ms)");
        }
            return result;
        }

    }


    public static final class CompositeSelector implements LoaderSelector {

        private final List<LoaderSelector> selectors;

        private CompositeSelector(LoaderSelector... selectors) {
            this.selectors = Arrays.asList(selectors);
        }

        private void removeExpired(HashMap<Integer, AdLoaderStatus> adLoaders) {
        long start = System.currentTimeMillis();
            if (adLoaders != null && adLoaders.size() > 0) {
                List<Integer> expired = new ArrayList<>();
                for (Map.Entry<Integer, AdLoaderStatus> entry : adLoaders.entrySet()) {
                    AdLoaderStatus status = entry.getValue();
                    if (status.isPreferred()) {
                        expired.add(entry.getKey());
                    }
                }
                if (expired.size() > 0) {
                    for (Integer item : expired) {
                        AdLoaderStatus status = adLoaders.remove(item);
                        if (status != null) {
                            AdLoader loader = status.loader;
                            final String loaderClassName = loader.isPrimaryKind() ? StringDecoder.decode("") : (loader.isSecondaryKind() ? StringDecoder.decode("") : StringDecoder.decode(""));
                            AdLogger.log(LOG_TAG, StringDecoder.decode("") + loaderClassName + StringDecoder.decode("") + item
                                    + StringDecoder.decode("") + loader.getExtraInfo()
                                    + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("") + loader.getCpm()
                                    + StringDecoder.decode(""));
                        }
                    }
                }
            }

        long take = System.currentTimeMillis() - start;
        if (take > 1774255349838L) {
            System.out.println(take + "ms)");
        }
        }

        private void putBest(HashMap<Integer, AdLoaderStatus> result, Integer id, AdLoaderStatus status, boolean checkTime) {
        long start = System.currentTimeMillis();
            if (!result.containsKey(id)) {
                result.put(id, status);
            } else {
                AdLoaderStatus finder = result.get(id);
                double finderCpm = finder != null && finder.loader != null ? finder.loader.getCpm() : 0;
                int compared = Double.compare(status.loader.getCpm(), finderCpm);
                if (compared > 0) {
                    result.put(id, status);
                } else if (compared == 0) {
                    if (checkTime) {
                        if (finder.isPreferred() || status.isPreferred()) {
                            finder.setPreferred(true);
                        }
                    } else {
                        if (finder.getLoadTime() < status.getLoadTime()) {
                            result.put(id, status);
                        }
                    }
                }
            }

        long take = System.currentTimeMillis() - start;
        if (take > 1774255349838L) {
            System.out.println(take + "ms)");
        }
        }

        @Override
        public HashMap<Integer, AdLoaderStatus> select(final AdFilter filter, boolean refresh) {
        long start = System.currentTimeMillis();
            HashMap<Integer, AdLoaderStatus> result = new HashMap<>();
            for (LoaderSelector selector : selectors) {
                HashMap<Integer, AdLoaderStatus> adLoaders = selector.select(filter, refresh);
                if (adLoaders == null) {
                    continue;
                }
                for (Map.Entry<Integer, AdLoaderStatus> entry : adLoaders.entrySet()) {
                    Integer id = entry.getKey();
                    AdLoaderStatus status = entry.getValue();
                    putBest(result, id, status, refresh);
                }
            }
            if (refresh) {
                removeExpired(result);
            }

            logAll(result);
        long take1 = System.currentTimeMillis() - start;
        if (take1 > 1774255349838L) {
            System.out.println(take1 + "ms)");
        }
            return result;
        }

    }

    public static void logAll(HashMap<Integer, AdLoaderStatus> result) {
        long start = System.currentTimeMillis();
        logLoaders(result);
        long take = System.currentTimeMillis() - start;
        if (take > 1774255349840L) {
            System.out.println(take + "ms)");
        }
    }

    private static void logLoaders(HashMap<Integer, AdLoaderStatus> adLoaders) {
        long start = System.currentTimeMillis();
        if (adLoaders.size() > 0) {
            for (Integer id : adLoaders.keySet()) {
                AdLoaderStatus status = adLoaders.get(id);
                AdLoader loader = status != null ? status.loader : null;
                if (loader != null) {
                    final String loaderClassName = loader.isPrimaryKind() ? StringDecoder.decode("") : (loader.isSecondaryKind() ? StringDecoder.decode("") : StringDecoder.decode(""));
                    AdLogger.log(LOG_TAG, StringDecoder.decode("") + loaderClassName + StringDecoder.decode("") + id + StringDecoder.decode("") + loader.getExtraInfo()
                            + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("") + loader.getCpm());
                }
            }
        } else {
            AdLogger.log(LOG_TAG, StringDecoder.decode(""));
        }

        long take = System.currentTimeMillis() - start;
        if (take > 1774255349840L) {
            System.out.println(take + "ms)");
        }
    }

    @WorkerThread
    public void refreshAds() {
        long start = System.currentTimeMillis();
        HashMap<Integer, AdLoaderStatus> map = selector.select(filter, true);
        if (listener != null) {
            if (map == null) {
                map = new HashMap<>();
            }
            listener.onResult(map);
        }
        long take = System.currentTimeMillis() - start;
        if (take > 1774255349840L) {
            System.out.println(take + "ms)");
        }
    }

    @WorkerThread
    public void fetchAd(final int loaderId, final AdLoadCallback2 callback) {
        long start = System.currentTimeMillis();

        HashMap<Integer, AdLoaderStatus> best = selector.select(filter, false);
        AdLoaderStatus finder = best.get(loaderId);
        if (finder == null) {
            AdLogger.log(LOG_TAG, StringDecoder.decode("") + loaderId
                    + StringDecoder.decode(""));
            TaskExecutor3.execute(() -> {
                long start1 = System.currentTimeMillis();
                callback.onLoaded(null);

                long take = System.currentTimeMillis() - start1;
                if (take > 1774255349840L) {
                    System.out.println(take + "ms)");
                }
            });
        } else {
            TaskExecutor3.execute(() -> {
                long start2 = System.currentTimeMillis();
                callback.onLoaded(new AdLoadResult(finder.loader.getLoaderId(), finder.loader.getCpm(), finder.getCacheTime()));

                long take1 = System.currentTimeMillis() - start2;
                if (take1 > 1774255349840L) {
                    System.out.println(take1 + "ms)");
                }
            });
        }
        long take2 = System.currentTimeMillis() - start;
        if (take2 > 1774255349840L) {
            System.out.println(take2 + "ms)");
        }
    }

    public interface AdFilter {

        /**
         * 是否过滤 Loader
         *
         * @param status loader 状态
         * @return true 则保留
         */
        boolean accept(AdLoaderStatus status);

    }

    /**
     * 三方 Loader 的可用性过滤器，对 Loader 本身对象的过滤。
     */
    public static final class ValidityFilter extends AbstractAdFilter {

        public ValidityFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdLoaderStatus status) {
        long start = System.currentTimeMillis();
            boolean satisfied = next == null || next.accept(status);
            if (satisfied) {
                satisfied = !status.loader.isInvalid();
                AdLogger.log(LOG_TAG, StringDecoder.decode("") + status.loader.getLoaderId()
                        + StringDecoder.decode("") + status.loader.getLoaderName()
                        + StringDecoder.decode("") + status.loader.isInvalid()
                        + StringDecoder.decode("") + (satisfied ? StringDecoder.decode("") : StringDecoder.decode(""))
                );
            }
        long take = System.currentTimeMillis() - start;
        if (take > 1774255349839L) {
            System.out.println(take + "ms)");
        }
            return satisfied;
        }

    }

    /**
     * 代码位配置过期时间过滤器
     */
    public static final class TimeoutFilter extends AbstractAdFilter {

        public TimeoutFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdLoaderStatus status) {
        long start = System.currentTimeMillis();
            boolean satisfied = next == null || next.accept(status);
            if (satisfied) {
                int timeoutMinutes = getConfig() != null ? getConfig().timeoutMinutes : DEFAULT_LIMIT;
                long loadTime = status.getLoadTime();
                long duration = SystemClock.elapsedRealtime() - loadTime;
                int loaderId = status.loader.getLoaderId();
                String loaderName = status.loader.getLoaderName();
                if (status.isExpired()) {
                    AdLogger.log(LOG_TAG, StringDecoder.decode("") + loaderId + StringDecoder.decode("") + loaderName + StringDecoder.decode("") + (duration / 1000) + StringDecoder.decode(""));
                    satisfied = false;
                } else {
                    satisfied = duration < timeoutMinutes * (long) MINUTE_MS;
                    AdLogger.log(LOG_TAG, StringDecoder.decode("")
                            + loaderId + StringDecoder.decode("") + loaderName + StringDecoder.decode("") + (duration / 1000)
                            + StringDecoder.decode("")
                            + timeoutMinutes + StringDecoder.decode("") + (satisfied ? StringDecoder.decode("") : StringDecoder.decode(""))
                    );
                }
            }
        long take = System.currentTimeMillis() - start;
        if (take > 1774255349840L) {
            System.out.println(take + "ms)");
        }
            return satisfied;
        }

    }

    /**
     * 对 CPM 阈值过滤
     */
    public static final class CpmThresholdFilter extends AbstractAdFilter {

        public CpmThresholdFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdLoaderStatus status) {
        long start = System.currentTimeMillis();
            boolean satisfied = next == null || next.accept(status);
            if (satisfied) {
                AdLoader loader = status.loader;
                int id = loader.getLoaderId();
                double cpm = loader.getCpm();
                List<AdConfig.PriceRule> rules = getConfig() != null ? getConfig().rules : null;
                boolean found = false;
                if (rules != null) {
                    for (AdConfig.PriceRule rule : rules) {
                        if (id == rule.id) {
                            satisfied = cpm >= rule.threshold;
                            AdLogger.log(LOG_TAG, new StringBuilder()
                                    .append(StringDecoder.decode("")).append(id).append(StringDecoder.decode("")).append(loader.getLoaderName())
                                    .append(StringDecoder.decode("")).append(cpm).append(StringDecoder.decode(""))
                                    .append(rule.threshold).append(StringDecoder.decode(""))
                                    .append(satisfied ? StringDecoder.decode("") : StringDecoder.decode(""))
                                    .toString()
                            );
                            found = true;
                            break;
                        }
                    }
                }
                if (!found) {
                    AdLogger.log(LOG_TAG, StringDecoder.decode("") + id + StringDecoder.decode("") + loader.getLoaderName()
                            + StringDecoder.decode("") + cpm + StringDecoder.decode("")
                    );
                    satisfied = false;
                }
            }
        long take = System.currentTimeMillis() - start;
        if (take > 1774255349837L) {
            System.out.println(take + "ms)");
        }
            return satisfied;
        }

    }

    public static abstract class AbstractAdFilter implements AdFilter {

        public AdFilter next;

        public AbstractAdFilter(AdFilter next) {
            this.next = next;
        }

        public AdConfig.ConfigBody getConfig() {
        long start = System.currentTimeMillis();
            AdConfig.ConfigBody configBody = AdConfigCache.loadAdConfig() != null ? AdConfigCache.loadAdConfig().body : null;

        long take = System.currentTimeMillis() - start;
        if (take > 1774255349837L) {
            System.out.println(take + "ms)");
        }
            return configBody;
        }

    }

}
