package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedSet;

import org.json.JSONObject;

/**
 * 广告加载阶段追踪与上报工具类。
 */
public class AdLoadTracker {

    // ==================== 回调 ====================

    public interface LoadCallback {

        /**
         * 广告加载结果回调。内部成功阶段上报时两个参数均为 null。
         */
        void onResult(AdLoader ad, AdLoader error);

        /**
         * 加载阶段回调。{@code stage} 为阶段编码，{@code text} 为阶段说明。
         */
        default void onStage(int stage, String text) {
            // 默认不处理阶段事件
            long start = System.currentTimeMillis();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1774255349971L) {
                System.out.println(duration + "ms)");
            }
        }
    }

    // ==================== 阶段编码 ====================

    public static final int STAGE_DONE_ONE = 1;
    public static final int STAGE_FOUND_ALT = 2;
    public static final int STAGE_ALREADY_LOADED = 3;
    public static final int STAGE_FALLBACK = 4;
    public static final int STAGE_DISPATCHED = 29;

    // ==================== 状态 ====================

    // 调试模式下非空时写入广告配置
    public static String pendingPosition = null;

    public static final int STAGE_SUCCESS = 1;
    public static final int STAGE_MATCHED = 2;
    public static final int STAGE_ACCEPTED = 3;
    public static final int STAGE_ERROR = 4;
    public static final int STAGE_LOADED = 5;
    public static final int STAGE_LOAD_FAILED = 6;
    public static final int STAGE_NULL_RESPONSE = 7;
    public static final int STAGE_CANCELLED = 8;
    public static final int STAGE_LOADER_NULL = 9;
    public static final int STAGE_NO_AD_INSTANCE = 24;
    public static final int STAGE_NOT_LOADABLE = 23;
    public static final int STAGE_UNKNOWN_TYPE = 28;
    public static final int STAGE_NO_CONFIG = 27;
    public static final int STAGE_EMPTY_RESPONSE = 25;
    public static final int STAGE_START = 21;
    public static final int STAGE_POSITION_CHECKED = 22;

    // ==================== 主要方法 ====================

    /**
     * 调用 {@link #logTiming(String)} 并计时。
     */
    public static void traceTiming(String context) {
        long start = System.currentTimeMillis();
        logTiming(context);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1774255349972L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * 空实现，仅计时。
     */
    public static void prepareAdLoad(Context context, String position, AdLoader currentLoader, PositionConfigBean.PositionConfigItem configItem) {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1774255349972L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * {@link #processLoaderList} 的公开入口。
     */
    public static boolean processLoaders(List candidates, AdLoader currentLoader, boolean isSecondaryStage, String position) {
        long start = System.currentTimeMillis();
        boolean result = processLoaderList(candidates, currentLoader, isSecondaryStage, position);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1774255349972L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * 处理候选报价：标记预加载，并把当前 loader 放入对应缓存或候选集合，
     * 返回是否处理过至少一个候选；处理后清空队列。
     */
    private static boolean processLoaderList(List<LoadCandidate> loaders, AdLoader currentLoader, boolean skipSecondary, String position) {
        long start = System.currentTimeMillis();
        boolean processed = false;
        // 如果报价队列为空，则直接返回
        if (loaders == null || loaders.isEmpty()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1774255349972L) {
                System.out.println(duration + "ms)");
            }
            return false;
        }
        // 遍历每个报价
        for (LoadCandidate bid : loaders) {
            // 获取报价
            if (bid == null || LoadCandidate.getCandidates(bid) == null) {
                continue;
            }
            // 获取报价所在源
            AdLoaderStatus candidate = LoadCandidate.getCandidateOf(bid);
            if (candidate != null) {
                // 标记为已预加载
                LoadCandidate.getCandidateOf(bid).loader.setPreloaded(true);
                LoadCandidate.getCandidateOf(bid).loader.addFlag(16);
                if (AppCore.isDebugBuild()) {
                    AdLogger.log(StringDecoder.decode(""), position + StringDecoder.decode("")
                            + LoadCandidate.getCandidateOf(bid).toString());
                }
            }
            // 如果报价未标记为已添加或者已经处理过，则直接跳过
            if (skipSecondary || !LoadCandidate.wasAddedOf(bid)) {
                continue;
            }
            // 获取报价是否为主报价
            boolean needRelease = !LoadCandidate.isInitialOf(bid);
            // 获取管理器
            AdLoadManager3 loaderManager = currentLoader.getManager();
            if (loaderManager != null) {
                if (needRelease) {
                    if (loaderManager.isFailedFlag()) {
                        AdLoaderCache.getSourceProvider().putLoader(loaderManager.getStateName(), currentLoader);
                        if (AppCore.isDebugBuild()) {
                            AdLogger.log(StringDecoder.decode(""), position + StringDecoder.decode("") + describeLoader(currentLoader));
                        }
                    } else if (loaderManager.hasBit1024()) {
                        AdLoaderCache.getSettings().putLoader(loaderManager.getStateText(), currentLoader);
                        if (AppCore.isDebugBuild()) {
                            AdLogger.log(StringDecoder.decode(""), position + StringDecoder.decode("") + describeLoader(currentLoader));
                        }
                    } else if (LoadCandidate.isSecondaryOf(bid)) {
                        AdLoaderCache.getStatsTracker().putLoader(loaderManager.getStateLabel(), currentLoader);
                        if (AppCore.isDebugBuild()) {
                            AdLogger.log(StringDecoder.decode(""), position + StringDecoder.decode("") + describeLoader(currentLoader));
                        }
                    } else {
                        AdLoaderCache.getAdFactory().putLoader(loaderManager.buildRequestId(), currentLoader);
                        if (AppCore.isDebugBuild()) {
                            AdLogger.log(StringDecoder.decode(""), position + StringDecoder.decode("") + describeLoader(currentLoader));
                        }
                    }
                } else {
                    loaderManager.loadWithLoader(loaderManager.getPositionKey(), currentLoader);
                    if (AppCore.isDebugBuild()) {
                        AdLogger.log(StringDecoder.decode(""), position + StringDecoder.decode("") + describeLoader(currentLoader));
                    }
                }
            } else {
                if (needRelease) {
                    currentLoader.release();
                }
                LoadCandidate.getCandidates(bid).add(AdLoaderStatus.create(currentLoader));
                if (AppCore.isDebugBuild()) {
                    AdLogger.log(StringDecoder.decode(""), position + StringDecoder.decode("") + describeLoader(currentLoader));
                }
            }
            processed = true;
        }
        // 清空队列
        loaders.clear();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1774255349972L) {
            System.out.println(duration + "ms)");
        }
        return processed;
    }

    /**
     * 构建广告请求上报数据。
     */
    private static JSONObject buildAdReport(AdPositionConfig adConfig) {
        long startTime = System.currentTimeMillis();
        JSONObject uploadData = new JSONObject();
        if (adConfig != null) {
            try {
                uploadData.put(StringDecoder.decode(""), adConfig.getPlatformId());
                uploadData.put(StringDecoder.decode(""), adConfig.getSlotId());
                MethodRef source = AdSourceManager.getConfig(StringDecoder.decode(""));
                if (source != null) {
                    uploadData.put(StringDecoder.decode(""), source.modifiers);
                }
                uploadData.put(StringDecoder.decode(""), DataReporter.getSessionId());
                uploadData.put(StringDecoder.decode(""), adConfig.getPlatform());
                uploadData.put(StringDecoder.decode(""), adConfig.getAdPosition());
                uploadData.put(StringDecoder.decode(""), adConfig.getSourceId());
                uploadData.put(StringDecoder.decode(""), adConfig.getRatio2());
                uploadData.put(StringDecoder.decode(""), adConfig.getSubject());
                uploadData.put(StringDecoder.decode(""), adConfig.getDescription2());
                uploadData.put(StringDecoder.decode(""), adConfig.getHint());
                uploadData.put(StringDecoder.decode(""), adConfig.getShortName());
                uploadData.put(StringDecoder.decode(""), adConfig.getRole());
                uploadData.put(StringDecoder.decode(""), adConfig.getContent());
                uploadData.put(StringDecoder.decode(""), adConfig.getTitle());
                uploadData.put(StringDecoder.decode(""), adConfig.getDisplayName());
                uploadData.put(StringDecoder.decode(""), NetworkUtil.getNetworkType(AppCore.getApplication()));
                uploadData.put(StringDecoder.decode(""), AlgManager.getInstance().getVersion());
                uploadData.put(StringDecoder.decode(""), getTotalMemory());
            } catch (Exception e) {
                // ignore
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1774255349972L) {
            System.out.println(duration + "ms)");
        }
        return uploadData;
    }

    /**
     * 检查广告报价队列
     */
    private static int gatherCandidates(Collection<? extends SortedSet<AdLoaderStatus>> loaderSets, String platformName, String positionType, List<LoadCandidate> bidsToProcess, String cacheType, String position) {
        long start = System.currentTimeMillis();
        // 如果报价队列为空，则直接返回
        if (loaderSets == null || loaderSets.isEmpty()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1774255349972L) {
                System.out.println(duration + "ms)");
            }
            return STAGE_DONE_ONE;
        }
        int processState = STAGE_DONE_ONE;
        // 遍历所有报价集合
        for (SortedSet<AdLoaderStatus> bids : loaderSets) {
            // 遍历当前报价集合
            if (bids == null) {
                continue;
            }
            for (AdLoaderStatus candidate : bids) {
                // 检查报价
                if (candidate == null) {
                    continue;
                }
                // 获取报价
                AdLoader loader = candidate.loader;
                if (loader == null) {
                    continue;
                }
                // 优先处理同平台的报价
                if (positionType.equals(loader.getPlatformName())) {
                    if (loader.isLoaded()) {
                        if (AppCore.isDebugBuild()) {
                            AdLogger.log(StringDecoder.decode(""), position + StringDecoder.decode("") + cacheType + StringDecoder.decode("") + candidate.toString());
                        }
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1774255349972L) {
                            System.out.println(duration + "ms)");
                        }
                        return STAGE_ALREADY_LOADED;
                    }
                    if (AppCore.isDebugBuild()) {
                        AdLogger.log(StringDecoder.decode(""), position + StringDecoder.decode("") + cacheType + StringDecoder.decode("") + candidate.toString());
                    }
                    processState = STAGE_FOUND_ALT;
                    bidsToProcess.add(new LoadCandidate(bids, candidate, true, cacheType.contains(StringDecoder.decode("")), cacheType.contains(StringDecoder.decode(""))));
                }
                // 然后处理次级广告报价
                String adPosType = loader.getConfigInfo() != null
                        ? loader.getConfigInfo().getAdPositionType() : null;
                if (StringDecoder.decode("").equals(adPosType) && platformName.equals(loader.getSourceKey()) && !loader.isCancelled()) {
                    if (AppCore.isDebugBuild()) {
                        AdLogger.log(StringDecoder.decode(""), position + StringDecoder.decode("") + cacheType + StringDecoder.decode("") + candidate.toString());
                    }
                    if (processState == STAGE_DONE_ONE) {
                        processState = STAGE_FALLBACK;
                    }
                    bidsToProcess.add(new LoadCandidate(bids, candidate, false, cacheType.contains(StringDecoder.decode("")), cacheType.contains(StringDecoder.decode(""))));
                }
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1774255349972L) {
            System.out.println(duration + "ms)");
        }
        return processState;
    }

    /**
     * 拼接广告加载实例的各项信息，用于日志输出。
     */
    private static String describeLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1774255349972L) {
                System.out.println(duration + "ms)");
            }
            return "";
        }
        String result = StringDecoder.decode("") + loader.getAdType() + StringDecoder.decode("") + loader.getAdId()
                + StringDecoder.decode("") + loader.getAdName() + StringDecoder.decode("") + loader.getAdSourceName()
                + StringDecoder.decode("") + loader.getConfigInfo().getAdPositionType() + StringDecoder.decode("")
                + loader.getLoadStatus() + StringDecoder.decode("");
        long duration = System.currentTimeMillis() - start;
        if (duration > 1774255349972L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * {@link #gatherCandidates} 的公开入口。
     */
    public static int gatherLoaders(Collection bids, String platformName, String cacheType, List bidsToProcess, String traceLabel, String position) {
        long start = System.currentTimeMillis();
        int result = gatherCandidates(bids, platformName, cacheType, bidsToProcess, traceLabel, position);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1774255349972L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * 打印日志；开启统计时追加本阶段耗时并上报；最后回调 callback。
     */
    private static void reportStep(int stage, String errMsg, String position, LoadCallback callback, boolean isCacheOnly, JSONObject baseData, JSONObject responseData, long startTime, long beforeThisStepTime, long afterHandleRequestTime, long afterReportTime, StringBuilder stepTime) {
        long start = System.currentTimeMillis();
        if (AppCore.isDebugBuild()) {
            AdLogger.log(StringDecoder.decode(""), position + errMsg);
        }
        if (isCacheOnly) {
            long createTime = Math.max(SystemClock.uptimeMillis() - startTime, 0);
            stepTime.append(stage).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - beforeThisStepTime).append(StringDecoder.decode(""));
            AdStatsReporter.report(baseData, responseData, stage, errMsg, afterHandleRequestTime, afterReportTime, createTime, stepTime.toString());
        }
        if (callback != null) {
            if (stage == STAGE_SUCCESS) {
                // 成功阶段上报，传递 null 表示占位
                callback.onResult(null, null);
            } else {
                callback.onStage(stage, errMsg);
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1774255349972L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * 逐阶段校验加载条件并请求广告，按响应创建新的广告加载实例，
     * 再与各缓存中的报价比对；每个阶段记录耗时并上报。
     */
    private static void claimLoaderStage(Context context, String position, AdLoader currentLoader, PositionConfigBean.PositionConfigItem configItem, LoadCallback callback) {
        long start = System.currentTimeMillis();
        // 阶段开始
        final long startTime = SystemClock.uptimeMillis();
        final StringBuilder stepTime = new StringBuilder();
        final String errMsg = StringDecoder.decode("");
        if (AppCore.isDebugBuild()) {
            AdLogger.log(StringDecoder.decode(""), errMsg + StringDecoder.decode(""));
        }
        // 基础数据
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), position);
        } catch (Exception ignored) {

        }
        // 仅 cacheOnly 开启时继续加载流程
        long beforeThisStepTime = SystemClock.uptimeMillis();
        if (!ConfigLoader.getInstance().isCacheOnly()) {
            reportStep(STAGE_START, StringDecoder.decode(""), errMsg, callback, true, jsonObject, null, startTime, beforeThisStepTime, SystemClock.uptimeMillis() - startTime, 0L, stepTime);
        } else {
            // 阶段结束
            stepTime.append(STAGE_START).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - beforeThisStepTime).append(StringDecoder.decode(""));
            // 阶段开始
            beforeThisStepTime = SystemClock.uptimeMillis();
            if (currentLoader == null || configItem == null) {
                reportStep(STAGE_POSITION_CHECKED, StringDecoder.decode(""), errMsg, callback, true, jsonObject, null, startTime, beforeThisStepTime, SystemClock.uptimeMillis() - startTime, 0L, stepTime);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1774255349972L) {
                    System.out.println(duration + "ms)");
                }
                return;
            }
            // 阶段结束
            stepTime.append(STAGE_POSITION_CHECKED).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - beforeThisStepTime).append(StringDecoder.decode(""));
            // 阶段开始
            beforeThisStepTime = SystemClock.uptimeMillis();
            if (!currentLoader.isLoaded() && !currentLoader.hasFlag(2) && !currentLoader.hasFlag(4) && !currentLoader.hasFlag(8) && !currentLoader.hasFlag(16)) {
                // 阶段结束
                stepTime.append(STAGE_NOT_LOADABLE).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - beforeThisStepTime).append(StringDecoder.decode(""));
                // 阶段开始
                beforeThisStepTime = SystemClock.uptimeMillis();
            } else {
                reportStep(STAGE_NOT_LOADABLE, StringDecoder.decode(""), errMsg, callback, true, jsonObject, null, startTime, beforeThisStepTime, SystemClock.uptimeMillis() - startTime, 0L, stepTime);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1774255349972L) {
                    System.out.println(duration + "ms)");
                }
                return;
            }
            final String positionDesc = errMsg + StringDecoder.decode("") + configItem.getAdPlatform() + StringDecoder.decode("") + configItem.getAdId() + StringDecoder.decode("");
            // 获取广告配置
            AdPositionConfig adConfig = currentLoader.getAdConfig();
            if (adConfig == null) {
                reportStep(STAGE_NO_AD_INSTANCE, StringDecoder.decode(""), positionDesc, callback, true, jsonObject, null, startTime, beforeThisStepTime, SystemClock.uptimeMillis() - startTime, 0L, stepTime);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1774255349972L) {
                    System.out.println(duration + "ms)");
                }
                return;
            }
            stepTime.append(STAGE_NO_AD_INSTANCE).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - beforeThisStepTime).append(StringDecoder.decode(""));
            beforeThisStepTime = SystemClock.uptimeMillis();
            // 调试模式下，若设置了 pendingPosition 则写入广告配置
            if (AppCore.isDebugBuild()) {
                if (!TextUtils.isEmpty(pendingPosition)) {
                    adConfig.setHost(pendingPosition);
                }
            }
            String posType = adConfig.getDisplayName();
            if (TextUtils.isEmpty(posType)) {
                reportStep(STAGE_EMPTY_RESPONSE, StringDecoder.decode(""), positionDesc, callback, true, jsonObject, null, startTime, beforeThisStepTime, SystemClock.uptimeMillis() - startTime, 0L, stepTime);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1774255349972L) {
                    System.out.println(duration + "ms)");
                }
                return;
            }
            try {
                jsonObject.put(StringDecoder.decode(""), posType);
            } catch (Exception ignored) {

            }
            // 阶段结束
            stepTime.append(STAGE_EMPTY_RESPONSE).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - beforeThisStepTime).append(StringDecoder.decode(""));
            // 阶段开始
            beforeThisStepTime = SystemClock.uptimeMillis();
            // 获取广告请求配置
            AdRequestConfig source = AdSourceManager.getInstance().getSource(StringDecoder.decode(""));
            if (source == null || source instanceof PlaceholderSource) {
                reportStep(STAGE_NO_CONFIG, StringDecoder.decode(""), positionDesc, callback, true, jsonObject, null, startTime, beforeThisStepTime, SystemClock.uptimeMillis() - startTime, 0L, stepTime);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1774255349972L) {
                    System.out.println(duration + "ms)");
                }
                return;
            }
            // 阶段结束
            stepTime.append(STAGE_NO_CONFIG).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - beforeThisStepTime).append(StringDecoder.decode(""));
            beforeThisStepTime = SystemClock.uptimeMillis();
            // 获取广告类型
            final int adType = currentLoader.getAdType();
            if (adType != 6 && adType != 5 && adType != 4 && adType != 3 && adType != 1 && adType != 8) {
                reportStep(STAGE_UNKNOWN_TYPE, StringDecoder.decode("") + adType, positionDesc, callback, true, jsonObject, null, startTime, beforeThisStepTime, 0, 0, stepTime);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1774255349972L) {
                    System.out.println(duration + "ms)");
                }
                return;
            }
            // 阶段结束
            stepTime.append(STAGE_UNKNOWN_TYPE).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - beforeThisStepTime).append(StringDecoder.decode(""));
            // 阶段开始
            final long beforeDispatchTime = SystemClock.uptimeMillis();
            final String posType1 = adConfig.getSubject();
            // 命中该类型时交由后台任务在缓存中查找同源报价
            if (StringDecoder.decode("").equalsIgnoreCase(posType1)) {
                TaskExecutor3.execute(() -> {
                    long startTask = System.currentTimeMillis();
                    boolean present = claimLoader(currentLoader, positionDesc);
                    String stageMsg = StringDecoder.decode("") + StringDecoder.decode(present ? "" : "");
                    reportStep(STAGE_DISPATCHED, stageMsg, positionDesc, callback, true, jsonObject, null, startTime, beforeDispatchTime, 0, 0, stepTime);
                    long duration = System.currentTimeMillis() - startTask;
                    if (duration > 1774255349972L) {
                        System.out.println(duration + "ms)");
                    }
                });
                long duration = System.currentTimeMillis() - start;
                if (duration > 1774255349972L) {
                    System.out.println(duration + "ms)");
                }
                return;
            }
            // 阶段结束
            stepTime.append(STAGE_DISPATCHED).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - beforeDispatchTime).append(StringDecoder.decode(""));
            // 上报数据
            final JSONObject uploadData = buildAdReport(adConfig);
            long afterHandleRequestTime = SystemClock.uptimeMillis() - startTime;
            // 发送请求
            if (AppCore.isDebugBuild()) {
                AdLogger.log(StringDecoder.decode(""), positionDesc + StringDecoder.decode(""));
            }
            AdReportSender.send(AppCore.getApplication(), uploadData, new ApiCallbacks.ResponseListener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    long startHandle = System.currentTimeMillis();
                    if (AppCore.isDebugBuild()) {
                        AdLogger.log(StringDecoder.decode(""), positionDesc + StringDecoder.decode(""));
                    }
                    long responseStartTime = SystemClock.uptimeMillis();
                    long beforeThisStepTime = SystemClock.uptimeMillis();
                    // 如果返回空，则直接返回
                    if (response == null) {
                        traceTiming(posType);
                        reportStage(STAGE_NULL_RESPONSE, StringDecoder.decode(""), positionDesc, callback, true, uploadData, null, startTime, beforeThisStepTime, afterHandleRequestTime, SystemClock.uptimeMillis() - responseStartTime, stepTime);
                        long duration = System.currentTimeMillis() - startHandle;
                        if (duration > 1774255349970L) {
                            System.out.println(duration + "ms)");
                        }
                        return;
                    }
                    stepTime.append(STAGE_NULL_RESPONSE).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - beforeThisStepTime).append(StringDecoder.decode(""));
                    beforeThisStepTime = SystemClock.uptimeMillis();
                    String adIdentifier = response.optString(StringDecoder.decode(""), "");
                    double thirdPartyEcpm = response.optDouble(StringDecoder.decode(""), -1.0);
                    int pageIndex = response.optInt(StringDecoder.decode(""), -1);
                    String titleContent = response.optString(StringDecoder.decode(""), "");
                    String descriptionContent = response.optString(StringDecoder.decode(""), "");
                    String platformName = positionDesc + StringDecoder.decode("") + adIdentifier + StringDecoder.decode("");
                    // 响应字段不完整时上报并返回
                    if (TextUtils.isEmpty(adIdentifier) || thirdPartyEcpm < 0 || TextUtils.isEmpty(titleContent) || TextUtils.isEmpty(descriptionContent)) {
                        traceTiming(posType);
                        reportStage(STAGE_ACCEPTED, StringDecoder.decode(""), platformName, callback, true, uploadData, response, startTime, beforeThisStepTime, afterHandleRequestTime, SystemClock.uptimeMillis() - responseStartTime, stepTime);
                        long duration = System.currentTimeMillis() - startHandle;
                        if (duration > 1774255349970L) {
                            System.out.println(duration + "ms)");
                        }
                        return;
                    }
                    // 阶段结束
                    stepTime.append(STAGE_ACCEPTED).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - beforeThisStepTime).append(StringDecoder.decode(""));
                    beforeThisStepTime = SystemClock.uptimeMillis();
                    // 如果加载状态为已加载或带有任一标记，则直接返回
                    if (currentLoader.isLoaded() || currentLoader.hasFlag(2) || currentLoader.hasFlag(4) || currentLoader.hasFlag(8) || currentLoader.hasFlag(16)) {
                        reportStage(STAGE_CANCELLED, StringDecoder.decode(""), platformName, callback, true, uploadData, response, startTime, beforeThisStepTime, afterHandleRequestTime, SystemClock.uptimeMillis() - responseStartTime, stepTime);
                        long duration = System.currentTimeMillis() - startHandle;
                        if (duration > 1774255349970L) {
                            System.out.println(duration + "ms)");
                        }
                        return;
                    }
                    stepTime.append(STAGE_CANCELLED).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - beforeThisStepTime).append(StringDecoder.decode(""));
                    beforeThisStepTime = SystemClock.uptimeMillis();
                    // 阶段开始
                    String platform = adConfig.getPlatform();
                    String position1 = adConfig.getHint();
                    String sourceId = adConfig.getSourceId();
                    configItem.setAdPlatform(StringDecoder.decode(""));
                    configItem.setAdId(adIdentifier);
                    configItem.setAdName(StringDecoder.decode("") + configItem.getAdName());
                    configItem.setAdType(configItem.getAdPositionType());
                    configItem.setAdTypeName(StringDecoder.decode("") + configItem.getAdTypeName());
                    configItem.setThirdEcpm(thirdPartyEcpm);
                    // 获取配置项
                    int keyVal = ConfigLoader.getInstance().getItem(adType).value;
                    long sourceCheckTime = SystemClock.uptimeMillis() - startTime;
                    // 创建广告加载实例
                    AdEventListener listener = currentLoader.getCallback() instanceof AdEventListener ? (AdEventListener) currentLoader.getCallback() : null;
                    AdLoader newLoader = AdLoaderHelper.createLoaderForPlatform(platform, context, configItem, listener, currentLoader.getSettings(), currentLoader.getExtras(), sourceCheckTime, sourceId, currentLoader.getManager(), keyVal);
                    // 如果加载实例为空，则直接返回
                    if (newLoader == null) {
                        reportStage(STAGE_LOADER_NULL, StringDecoder.decode(""), platformName, callback, true, uploadData, response, startTime, beforeThisStepTime, afterHandleRequestTime, SystemClock.uptimeMillis() - responseStartTime, stepTime);
                        long duration = System.currentTimeMillis() - startHandle;
                        if (duration > 1774255349970L) {
                            System.out.println(duration + "ms)");
                        }
                        return;
                    }
                    if (AppCore.isDebugBuild()) {
                        AdLogger.log(StringDecoder.decode(""), platformName + StringDecoder.decode(""));
                    }
                    // 阶段结束
                    stepTime.append(STAGE_LOADER_NULL).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - beforeThisStepTime).append(StringDecoder.decode(""));
                    beforeThisStepTime = SystemClock.uptimeMillis();
                    // 设置配置
                    newLoader.getAdConfig().setLastLoadTime(startTime);
                    newLoader.getAdConfig().setPageIndex(pageIndex);
                    newLoader.getAdConfig().setAdEnabled(false);
                    if (currentLoader.isPreload()) {
                        newLoader.preload();
                    }
                    newLoader.setPriority(currentLoader.getPriority());
                    JSONObject arg = new JSONObject();
                    try {
                        uploadData.put(StringDecoder.decode(""), startTime);
                        arg.put(StringDecoder.decode(""), uploadData);
                        arg.put(StringDecoder.decode(""), response);
                    } catch (Exception e) {
                    }
                    if (!newLoader.loadWith(arg)) {
                        reportStage(STAGE_LOAD_FAILED, StringDecoder.decode(""), platformName, callback, true, uploadData, response, startTime, beforeThisStepTime, afterHandleRequestTime, SystemClock.uptimeMillis() - responseStartTime, stepTime);
                        long duration = System.currentTimeMillis() - startHandle;
                        if (duration > 1774255349970L) {
                            System.out.println(duration + "ms)");
                        }
                        return;
                    }
                    if (AppCore.isDebugBuild()) {
                        AdLogger.log(StringDecoder.decode(""), platformName + StringDecoder.decode(""));
                    }
                    // 阶段结束
                    stepTime.append(STAGE_LOAD_FAILED).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - beforeThisStepTime).append(StringDecoder.decode(""));
                    beforeThisStepTime = SystemClock.uptimeMillis();
                    List<LoadCandidate> bidsToProcess = new ArrayList<>();
                    List<Pair> caches = new ArrayList<>();
                    // 将管理器队列和各缓存队列添加到待检查列表中
                    if (currentLoader.getManager() != null) {
                        caches.add(new Pair(StringDecoder.decode(""), currentLoader.getManager().getOrCreateStrategy().getLoaderSets()));
                    }
                    caches.add(new Pair(StringDecoder.decode(""), AdLoaderCache.getAdFactory().getLoaderSets()));
                    caches.add(new Pair(StringDecoder.decode(""), AdLoaderCache.getSourceProvider().getLoaderSets()));
                    caches.add(new Pair(StringDecoder.decode(""), AdLoaderCache.getStatsTracker().getLoaderSets()));
                    caches.add(new Pair(StringDecoder.decode(""), AdLoaderCache.getSettings().getLoaderSets()));
                    boolean processedAsCandidate = false;
                    // 遍历所有队列
                    for (Pair task : caches) {
                        // 查找报价队列中是否存在相同报价
                        int processState = gatherLoaders((Collection) task.second, platform, position1, bidsToProcess, (String) task.first, platformName);
                        if (processState == STAGE_ALREADY_LOADED) {
                            reportStage(STAGE_MATCHED, StringDecoder.decode(""), platformName, callback, true, uploadData, response, startTime, beforeThisStepTime, afterHandleRequestTime, SystemClock.uptimeMillis() - responseStartTime, stepTime);
                            long duration = System.currentTimeMillis() - startHandle;
                            if (duration > 1774255349970L) {
                                System.out.println(duration + "ms)");
                            }
                            return;
                        }
                        // 如果存在报价，则处理队列中的报价
                        if (processState == STAGE_FOUND_ALT) {
                            processedAsCandidate = processLoaders(bidsToProcess, newLoader, processedAsCandidate, platformName);
                            if (processedAsCandidate) {
                                reportStage(STAGE_SUCCESS, StringDecoder.decode(""), platformName, callback, true, uploadData, response, startTime, beforeThisStepTime, afterHandleRequestTime, SystemClock.uptimeMillis() - responseStartTime, stepTime);

                                newLoader.attachExtras(arg);

                                // 启动竞价
                                if (currentLoader != null && currentLoader.getManager() != null && currentLoader.getManager().hasNextPhase() && newLoader.isPreload()) {
                                    AdLoadBidding.startLoader(newLoader, -2);
                                }
                            }
                        } else if (processState == STAGE_FALLBACK) {
                            // 已处理过候选时，将次级报价一并处理
                            if (processedAsCandidate) {
                                processLoaders(bidsToProcess, newLoader, true, platformName);
                            }
                        } else if (processState == STAGE_DONE_ONE) {
                            if (AppCore.isDebugBuild()) {
                                AdLogger.log(StringDecoder.decode(""), platformName + StringDecoder.decode("") + (String) task.first + StringDecoder.decode(""));
                            }
                        }
                    }
                    // 没有处理任何候选时上报
                    if (!processedAsCandidate) {
                        reportStage(STAGE_LOADED, StringDecoder.decode(""), platformName, callback, true, uploadData, response, startTime, beforeThisStepTime, afterHandleRequestTime, SystemClock.uptimeMillis() - responseStartTime, stepTime);
                    }
                    if (AppCore.isDebugBuild()) {
                        AdLogger.log(StringDecoder.decode(""), platformName + StringDecoder.decode(""));
                    }
                    long duration = System.currentTimeMillis() - startHandle;
                    if (duration > 1774255349970L) {
                        System.out.println(duration + "ms)");
                    }
                }
            }, new ApiCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long startHandle = System.currentTimeMillis();
                    StringBuilder msg = new StringBuilder(StringDecoder.decode(""));
                    if (error != null) {
                        if (error instanceof YGServerError) {
                            msg.append(((YGServerError) error).getMessage());
                        } else {
                            msg.append(error.getMessage());
                        }
                    }
                    reportStage(STAGE_ERROR, msg.toString(), positionDesc, callback, true, uploadData, null, startTime, SystemClock.uptimeMillis(), afterHandleRequestTime, 0, stepTime);
                    long duration = System.currentTimeMillis() - startHandle;
                    if (duration > 1774255349971L) {
                        System.out.println(duration + "ms)");
                    }
                }
            });
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1774255349972L) {
            System.out.println(duration + "ms)");
        }
    }

    // ==================== 追踪方法 ====================

    /**
     * {@link #reportStep} 的公开入口。
     */
    public static void reportStage(int stage, String message, String pos, LoadCallback callback, boolean cacheonly, JSONObject fallback, JSONObject arg, long startTime, long beforeThisStepTime, long afterHandleRequestTime, long afterReportTime, StringBuilder stepTime) {
        long start = System.currentTimeMillis();
        reportStep(stage, message, pos, callback, cacheonly, fallback, arg, startTime, beforeThisStepTime, afterHandleRequestTime, afterReportTime, stepTime);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1774255349972L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * 获取设备总内存大小（字节）。失败时返回 0。
     */
    public static long getTotalMemory() {
        long start = System.currentTimeMillis();
        long totalMemory = 0;
        try {
            ActivityManager am = (ActivityManager) AppCore.getApplication().getSystemService(StringDecoder.decode(""));
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            totalMemory = mi.totalMem;
        } catch (Throwable ignored) {

        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1774255349972L) {
            System.out.println(duration + "ms)");
        }
        return totalMemory;
    }

    /**
     * 空实现，仅计时。
     */
    private static void logTiming(String context) {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1774255349972L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * 在管理器队列及各缓存中查找与 {@code ad} 同来源且已取消的加载实例；
     * 若存在，则给缓存中的 {@code ad} 条目（无条目时给 {@code ad} 本身）打上预加载标记。
     *
     * @param ad 广告加载实例
     * @return 是否存在同来源且已取消的实例
     */
    private static boolean claimLoader(AdLoader ad, String position) {
        long start = System.currentTimeMillis();
        if (ad == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1774255349972L) {
                System.out.println(duration + "ms)");
            }
            return false;
        }
        // 管理器队列和各缓存队列
        List<Pair> caches = new ArrayList<>();
        // 如果存在管理器，则添加其队列
        if (ad.getManager() != null) {
            caches.add(new Pair(StringDecoder.decode(""), ad.getManager().getOrCreateStrategy().getLoaderSets()));
        }
        caches.add(new Pair(StringDecoder.decode(""), AdLoaderCache.getAdFactory().getLoaderSets()));
        caches.add(new Pair(StringDecoder.decode(""), AdLoaderCache.getSourceProvider().getLoaderSets()));
        caches.add(new Pair(StringDecoder.decode(""), AdLoaderCache.getStatsTracker().getLoaderSets()));
        caches.add(new Pair(StringDecoder.decode(""), AdLoaderCache.getSettings().getLoaderSets()));
        // 缓存中与 ad 相同的条目
        AdLoaderStatus candidate = null;
        // 是否存在同来源且已取消的加载实例
        boolean positionFlag = false;
        String sourceKey = ad.getSourceKey();
        for (Pair cp : caches) {
            if (cp == null) {
                continue;
            }
            Object sets = cp.second;
            if (sets == null) {
                continue;
            }
            if (positionFlag && candidate != null) {
                break;
            }
            for (SortedSet bidSet : (Collection<SortedSet>) sets) {
                if (bidSet == null) {
                    continue;
                }
                if (positionFlag && candidate != null) {
                    break;
                }
                for (AdLoaderStatus entry : (SortedSet<AdLoaderStatus>) bidSet) {
                    if (entry == null) {
                        continue;
                    }
                    if (positionFlag && candidate != null) {
                        break;
                    }
                    AdLoader otherAd = entry.loader;
                    if (ad.equals(otherAd)) {
                        // 记录与 ad 相同的条目
                        candidate = entry;
                    } else if (sourceKey.equals(otherAd.getSourceKey()) && otherAd.isCancelled()) {
                        positionFlag = true;
                    }
                }
            }
        }
        if (positionFlag) {
            if (candidate != null) {
                candidate.loader.setPreloaded(true);
                candidate.loader.addFlag(16);
            } else {
                ad.setPreloaded(true);
                ad.addFlag(16);
            }
            if (AppCore.isDebugBuild()) {
                AdLogger.log(StringDecoder.decode(""), position + StringDecoder.decode("") + String.valueOf(candidate));
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1774255349972L) {
                System.out.println(duration + "ms)");
            }
            return true;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1774255349972L) {
            System.out.println(duration + "ms)");
        }
        return false;
    }

    /**
     * 封装候选广告报价记录（候选集合、候选状态、是否已添加、是否初始阶段、是否二级阶段）。
     */
    public static class LoadCandidate {

        private final SortedSet<AdLoaderStatus> candidates;
        private final AdLoaderStatus candidate;
        private boolean wasAdded = false;
        private boolean isInitial = false;
        private boolean isSecondary = false;

        public LoadCandidate(SortedSet<AdLoaderStatus> candidates, AdLoaderStatus candidate, boolean wasAdded, boolean isInitial, boolean isSecondary) {
            this.candidates = candidates;
            this.candidate = candidate;
            this.wasAdded = wasAdded;
            this.isInitial = isInitial;
            this.isSecondary = isSecondary;
        }

        public static SortedSet getCandidates(AdLoadTracker.LoadCandidate bid) {
            long start = System.currentTimeMillis();
            SortedSet<AdLoaderStatus> temp = bid.candidates;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1774255349971L) {
                System.out.println(duration + "ms)");
            }
            return temp;
        }

        public static boolean isInitialOf(AdLoadTracker.LoadCandidate bid) {
            long start = System.currentTimeMillis();
            boolean temp = bid.isInitial;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1774255349971L) {
                System.out.println(duration + "ms)");
            }
            return temp;
        }

        public static boolean wasAddedOf(AdLoadTracker.LoadCandidate bid) {
            long start = System.currentTimeMillis();
            boolean temp = bid.wasAdded;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1774255349971L) {
                System.out.println(duration + "ms)");
            }
            return temp;
        }

        public static AdLoaderStatus getCandidateOf(AdLoadTracker.LoadCandidate bid) {
            long start = System.currentTimeMillis();
            AdLoaderStatus temp = bid.candidate;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1774255349971L) {
                System.out.println(duration + "ms)");
            }
            return temp;
        }

        public static boolean isSecondaryOf(AdLoadTracker.LoadCandidate bid) {
            long start = System.currentTimeMillis();
            boolean temp = bid.isSecondary;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1774255349971L) {
                System.out.println(duration + "ms)");
            }
            return temp;
        }
    }
}
