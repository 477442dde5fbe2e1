package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;

/**
 * 广告加载器选择器，用于从多个数据源中选择最优的广告加载器
 * <p>
 * 从4个数据源中获取候选广告加载器：
 * <ul>
 *   <li>缓存数据源（getAdFactory）</li>
 *   <li>高ecpm数据源（getSourceProvider）</li>
 *   <li>备用数据源（getSettings）</li>
 *   <li>分发数据源（getStatsTracker）</li>
 * </ul>
 *
 */
public class AdLoaderSelector {

    /**
     * 从各个数据源获取候选广告加载器，并选出最优加载器和备选加载器
     * <p>
     * 返回数组的0号位是选中的最优加载器，1号位是备选加载器
     * </p>
     *
     * @param posId         位置ID
     * @param adLoadManager 提供各数据源的查询key和日志tag
     * @param mainAdLoader  主广告加载器，用于比较eCpm价格
     * @param mustHasAd     是否必须有广告
     * @param keep          为true时不对选中的加载器调用 markUsed
     * @return 长度为2的广告加载器数组
     */
    public static AdLoader[] fetchLoaders(String posId, AdLoadManager3 adLoadManager, AdLoader mainAdLoader, boolean mustHasAd, boolean keep) {
        long startTime = System.currentTimeMillis();
        double mainPrice = -1;
        if (mainAdLoader != null) mainPrice = mainAdLoader.getEcpm();

        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(posId);
        String builtRequestId = adLoadManager.buildRequestId();
        String stateName = adLoadManager.getStateName();
        String stateLabel = adLoadManager.getStateLabel();
        String stateText = adLoadManager.getStateText();
        String requestId = adLoadManager.getRequestId();

        // 返回结果：0号位为最优加载器，1号位为备选加载器
        AdLoader[] result = new AdLoader[2];

        // 高ecpm数据源
        AdLoader[] sourceLoaders = null;
        boolean highEcpmEnabled = HighEcpmPositionManager.getInstance().isHighEcpmEnabled(posId, positionConfig);
        if (highEcpmEnabled) {
            AdLogger.logWithLevel(requestId, StringDecoder.decode(""), 2);
            sourceLoaders = AdLoaderCache
                    .getSourceProvider()
                    .obtainSourceLoaders(stateName, mainAdLoader, mustHasAd);
            if (sourceLoaders == null || sourceLoaders[0] == null) {
                AdLogger.logWithLevel(requestId, StringDecoder.decode(""), 2);
            } else {
                AdLoader sourceLoader = sourceLoaders[0];
                AdLogger.log(requestId, StringDecoder.decode("") + sourceLoader.getSourceId());
                AdLogger.log(requestId, StringDecoder.decode("") + sourceLoader.getEcpm());
            }
        } else {
            AdLogger.log(requestId, StringDecoder.decode(""));
        }

        // 分发数据源
        AdLoader[] statsLoaders = null;
        boolean featureEnabled = ConfigLoader.isAdFeatureEnabled();
        if (featureEnabled) {
            AdLogger.logWithLevel(requestId, StringDecoder.decode(""), 2);
            statsLoaders = AdLoaderCache
                    .getStatsTracker()
                    .obtainStatsLoaders(stateLabel, posId, adLoadManager.getLogSummary(), mainAdLoader, mustHasAd);
            if (statsLoaders == null || statsLoaders[0] == null) {
                AdLogger.logWithLevel(requestId, StringDecoder.decode(""), 2);
            } else {
                AdLoader distributionLoader = statsLoaders[0];
                AdLogger.log(requestId, StringDecoder.decode("") + distributionLoader.getSourceId());
                AdLogger.log(requestId, StringDecoder.decode("") + distributionLoader.getEcpm());
            }
        } else {
            AdLogger.log(requestId, StringDecoder.decode(""));
        }

        // 缓存数据源
        AdLoader[] cacheLoaders = null;
        boolean cacheEnabled = positionConfig != null && positionConfig.isEnableCache();
        if (cacheEnabled) {
            AdLogger.logWithLevel(requestId, StringDecoder.decode(""), 2);
            cacheLoaders = AdLoaderCache
                    .getAdFactory()
                    .obtainCacheLoaders(builtRequestId, mainAdLoader, mustHasAd);
            if (cacheLoaders == null || cacheLoaders[0] == null) {
                AdLogger.logWithLevel(requestId, StringDecoder.decode(""), 2);
            } else {
                AdLoader cacheLoader = cacheLoaders[0];
                AdLogger.log(requestId, StringDecoder.decode("") + cacheLoader.getSourceId());
                AdLogger.log(requestId, StringDecoder.decode("") + cacheLoader.getEcpm());
            }
        } else {
            AdLogger.log(requestId, StringDecoder.decode(""));
        }

        // 备用数据源
        AdLoader[] settingsLoaders = null;
        boolean poolAllowed = AdPoolManager.getInstance().checkPoolAllowed(posId, positionConfig);
        if (poolAllowed) {
            AdLogger.logWithLevel(requestId, StringDecoder.decode(""), 2);
            settingsLoaders = AdLoaderCache
                    .getSettings()
                    .obtainSettingsLoaders(stateText, mainAdLoader, mustHasAd);
            if (settingsLoaders == null || settingsLoaders[0] == null) {
                AdLogger.logWithLevel(requestId, StringDecoder.decode(""), 2);
            } else {
                AdLoader settingsLoader = settingsLoaders[0];
                AdLogger.log(requestId, StringDecoder.decode("") + settingsLoader.getSourceId());
                AdLogger.log(requestId, StringDecoder.decode("") + settingsLoader.getEcpm());
            }
        } else {
            AdLogger.log(requestId, StringDecoder.decode(""));
        }

        // 将每个数据源获取的广告加载器添加到有序集合中，排在最前的为最优
        NavigableSet<PrioritizedLoader> candidates = new TreeSet<>();
        addLoaders(candidates, cacheLoaders);
        addLoaders(candidates, sourceLoaders);
        addLoaders(candidates, settingsLoaders);
        addLoaders(candidates, statsLoaders);
        PrioritizedLoader preferLoader = null;
        if (!candidates.isEmpty()) {
            preferLoader = candidates.first();
        }
        AdLoader bestLoader = preferLoader == null ? null : preferLoader.loader;
        // 再加入主加载器，用于挑选备选加载器
        addLoaders(candidates, mainAdLoader);
        AdLoader secondLoader = null;
        if (preferLoader != null && candidates.size() > 1) {
            // 按顺序找到第一个价格不高于最优加载器、且最优加载器不比它更优的其它加载器
            final PrioritizedLoader firstLoader = preferLoader;
            Optional<PrioritizedLoader> matchOptional = candidates
                    .stream()
                    .filter(otherLoader -> otherLoader != null && !firstLoader.equals(otherLoader))
                    .filter(otherLoader -> (firstLoader.loader == null || otherLoader.loader == null || !(firstLoader.loader.getEcpm() < otherLoader.loader.getEcpm())))
                    .filter(otherLoader -> !AdSelectLoaderComparator.目前更优(requestId, firstLoader.loader, otherLoader.loader))
                    .findFirst();
            if (matchOptional.isPresent()) {
                secondLoader = matchOptional.get().loader;
            }
        }

        result[0] = null;
        result[1] = secondLoader;

        if (bestLoader != null) {
            if (bestLoader == mainAdLoader) {
                // 最优加载器就是主加载器本身
                AdLogger.log(requestId, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1774255350035L) {
                    System.out.println(elapsed + "ms)");
                }
                return result;
            } else {
                final double bestLoaderPrice = bestLoader.getEcpm();
                // 找到最优的广告加载器
                AdLogger.log(requestId, StringDecoder.decode("") +
                        bestLoader.getPositionId() + StringDecoder.decode("") +
                        bestLoader.getSourceId() + StringDecoder.decode("") + bestLoaderPrice);
                if (mustHasAd &&
                        mainAdLoader != null &&
                        AdExpireChecker.isExpired(mainAdLoader)) {
                    AdLogger.log(requestId, StringDecoder.decode("") + bestLoaderPrice);
                } else {
                    if (bestLoaderPrice < mainPrice) {
                        // 最优加载器价格低于主加载器，只作为备选
                        AdLogger.log(requestId, StringDecoder.decode("") + bestLoaderPrice
                                + StringDecoder.decode("") + mainPrice + StringDecoder.decode(""));
                        if (!AdSelectLoaderComparator.目前更优(requestId, mainAdLoader, bestLoader)) {
                            result[1] = bestLoader;
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1774255350035L) {
                            System.out.println(elapsed + "ms)");
                        }
                        return result;
                    }
                    else if (bestLoaderPrice == mainPrice) {
                        // 价格相同时比较状态优先级
                        int bestLoaderPpriority = getLoaderPriority(bestLoader);
                        int currentLoaderPpriority = getLoaderPriority(mainAdLoader);
                        if (currentLoaderPpriority >= bestLoaderPpriority) {
                            AdLogger.log(requestId, StringDecoder.decode("") + bestLoaderPrice +
                                    StringDecoder.decode("") + bestLoader.getSourceId() +
                                    StringDecoder.decode("") + mainAdLoader.getSourceId() +
                                    StringDecoder.decode(""));
                            if (!AdSelectLoaderComparator.目前更优(requestId, mainAdLoader, bestLoader)) {
                                result[1] = bestLoader;
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1774255350035L) {
                                System.out.println(elapsed + "ms)");
                            }
                            return result;
                        }
                    }
                }
            }
            if (!keep) {
                bestLoader.markUsed();
            }
            result[0] = bestLoader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350035L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static AdLoader fetchLoader(String posId, AdLoadManager3 adLoadManager, AdLoader mainAdLoader, boolean mustHasAd) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = fetchBestLoader(posId, adLoadManager, mainAdLoader, mustHasAd, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350035L) {
            System.out.println(elapsed + "ms)");
        }
        return adLoader;
    }

    /**
     * 获取指定广告位在各数据源中的所有加载器，并排序
     *
     * @param posId      位置ID
     * @param extraLevel 用作高ecpm、备用和分发数据源的查询key
     * @return 排序后的加载器列表
     */
    public static List<LoaderItem> getLoaderItems(@NonNull String posId, int extraLevel) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(posId);
        String vAdPosId = null;
        if (positionConfig != null) vAdPosId = positionConfig.getVAdPosId();
        // 没有配置时，从广告预加载管理器获取虚拟广告位id
        if (null == positionConfig && TextUtils.isEmpty(vAdPosId)) {
            vAdPosId = AdPreloadManager.getInstance().getVAdPosId(posId);
        }
        String cacheKey = TextUtils.isEmpty(vAdPosId) ? posId : vAdPosId;

        String statsKey = String.valueOf(extraLevel);
        String sourceKey = String.valueOf(extraLevel);
        String settingsKey = String.valueOf(extraLevel);

        List<LoaderItem> loaderItems = new ArrayList<>();
        boolean isNewGrouping = HighEcpmPositionManager.getInstance().isHighEcpmEnabled(posId, positionConfig);
        boolean featureEnabled = ConfigLoader.isAdFeatureEnabled();
        boolean cacheEnabled = positionConfig != null && positionConfig.isEnableCache();
        boolean poolAllowed = AdPoolManager.getInstance().checkPoolAllowed(posId, positionConfig);

        if (cacheEnabled) appendLoaders(loaderItems, AdLoaderCache.getAdFactory().getLoaderStatuses(cacheKey, true));
        if (isNewGrouping) appendLoaders(loaderItems, AdLoaderCache.getSourceProvider().getLoaderStatuses(sourceKey, true));
        if (poolAllowed) appendLoaders(loaderItems, AdLoaderCache.getSettings().getLoaderStatuses(settingsKey, true));
        if (featureEnabled) {
            Set<AdLoaderStatus> statuses = AdLoaderCache.getStatsTracker().getLoaderStatuses(statsKey, true);
            if (statuses != null && ConfigLoader.getInstance().needsPositionFilter(posId)) {
                // 只保留 posId 或 vAdPosId 匹配的加载器
                Iterator<AdLoaderStatus> iterator = statuses.iterator();
                while (iterator.hasNext()) {
                    AdLoaderStatus status = iterator.next();
                    boolean positionMatched = !TextUtils.isEmpty(status.loader.getPositionId()) && status.loader.getPositionId().equals(posId);
                    boolean vAdPosMatched = !TextUtils.isEmpty(vAdPosId) && !TextUtils.isEmpty(status.loader.getVAdPosId()) && status.loader.getVAdPosId().equals(vAdPosId);
                    boolean matched = positionMatched || vAdPosMatched;
                    if (!matched){
                        iterator.remove();
                    }
                }
            }
            appendLoaders(loaderItems, statuses);
        }
        Collections.sort(loaderItems, new LoaderItemComparator());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350036L) {
            System.out.println(elapsed + "ms)");
        }
        return loaderItems;
    }

    /**
     * 将数据源读取的广告加载器添加到集合中，忽略null
     *
     */
    private static void addLoaders(Collection<PrioritizedLoader> adLoaderCollection, AdLoader... adLoaders) {
        long startTime = System.currentTimeMillis();
        if (adLoaders != null) {
            for (AdLoader adLoader : adLoaders) {
                if (adLoader != null) {
                    adLoaderCollection.add(new PrioritizedLoader(adLoader));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350035L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 将加载器状态集合中的加载器包装为 LoaderItem 添加到列表中
     *
     * @param loaderItems 目标列表
     * @param adStatuses  加载器状态集合，可为null
     */
    private static void appendLoaders(List<LoaderItem> loaderItems, Set<AdLoaderStatus> adStatuses) {
        long startTime = System.currentTimeMillis();
        if (adStatuses == null || adStatuses.size() == 0){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350036L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }

        for (AdLoaderStatus adLoaderStatus : adStatuses) {
            LoaderItem loaderItem = new LoaderItem(adLoaderStatus.loader);
            loaderItems.add(loaderItem);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350036L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 选择更高价格的广告加载器
     *
     * @param loader1 广告加载器1
     * @param loader2 广告加载器2
     * @return 价格更高的广告加载器，价格相同时返回loader1，如果都为null则返回null
     */
    private static AdLoader pickHigherPrice(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        if (loader2 == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350035L) {
                System.out.println(elapsed + "ms)");
            }
            return loader1;
        }
        if (loader1 == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350035L) {
                System.out.println(elapsed + "ms)");
            }
            return loader2;
        }

        if (loader1.getEcpm() >= loader2.getEcpm()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350035L) {
                System.out.println(elapsed + "ms)");
            }
            return loader1;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350035L) {
            System.out.println(elapsed + "ms)");
        }
        return loader2;
    }

        /**
         * 从各个数据源获取最优化的广告加载器（同步获取）
         * <p>
         * 从候选中选择eCpm最高的，然后与mainAdLoader比较，决定是否替换
         * </p>
         *
         * @param posId         位置ID
         * @param adLoadManager 提供各数据源的查询key和日志tag
         * @param mainAdLoader  主广告加载器，用于比较eCpm价格
         * @param mustHasAd     是否必须有广告
         * @param keep          为true时不对选中的加载器调用 markUsed
         * @return 广告加载器，如果获取失败或价格不合适则返回null
         */
        public static AdLoader fetchBestLoader(String posId, AdLoadManager3 adLoadManager, AdLoader mainAdLoader, boolean mustHasAd, boolean keep) {
            long startTime = System.currentTimeMillis();
            double mainPrice = -1;
            if (mainAdLoader != null) mainPrice = mainAdLoader.getEcpm();

            PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(posId);
            String builtRequestId = adLoadManager.buildRequestId();
            String stateName = adLoadManager.getStateName();
            String stateLabel = adLoadManager.getStateLabel();
            String stateText = adLoadManager.getStateText();
            String requestId = adLoadManager.getRequestId();

            // 从高ecpm数据源获取一个
            AdLoader sourceLoader = null;
            boolean highEcpmEnabled = HighEcpmPositionManager.getInstance().isHighEcpmEnabled(posId, positionConfig);
            if (highEcpmEnabled) {
                AdLogger.logWithLevel(requestId, StringDecoder.decode(""), 2);
                sourceLoader = AdLoaderCache
                        .getSourceProvider()
                        .obtainSourceLoader(stateName, mainAdLoader, mustHasAd, true);
                if (sourceLoader == null) {
                    AdLogger.logWithLevel(requestId, StringDecoder.decode(""), 2);
                } else {
                    AdLogger.log(requestId, StringDecoder.decode("") + sourceLoader.getSourceId());
                    AdLogger.log(requestId, StringDecoder.decode("") + sourceLoader.getEcpm());
                }
            } else {
                AdLogger.log(requestId, StringDecoder.decode(""));
            }

            // 从分发数据源获取一个
            AdLoader statsLoader = null;
            boolean featureEnabled = ConfigLoader.isAdFeatureEnabled();
            if (featureEnabled) {
                AdLogger.logWithLevel(requestId, StringDecoder.decode(""), 2);
                statsLoader = AdLoaderCache
                        .getStatsTracker()
                        .obtainStatsLoader(stateLabel, posId, adLoadManager.getLogSummary(), mainAdLoader, mustHasAd, true);
                if (statsLoader == null) {
                    AdLogger.logWithLevel(requestId, StringDecoder.decode(""), 2);
                } else {
                    AdLogger.log(requestId, StringDecoder.decode("") + statsLoader.getSourceId());
                    AdLogger.log(requestId, StringDecoder.decode("") + statsLoader.getEcpm());
                }
            } else {
                AdLogger.log(requestId, StringDecoder.decode(""));
            }

            // 从缓存数据源获取一个
            AdLoader cacheLoader = null;
            boolean cacheEnabled = positionConfig != null && positionConfig.isEnableCache();
            if (cacheEnabled) {
                AdLogger.logWithLevel(requestId, StringDecoder.decode(""), 2);
                cacheLoader = AdLoaderCache.getAdFactory()
                        .obtainCacheLoader(builtRequestId, mainAdLoader, mustHasAd, true);
                if (cacheLoader == null) {
                    AdLogger.logWithLevel(requestId, StringDecoder.decode(""), 2);
                } else {
                    AdLogger.log(requestId, StringDecoder.decode("") + cacheLoader.getSourceId());
                    AdLogger.log(requestId, StringDecoder.decode("") + cacheLoader.getEcpm());
                }
            } else {
                AdLogger.log(requestId, StringDecoder.decode(""));
            }

            // 从备用数据源获取一个
            AdLoader settingsLoader = null;
            boolean poolAllowed = AdPoolManager.getInstance().checkPoolAllowed(posId, positionConfig);
            if (poolAllowed) {
                AdLogger.logWithLevel(requestId, StringDecoder.decode(""), 2);
                settingsLoader = AdLoaderCache
                        .getSettings()
                        .obtainSettingsLoader(stateText, mainAdLoader, mustHasAd);
                if (settingsLoader == null) {
                    AdLogger.logWithLevel(requestId, StringDecoder.decode(""), 2);
                } else {
                    AdLogger.log(requestId, StringDecoder.decode("") + settingsLoader.getSourceId());
                    AdLogger.log(requestId, StringDecoder.decode("") + settingsLoader.getEcpm());
                }
            } else {
                AdLogger.log(requestId, StringDecoder.decode(""));
            }

            // 按价格优先，获取价格最高的，价格相同时缓存>高ecpm>备用>分发
            AdLoader bestLoader = pickHigherPrice(settingsLoader, statsLoader);
            bestLoader = pickHigherPrice(sourceLoader, bestLoader);
            bestLoader = pickHigherPrice(cacheLoader, bestLoader);

            if (bestLoader != null) {
                if (bestLoader == mainAdLoader) {
                    // 最优加载器就是主加载器本身
                    AdLogger.log(requestId, StringDecoder.decode(""));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1774255350035L) {
                        System.out.println(elapsed + "ms)");
                    }
                    return null;
                }
                final double bestLoaderPrice = bestLoader.getEcpm();
                AdLogger.log(requestId, StringDecoder.decode("") +
                        bestLoader.getPositionId() + StringDecoder.decode("") +
                        bestLoader.getSourceId() + StringDecoder.decode("") + bestLoaderPrice);
                if (mustHasAd &&
                        mainAdLoader != null &&
                        AdExpireChecker.isExpired(mainAdLoader)) {
                    AdLogger.log(requestId, StringDecoder.decode("") + bestLoaderPrice);
                } else if (bestLoaderPrice < mainPrice) {
                    // 最优加载器价格低于主加载器，不替换
                    AdLogger.log(requestId, StringDecoder.decode("") + bestLoaderPrice
                            + StringDecoder.decode("") + mainPrice + StringDecoder.decode(""));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1774255350035L) {
                        System.out.println(elapsed + "ms)");
                    }
                    return null;
                } else if (bestLoaderPrice == mainPrice) {
                    // 价格相同时比较状态优先级
                    int bestLoaderPpriority = getLoaderPriority(bestLoader);
                    int currentLoaderPpriority = getLoaderPriority(mainAdLoader);
                    if (currentLoaderPpriority >= bestLoaderPpriority) {
                        AdLogger.log(requestId, StringDecoder.decode("") + bestLoaderPrice +
                                StringDecoder.decode("") + bestLoader.getSourceId() +
                                StringDecoder.decode("") + mainAdLoader.getSourceId() +
                                StringDecoder.decode(""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1774255350035L) {
                            System.out.println(elapsed + "ms)");
                        }
                        return null;
                    }
                }
                if (!keep) {
                    bestLoader.markUsed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1774255350035L) {
                    System.out.println(elapsed + "ms)");
                }
                return bestLoader;
            } else {
                // 未找到最优的广告加载器
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1774255350035L) {
                    System.out.println(elapsed + "ms)");
                }
                return null;
            }
        }

    /**
     * 根据加载器的状态计算优先级，loader为null时返回-1
     *
     * @return 加载器的状态优先级
     */
    private static int getLoaderPriority(@Nullable AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350035L) {
                System.out.println(elapsed + "ms)");
            }
            return -1;
        }
        boolean directExpired = loader.isDirectAdExpired();
        boolean cacheExpired = loader.isCacheExpired();
        boolean adExpired = loader.isAdExpired();
        boolean loadFinished = loader.isLoadFinished();
        boolean onlyLoadFinished = loadFinished && !directExpired && !cacheExpired && !adExpired;
        int priority = 0;
        if (!loader.isLoadFinished()) {
            priority = 10;
        } else if (onlyLoadFinished) {
            priority = 9;
        } else if (directExpired) {
            priority = 8;
        } else if (cacheExpired) {
            priority = 7;
        } else if (adExpired) {
            priority = 6;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350035L) {
            System.out.println(elapsed + "ms)");
        }
        return priority;
    }
}
