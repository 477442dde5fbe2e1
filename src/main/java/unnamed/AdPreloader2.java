package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.AbnormalParamResp;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPreloader2 {


    public static final String logTag = StringDecoder.decode("");

    private static final AtomicBoolean running = new AtomicBoolean(false);

    static {
        LogConfig.configure(StringDecoder.decode(""), 2);
    }

    public static void start(Context context, double ecpm) {
        long startNanos = System.currentTimeMillis();
        if (running.get()) {
            AdLogger.log(logTag, StringDecoder.decode(""));
            long endNanos = System.currentTimeMillis();
            long durationMillis = endNanos - startNanos;
            if (durationMillis > 1774255350044L) System.out.println(durationMillis + "ms)");
            return;
        }
        running.set(true);

        AdLogger.log(logTag, StringDecoder.decode(""));

        double value = 500.0;

        AdConfig.ConfigSettings cfgSettings = ConfigLoader.getInstance().getConfigSettings();
        if (cfgSettings != null) {
            value = cfgSettings.floorPrice;
            AdLogger.log(logTag, StringDecoder.decode("") + value);
        }

        if (ecpm < value) {
            AdLogger.log(logTag, StringDecoder.decode("") + ecpm + StringDecoder.decode("") + value);
            running.set(false);
            long endNanos = System.currentTimeMillis();
            long durationMillis = endNanos - startNanos;
            if (durationMillis > 1774255350044L) System.out.println(durationMillis + "ms)");
            return;
        }

        // 第一步：获取风控平台
        fetchRiskPlatforms(abnormalParams -> {
            long startInnerNanos = System.currentTimeMillis();
            if (abnormalParams == null || abnormalParams.size() < 1) {
                AdLogger.log(logTag, StringDecoder.decode(""));
                running.set(false);
                long endInnerNanos = System.currentTimeMillis();
                long durationInnerMillis = endInnerNanos - startInnerNanos;
                if (durationInnerMillis > 1774255350044L)
                    System.out.println(durationInnerMillis + "ms)");
                return;
            }

            ArrayMap<String, AbnormalParamResp.AbnormalParam> platformsMap = toPlatformMap(abnormalParams);

            if (AppCore.isDebugBuild()) {
                AdLogger.log(logTag, StringDecoder.decode("") + JSON.toJSONString(platformsMap));
            }

            // 第二步：过滤并加载
            ArrayMap<String, AdLoader> filteredLoaders = new ArrayMap<>();

            filterLoaders(AdLoaderCache.getSourceProvider().getLoaderSets(), platformsMap, filteredLoaders, StringDecoder.decode(""));
            filterLoaders(AdLoaderCache.getSettings().getLoaderSets(), platformsMap, filteredLoaders, StringDecoder.decode(""));
            filterLoaders(AdLoaderCache.getStatsTracker().getLoaderSets(), platformsMap, filteredLoaders, StringDecoder.decode(""));
            filterLoaders(AdLoaderCache.getAdFactory().getLoaderSets(), platformsMap, filteredLoaders, StringDecoder.decode(""));

            loadAll(context, filteredLoaders);
            running.set(false);
            AdLogger.log(logTag, StringDecoder.decode(""));
            long endInnerNanos = System.currentTimeMillis();
            long durationInnerMillis = endInnerNanos - startInnerNanos;
            if (durationInnerMillis > 1774255350044L) System.out.println(durationInnerMillis + "ms)");
        });
        long endNanos = System.currentTimeMillis();
        long durationMillis = endNanos - startNanos;
        if (durationMillis > 1774255350044L) System.out.println(durationMillis + "ms)");
    }


    private static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> observer) {
        long startNanos = System.currentTimeMillis();
        String baseUrl = UrlHelper.buildUrl(ServiceLocator.get(AdSwitchConfig.class)
                .getSwitchValue() == 0 ? StringDecoder.decode("") : StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""));

        RequestFactory.create(AppCore.getApplication()).get(baseUrl).onSuccess((object) -> {
            long startInnerNanos = System.currentTimeMillis();
            List<AbnormalParamResp.AbnormalParam> result = null;
            if (object != null) {
                if (AppCore.isDebugBuild()) {
                    AdLogger.log(logTag, StringDecoder.decode("") + object.toString());
                }
                AbnormalParamResp resp = null;
                try {
                    resp = JSON.parseObject(object.toString(), AbnormalParamResp.class);
                } catch (RuntimeException e) {
                    // 响应体无法解析时按无结果处理
                }
                if (resp != null) {
                    result = resp.getRiskPlatforms();
                }
            }
            if (observer != null) observer.onChanged(result);
            long endInnerNanos = System.currentTimeMillis();
            long durationInnerMillis = endInnerNanos - startInnerNanos;
            if (durationInnerMillis > 1774255350044L) System.out.println(durationInnerMillis + "ms)");
        }).onError((error) -> {
            long startInnerNanos = System.currentTimeMillis();
            if (observer != null) observer.onChanged(null);
            long endInnerNanos = System.currentTimeMillis();
            long durationInnerMillis = endInnerNanos - startInnerNanos;
            if (durationInnerMillis > 1774255350044L) System.out.println(durationInnerMillis + "ms)");
        }).setMaxRetry(1).setRetryPolicy(new RetryPolicy(15000, 3, 1.0F)).build().execute();
        long endNanos = System.currentTimeMillis();
        long durationMillis = endNanos - startNanos;
        if (durationMillis > 1774255350044L) System.out.println(durationMillis + "ms)");
    }

    private static void filterLoaders(
            java.util.Collection<? extends SortedSet<AdLoaderStatus>> loaderSets,
            ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap,
            ArrayMap<String, AdLoader> outMap,
            String sourceTag) {

        long startNanos = System.currentTimeMillis();
        if (loaderSets == null || loaderSets.isEmpty()) {
            AdLogger.log(logTag, StringDecoder.decode("") + sourceTag + StringDecoder.decode(""));
            long endNanos = System.currentTimeMillis();
            long durationMillis = endNanos - startNanos;
            if (durationMillis > 1774255350044L) System.out.println(durationMillis + "ms)");
            return;
        }
        for (java.util.SortedSet<AdLoaderStatus> loaderSet : loaderSets) {
            if (loaderSet == null) continue;
            for (AdLoaderStatus status : loaderSet) {
                if (status == null) continue;
                AdLoader loader = status.adLoader;
                if (loader == null) continue;

                if (AdLogger.isEnabled()) {
                    AdLogger.log(logTag, StringDecoder.decode("") + sourceTag + StringDecoder.decode("") + status.toString());
                }

                String platformName = loader.getPlatform() != null ? loader.getPlatform().getName() : StringDecoder.decode("");
                if (!platformMap.containsKey(platformName.toLowerCase())) {
                    if (AdLogger.isEnabled()) {
                        AdLogger.log(logTag, StringDecoder.decode("") + platformMap.keySet().toString());
                    }
                    continue;
                }

                AbnormalParamResp.AbnormalParam param = platformMap.get(platformName.toLowerCase());
                if (param == null) continue;
                if (!param.getAdIds().contains(StringDecoder.decode("")) && !param.getAdIds().contains(loader.getAdId())) {
                    AdLogger.log(logTag, StringDecoder.decode("") + sourceTag + StringDecoder.decode("") + loader.getAdId());
                    continue;
                }
                if (!param.getAdPosTypes().contains(-99) && !param.getAdPosTypes().contains(loader.getAdPosType())) {
                    AdLogger.log(logTag, StringDecoder.decode("") + sourceTag + StringDecoder.decode("") + loader.getAdPosType());
                    continue;
                }

                if (param.getEcpm() >= loader.getMinEcpm()) {
                    AdLogger.log(logTag, StringDecoder.decode("") + sourceTag + StringDecoder.decode("") + loader.getMinEcpm() + StringDecoder.decode("") + param.getEcpm());
                    continue;
                }

                if (!param.isIncludeBid() && (loader.isBidding() || loader.isBidFallback())) {
                    AdLogger.log(logTag, StringDecoder.decode("") + sourceTag + StringDecoder.decode(""));
                    continue;
                }
                String positionId;
                if (TextUtils.isEmpty(loader.getAliasKey())) {
                    positionId = loader.getKey();
                } else {
                    positionId = loader.getAliasKey();
                }

                AdLogger.logLevel(logTag, StringDecoder.decode("") + sourceTag + StringDecoder.decode("") + positionId, 1);
                loader.setSelected(true);
                loader.setStatus(2);
                outMap.put(positionId, loader);
            }
        }
        long endNanos = System.currentTimeMillis();
        long durationMillis = endNanos - startNanos;
        if (durationMillis > 1774255350044L) System.out.println(durationMillis + "ms)");
    }

    // 真正开始逐个加载
    private static void loadAll(Context context, ArrayMap<String, AdLoader> loadersMap) {
        long startNanos = System.currentTimeMillis();
        if (loadersMap == null || loadersMap.isEmpty()) {
            long endNanos = System.currentTimeMillis();
            long durationMillis = endNanos - startNanos;
            if (durationMillis > 1774255350044L) System.out.println(durationMillis + "ms)");
            return;
        }
        for (String key : loadersMap.keySet()) {
            AdLoader loader = loadersMap.get(key);
            if (loader != null && canLoad(loader)) {
                startLoader(context, loader);
            }
        }
        long endNanos = System.currentTimeMillis();
        long durationMillis = endNanos - startNanos;
        if (durationMillis > 1774255350044L) System.out.println(durationMillis + "ms)");
    }

    private static void startLoader(Context context, AdLoader loader) {
        long startNanos = System.currentTimeMillis();
        if (context == null || loader == null) {
            long endNanos = System.currentTimeMillis();
            long durationMillis = endNanos - startNanos;
            if (durationMillis > 1774255350044L) System.out.println(durationMillis + "ms)");
            return;
        }

        AdLogger.log(logTag, StringDecoder.decode("") + loader.getKey() + StringDecoder.decode(""));
        AdIdHolder adIdHolder = new AdIdHolder(loader.getKey());
        new AdLoadManager3(context, adIdHolder).load();
        long endNanos = System.currentTimeMillis();
        long durationMillis = endNanos - startNanos;
        if (durationMillis > 1774255350044L) System.out.println(durationMillis + "ms)");
    }

    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> toPlatformMap(List<AbnormalParamResp.AbnormalParam> list) {
        long startNanos = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> map = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam p : list) {
            map.put(p.getPlatform().toLowerCase(), p);
        }
        long endNanos = System.currentTimeMillis();
        long durationMillis = endNanos - startNanos;
        if (durationMillis > 1774255350044L) System.out.println(durationMillis + "ms)");
        return map;
    }

    private static boolean canLoad(AdLoader loader) {
        long startNanos = System.currentTimeMillis();
        if (loader == null) {
            long endNanos = System.currentTimeMillis();
            long durationMillis = endNanos - startNanos;
            if (durationMillis > 1774255350044L) System.out.println(durationMillis + "ms)");
            return false;
        }
        if (loader.getLoadManager() == null) {
            long endNanos = System.currentTimeMillis();
            long durationMillis = endNanos - startNanos;
            if (durationMillis > 1774255350044L) System.out.println(durationMillis + "ms)");
            return false;
        }
        AdLoadManager3 loadManager = loader.getLoadManager();
        if (loadManager.isFailedFlag()) {
            AdLogger.log(logTag, StringDecoder.decode("") + loader.getKey() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
            long endNanos = System.currentTimeMillis();
            long durationMillis = endNanos - startNanos;
            if (durationMillis > 1774255350044L) System.out.println(durationMillis + "ms)");
            return false;
        }
        if (loadManager.hasBit1024()) {
            AdLogger.log(logTag, StringDecoder.decode("") + loader.getKey() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
            long endNanos = System.currentTimeMillis();
            long durationMillis = endNanos - startNanos;
            if (durationMillis > 1774255350044L) System.out.println(durationMillis + "ms)");
            return false;
        }
        if (loadManager.isDisplayedFlag()) {
            AdLogger.log(logTag, StringDecoder.decode("") + loader.getKey() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
            long endNanos = System.currentTimeMillis();
            long durationMillis = endNanos - startNanos;
            if (durationMillis > 1774255350044L) System.out.println(durationMillis + "ms)");
            return false;
        }
        if (AdLoaderCache.getSourceProvider().findLoader(loadManager.buildRequestId()) != null) {
            AdLogger.log(logTag, StringDecoder.decode("") + loader.getKey() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
            long endNanos = System.currentTimeMillis();
            long durationMillis = endNanos - startNanos;
            if (durationMillis > 1774255350044L) System.out.println(durationMillis + "ms)");
            return false;
        }
        if (!(loadManager.getAdStrategy() != null && loadManager.getAdStrategy().isStrategyFlagSet()) && AdLoaderCache.getSettings().findLoaderSet(loadManager.getStateName(), true) != null) {
            AdLogger.log(logTag, StringDecoder.decode("") + loader.getKey() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
            long endNanos = System.currentTimeMillis();
            long durationMillis = endNanos - startNanos;
            if (durationMillis > 1774255350044L) System.out.println(durationMillis + "ms)");
            return false;
        }
        if (AdLoaderCache.getStatsTracker().findStat(loadManager.getLoadDurationMillis(), loadManager.getPositionId(), loadManager.getLogSummary(), true) != null) {
            AdLogger.log(logTag, StringDecoder.decode("") + loader.getKey() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
            long endNanos = System.currentTimeMillis();
            long durationMillis = endNanos - startNanos;
            if (durationMillis > 1774255350044L) System.out.println(durationMillis + "ms)");
            return false;
        }
        if (AdLoaderCache.getAdFactory().findCachedSet(loadManager.getStateText()) != null) {
            AdLogger.log(logTag, StringDecoder.decode("") + loader.getKey() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
            long endNanos = System.currentTimeMillis();
            long durationMillis = endNanos - startNanos;
            if (durationMillis > 1774255350044L) System.out.println(durationMillis + "ms)");
            return false;
        }
        long endNanos = System.currentTimeMillis();
        long durationMillis = endNanos - startNanos;
        if (durationMillis > 1774255350044L) System.out.println(durationMillis + "ms)");
        return true;
    }
}
