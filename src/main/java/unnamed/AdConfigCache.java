package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告配置缓存
 */
public class AdConfigCache {

    private static final String positionConfigStoreName = StringDecoder.decode("");

    private static final String adCacheStoreName = StringDecoder.decode("");
    private static final String adConfigKey = StringDecoder.decode("");
    private static final String configSaveTimeKey = StringDecoder.decode("");
    private static final String stringMapKey = StringDecoder.decode("");
    private static final String adSourceKey = StringDecoder.decode("");
    private static final String highEcpmKey = StringDecoder.decode("");
    private static final String positionShowCountKey = StringDecoder.decode("");
    private static final String typeShowCountKey = StringDecoder.decode("");
    private static final String sourceShowCountKey = StringDecoder.decode("");

    public static final String sharedStoreKey = StringDecoder.decode("");

    private static final Set<String> markedKeys = new HashSet<>();

    private static final Map<String, PositionConfigBean> positionConfigMap = new HashMap<>();

    private static volatile AdConfig adConfigCache = null;

    private static volatile HighEcpmPositionConfigBean highEcpmConfigCache = null;

    private static volatile LruCache<String, PositionConfigBean> positionConfigLruCache = new LruCache<>(20);

    private static String sessionId;

    /**
     * 保存章节数据
     *
     * @param chapter - 章节数据
     */
    public static void saveAdCounts(Volume.Chapter chapter) {
        long t = System.currentTimeMillis();
        AdVolumeStore.saveChapterData(chapter);
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * 异步保存广告位展示数
     *
     * @param adPositionShowCount - 广告位展示数
     */
    public static void savePositionShowCount(PositionShowCount adPositionShowCount) {
        long t = System.currentTimeMillis();
        TaskExecutor.execute(() -> {
            long t1 = System.currentTimeMillis();
            try {
                MmkvProvider.getMmkv(adCacheStoreName).encode(positionShowCountKey, JSON.toJSONString(adPositionShowCount));
            } catch (Exception ignore) {
            }
            long l1 = System.currentTimeMillis() - t1;
            if (l1 > 1774255350054L) {
                System.out.println(l1 + "ms)");
            }
        });
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * 加载广告位展示数
     *
     * @return - 广告位展示数
     */
    @NonNull
    public static PositionShowCount loadPositionShowCount() {
        long t = System.currentTimeMillis();
        PositionShowCount result = null;
        String jsonStr = null;
        try {
            jsonStr = MmkvProvider.getMmkv(adCacheStoreName).decodeString(positionShowCountKey);
            if (!TextUtils.isEmpty(jsonStr)) {
                result = JSON.parseObject(jsonStr, PositionShowCount.class);
            }
        } catch (Exception e) {
            ErrorReport errorReport = new ErrorReport();
            errorReport.content = jsonStr;
            errorReport.message = StringDecoder.decode("");
            DataReporter.reportJsonEvent(errorReport);
        }
        if (result == null) {
            result = new PositionShowCount();
            result.creationTime = System.currentTimeMillis();
            result.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        if (result.adPositionCurrentShowCountMap == null) {
            result.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
        return result;
    }

    /**
     * 保存StringMap
     *
     * @param map - StringMap
     */
    public static void saveStringMap(Map<String, String> map) {
        long t = System.currentTimeMillis();
        try {
            MmkvProvider.getMmkv(stringMapKey).encode(stringMapKey, JSON.toJSONString(map));
        } catch (Exception ignore) {
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * 加载StringMap
     *
     * @return - StringMap
     */
    public static Map<String, String> loadStringMap() {
        long t = System.currentTimeMillis();
        Map<String, String> result = null;
        String jsonStr = null;
        try {
            jsonStr = MmkvProvider.getMmkv(stringMapKey).decodeString(stringMapKey, null);
            result = JSON.parseObject(jsonStr, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            ErrorReport errorReport = new ErrorReport();
            errorReport.content = jsonStr;
            errorReport.message = StringDecoder.decode("");
            DataReporter.reportJsonEvent(errorReport);
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
        return result;
    }

    /**
     * 保存广告源展示数
     *
     * @param sourceShowCount - 广告源展示数
     */
    public static void saveSourceShowCount(SourceShowCount sourceShowCount) {
        long t = System.currentTimeMillis();
        TaskExecutor.execute(() -> {
            long t1 = System.currentTimeMillis();
            try {
                MmkvProvider.getMmkv(adCacheStoreName).encode(sourceShowCountKey, JSON.toJSONString(sourceShowCount));
            } catch (Exception ignore) {
            }
            long l1 = System.currentTimeMillis() - t1;
            if (l1 > 1774255350053L) {
                System.out.println(l1 + "ms)");
            }
        });
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * 加载广告源展示数
     *
     * @return - 广告源展示数
     */
    public static SourceShowCount loadSourceShowCount() {
        long t = System.currentTimeMillis();
        SourceShowCount result = null;
        String jsonStr = null;
        try {
            jsonStr = MmkvProvider.getMmkv(adCacheStoreName).decodeString(sourceShowCountKey);
            result = JSON.parseObject(jsonStr, SourceShowCount.class);
        } catch (Exception e) {
            ErrorReport errorReport = new ErrorReport();
            errorReport.content = jsonStr;
            errorReport.message = StringDecoder.decode("");
            DataReporter.reportJsonEvent(errorReport);
        }
        if (result == null) {
            result = new SourceShowCount();
            result.creationTime = System.currentTimeMillis();
            result.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        if (result.todaySourcesShowCountMap == null) {
            result.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
        return result;
    }

    /**
     * 保存广告类型展示数
     *
     * @param typeShowCount - 广告类型展示数
     */
    public static void saveTypeShowCount(TypeShowCount typeShowCount) {
        long t = System.currentTimeMillis();
        TaskExecutor.execute(() -> {
            long t1 = System.currentTimeMillis();
            try {
                MmkvProvider.getMmkv(adCacheStoreName).encode(typeShowCountKey, JSON.toJSONString(typeShowCount));
            } catch (Exception ignore) {
            }
            long l1 = System.currentTimeMillis() - t1;
            if (l1 > 1774255350053L) {
                System.out.println(l1 + "ms)");
            }
        });
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * 加载广告类型展示数
     *
     * @return - 广告类型展示数
     */
    public static TypeShowCount loadTypeShowCount() {
        long t = System.currentTimeMillis();
        TypeShowCount result = null;
        String jsonStr = null;
        try {
            jsonStr = MmkvProvider.getMmkv(adCacheStoreName).decodeString(typeShowCountKey);
            result = JSON.parseObject(jsonStr, TypeShowCount.class);
        } catch (Exception e) {
            ErrorReport errorReport = new ErrorReport();
            errorReport.content = jsonStr;
            errorReport.message = StringDecoder.decode("");
            DataReporter.reportJsonEvent(errorReport);
        }
        if (result == null) {
            result = new TypeShowCount();
            result.creationTime = System.currentTimeMillis();
            result.todayTypeShowCountMap = new ConcurrentHashMap<>();
            result.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            result.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (result.todayTypeShowCountMap == null) {
            result.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (result.totalTypeShowCountMap == null) {
            result.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (result.todayTypeShowCountMapExcludeBingomobi == null) {
            result.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
        return result;
    }

    /**
     * 编码后保存广告源配置
     *
     * @param jsonStr - 广告源配置
     */
    public static void saveEncodedString(String jsonStr) {
        long t = System.currentTimeMillis();
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                MMKV mmkv = MmkvProvider.getMmkv(adCacheStoreName);
                String encodeJsonString = StringEncoder.encode(jsonStr);
                mmkv.encode(adSourceKey, encodeJsonString);
            } catch (Exception ignore) {
            }
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * 加载广告源配置，以大写的平台名为键
     *
     * @return - 广告源配置
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceIdMap() {
        long t = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> result = new HashMap<>();
        try {
            String jsonStr = MmkvProvider.getMmkv(adCacheStoreName).decodeString(adSourceKey);
            List<AdSourceIDConfig> configList = JSON.parseArray(jsonStr, AdSourceIDConfig.class);
            if (configList != null) {
                for (AdSourceIDConfig sourceIDConfig : configList) {
                    if (sourceIDConfig.platform != null) {
                        result.put(sourceIDConfig.platform.toUpperCase(), sourceIDConfig);
                    }
                }
            }
        } catch (Exception ignore) {
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
        return result;
    }

    /**
     * 保存高eCPM广告配置
     *
     * @param config - 高eCPM广告配置
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long t = System.currentTimeMillis();
        try {
            TaskExecutor.execute(() -> {
                long t1 = System.currentTimeMillis();
                String jsonStr = JSON.toJSONString(config);
                TaskExecutor3.post(() -> {
                    long t2 = System.currentTimeMillis();
                    MmkvProvider.getMmkv(adCacheStoreName).encode(highEcpmKey, jsonStr);
                    long l2 = System.currentTimeMillis() - t2;
                    if (l2 > 1774255350054L) {
                        System.out.println(l2 + "ms)");
                    }
                });
                long l1 = System.currentTimeMillis() - t1;
                if (l1 > 1774255350054L) {
                    System.out.println(l1 + "ms)");
                }
            });
            highEcpmConfigCache = config;
        } catch (Exception ignore) {
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * 获取高eCPM广告配置
     *
     * @return - 高eCPM广告配置
     */
    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        long t = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = null;
        if (highEcpmConfigCache != null) {
            config = highEcpmConfigCache;
        } else {
            String jsonStr = null;
            try {
                jsonStr = MmkvProvider.getMmkv(adCacheStoreName).decodeString(highEcpmKey, null);
                config = JSON.parseObject(jsonStr, HighEcpmPositionConfigBean.class);
                highEcpmConfigCache = config;
            } catch (Exception e) {
                ErrorReport errorReport = new ErrorReport();
                errorReport.content = jsonStr;
                errorReport.message = StringDecoder.decode("");
                DataReporter.reportJsonEvent(errorReport);
            }
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
        return config;
    }

    /**
     * 广告位展示数，用于保存的对象
     */
    public static class PositionShowCount {

        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
    }

    /**
     * 广告类型展示数，用于保存的对象
     */
    public static class TypeShowCount {

        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;

        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;

        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;
    }

    /**
     * 广告源展示数，用于保存的对象
     */
    public static class SourceShowCount {

        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;
    }

    /**
     * 缓存并异步保存单个广告位配置
     *
     * @param adPositionId - 广告位ID
     * @param config       - 广告位配置
     */
    public static void savePositionConfig(String adPositionId, PositionConfigBean config) {
        long t = System.currentTimeMillis();
        positionConfigLruCache.put(adPositionId, config);
        TaskExecutor.execute(() -> {
            long t1 = System.currentTimeMillis();
            try {
                MMKV mmkv = MmkvProvider.getMmkv(positionConfigStoreName);

                String configString = JSON.toJSONString(config);
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + configString, 2);
                mmkv.encode(adPositionId, configString);
            } catch (Exception ignore) {
            }
            long l1 = System.currentTimeMillis() - t1;
            if (l1 > 1774255350054L) {
                System.out.println(l1 + "ms)");
            }
        });
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * 异步保存单个广告位配置，完成后投递回调
     *
     * @param adPositionId - 广告位ID
     * @param config       - 广告位配置
     * @param runnable     - 保存完成后的回调
     */
    public static void savePositionConfigAsync(String adPositionId, PositionConfigBean config, Runnable runnable) {
        long t = System.currentTimeMillis();
        TaskExecutor3.execute(() -> {
            long t1 = System.currentTimeMillis();
            try {
                MmkvProvider.getMmkv(positionConfigStoreName).encode(adPositionId, JSON.toJSONString(config));
            } catch (Exception ignore) {
            } finally {
                TaskExecutor3.post(runnable);
                long l1 = System.currentTimeMillis() - t1;
                if (l1 > 1774255350054L) {
                    System.out.println(l1 + "ms)");
                }
            }
        });
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * 加载单个广告位配置
     *
     * @param adPositionId - 广告位ID
     * @return - 单个广告位配置
     */
    public static PositionConfigBean loadPositionConfig(String adPositionId) {
        long t = System.currentTimeMillis();
        PositionConfigBean config = positionConfigLruCache.get(adPositionId);
        if (config == null) {
            String jsonStr = null;
            try {
                jsonStr = MmkvProvider.getMmkv(positionConfigStoreName).decodeString(adPositionId, null);
                if (jsonStr != null) {
                    config = JSON.parseObject(jsonStr, PositionConfigBean.class);
                } else {
                    long l = System.currentTimeMillis() - t;
                    if (l > 1774255350053L) {
                        System.out.println(l + "ms)");
                    }
                    return null;
                }
            } catch (Exception e) {
                ErrorReport errorReport = new ErrorReport();
                errorReport.key = adPositionId;
                errorReport.content = jsonStr;
                errorReport.message = StringDecoder.decode("");
                DataReporter.reportJsonEvent(errorReport);
            }
        }
        if (config != null) {
            config.setConfigFromCache(true);
            config.setAdPosId(adPositionId);
            positionConfigLruCache.put(adPositionId, config);
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
        return config;
    }

    /**
     * 添加进字符串集合
     *
     * @param keyStr - 键
     */
    public static void addToStringSet(String keyStr) {
        long t = System.currentTimeMillis();
        markedKeys.add(keyStr);
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * 判定是否在字符串集合内
     *
     * @param keyStr - 键
     * @return - 是否在字符串集合内
     */
    public static boolean isInStringSet(String keyStr) {
        long t = System.currentTimeMillis();
        boolean result = markedKeys.contains(keyStr);
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
        return result;
    }

    /**
     * 从缓存获取广告位配置
     *
     * @param adPositionId - 广告位ID
     * @return - 广告位配置
     */
    public static PositionConfigBean getPositionConfig(String adPositionId) {
        long t = System.currentTimeMillis();
        PositionConfigBean config = loadPositionConfig(adPositionId);
        if (config != null) {
            long l = System.currentTimeMillis() - t;
            if (l > 1774255350053L) {
                System.out.println(l + "ms)");
            }
            return config;
        }
        PositionConfigBean result = positionConfigMap.get(adPositionId);
        if (result != null) {
            long l = System.currentTimeMillis() - t;
            if (l > 1774255350053L) {
                System.out.println(l + "ms)");
            }
            return result;
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
        return result;
    }

    /**
     * 从缓存获取广告位配置并返回广告位配置的stgId属性
     *
     * @param adPositionId - 广告位ID
     * @return - 广告位配置的stgId属性
     */
    public static String getStgIdIfNoLimit(String adPositionId) {
        long t = System.currentTimeMillis();
        PositionConfigBean config = loadPositionConfig(adPositionId);
        if (config == null || !TextUtils.isEmpty(config.getLimitStg())) {
            long l = System.currentTimeMillis() - t;
            if (l > 1774255350053L) {
                System.out.println(l + "ms)");
            }
            return null;
        }
        String stgId = config.getStgId();
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
        return stgId;
    }

    /**
     * 在内存中缓存单个广告位配置
     *
     * @param adPositionId - 广告位ID
     * @param config       - 广告位配置
     */
    public static void cachePositionConfig(String adPositionId, PositionConfigBean config) {
        long t = System.currentTimeMillis();
        positionConfigMap.put(adPositionId, config);
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * 保存广告配置
     *
     * @param config - 广告配置
     */
    public static void saveAdConfig(AdConfig config) {
        long t = System.currentTimeMillis();
        if (config == null || config.configItems == null || config.configItems.isEmpty()) {
            long l = System.currentTimeMillis() - t;
            if (l > 1774255350053L) {
                System.out.println(l + "ms)");
            }
            return;
        }
        try {
            MMKV mmkv = MmkvProvider.getMmkv(adCacheStoreName);
            String configString = JSON.toJSONString(config);
            adConfigCache = config;
            mmkv.encode(adConfigKey, configString);
            mmkv.encode(configSaveTimeKey, System.currentTimeMillis());
        } catch (Exception ignore) {
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * 加载广告配置
     *
     * @return - 广告配置
     */
    public static AdConfig loadAdConfig() {
        long t = System.currentTimeMillis();
        AdConfig config = null;
        if (adConfigCache != null) {
            config = adConfigCache;
        } else {
            String jsonStr = null;
            try {
                jsonStr = MmkvProvider.getMmkv(adCacheStoreName).decodeString(adConfigKey, null);
                config = JSON.parseObject(jsonStr, AdConfig.class);
                adConfigCache = config;
            } catch (Exception e) {
                ErrorReport errorReport = new ErrorReport();
                errorReport.content = jsonStr;
                errorReport.message = StringDecoder.decode("");
                DataReporter.reportJsonEvent(errorReport);
            }
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
        return config;
    }

    /**
     * 获取保存配置的时间
     *
     * @return - 保存配置的时间
     */
    public static long getConfigSaveTime() {
        long t = System.currentTimeMillis();
        long result = MmkvProvider.getMmkv(adCacheStoreName).decodeLong(configSaveTimeKey);
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
        return result;
    }

    /**
     * 获取广告配置，不写入内存缓存
     *
     * @return - 广告配置
     */
    public static AdConfig getAdConfig() {
        long t = System.currentTimeMillis();
        AdConfig config = null;
        if (adConfigCache != null) {
            config = adConfigCache;
        } else {
            try {
                String jsonStr = MmkvProvider.getMmkv(adCacheStoreName).decodeString(adConfigKey, null);
                config = JSON.parseObject(jsonStr, AdConfig.class);
            } catch (Exception e) {
                if (AdLogger.isDebug()) {
                    e.printStackTrace();
                    AdLogger.logError(StringDecoder.decode(""),
                            StringDecoder.decode("") + e.getMessage());
                }
            }
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
        return config;
    }

    /**
     * 初始化会话
     */
    public static void initSession() {
        long t = System.currentTimeMillis();
        ensureSessionId();
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * 确保会话ID不为空，为空时从上报模块获取
     */
    private static void ensureSessionId() {
        long t = System.currentTimeMillis();
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = DataReporter.getSessionId();
            AdLogger.logInfo(StringDecoder.decode(""),
                    StringDecoder.decode("") + sessionId, 2);
        } else {
            AdLogger.logInfo(StringDecoder.decode(""),
                    StringDecoder.decode(""), 2);
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * 获取当前会话ID
     */
    public static String getSessionId() {
        long t = System.currentTimeMillis();
        String result = sessionId;
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
        return result;
    }

    /**
     * 保存广告数据
     *
     * @param adData - 广告数据
     */
    public static void saveAdConfigData(Volume adData) {
        long t = System.currentTimeMillis();
        AdVolumeStore.saveVolume(adData);
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * 获取当前广告数据
     *
     * @return - 广告数据
     */
    public static Volume getCurrentAdData() {
        long t = System.currentTimeMillis();
        Volume result = AdVolumeStore.getVolume();
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
        return result;
    }

    /**
     * 判定本地缓存是否已准备好
     *
     * @return - 本地缓存是否已准备好
     */
    public static boolean isLocalCacheReady() {
        long t = System.currentTimeMillis();
        boolean result = AdVolumeStore.isReady();
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
        return result;
    }

    public static void saveShowCountsData(Volume.Chapter counts) {
        long t = System.currentTimeMillis();
        AdVolumeStore.saveChapter(counts);
        long l = System.currentTimeMillis() - t;
        if (l > 1774255350053L) {
            System.out.println(l + "ms)");
        }
    }
}
