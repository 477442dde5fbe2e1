package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean.PositionConfigItem;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * 广告加载器创建和链构建的辅助工具类
 * <p>
 * 负责创建各平台广告加载器实例和构建广告加载链
 * </p>
 */
public class AdLoaderHelper {

    /**
     * 创建广告加载器实例
     * 使用责任链模式尝试创建各类型加载器
     */
    public static AdLoader createAdLoader(
            Context context,
            AdInfo2 adSource,
            PositionConfigItem adConfig,
            AdListener2 listener,
            AdCallbackHolder appOptions,
            String deviceId
    ) {
        long s = System.currentTimeMillis();

        // 依次尝试各加载器工厂
        AdLoader loader = NativeLoaderFactory.createLoader(
                context, adSource, adConfig, listener, appOptions, deviceId
        );
        if (loader != null) {
            long e = System.currentTimeMillis();
            if (e - s > 1774255350010L) {
                System.out.println((e - s) + "ms)");
            }

            return loader;
        }

        loader = SourceRegistry.createLoader(context, adSource, adConfig, listener, appOptions, deviceId);
        if (loader != null) {
            long e = System.currentTimeMillis();
            if (e - s > 1774255350010L) {
                System.out.println((e - s) + "ms)");
            }

            return loader;
        }

        loader = ThirdPartyLoaderFactory.createLoader(context, adSource, adConfig, listener, appOptions, deviceId);
        if (loader != null) {
            long e = System.currentTimeMillis();
            if (e - s > 1774255350010L) {
                System.out.println((e - s) + "ms)");
            }

            return loader;
        }

        // 如果没有找到合适的实现，则创建放弃加载类
        FallbackAdLoader fallbackAdLoader = new FallbackAdLoader(
                context, adSource, adConfig, listener, appOptions, deviceId
        );

        long e = System.currentTimeMillis();
        if (e - s > 1774255350010L) {
            System.out.println((e - s) + "ms)");
        }

        return fallbackAdLoader;
    }

    /**
     * 创建广告加载器的封装方法
     * 为特定平台创建广告加载器并设置基本属性
     *
     * @param scene       场景控制字段
     * @param context     应用上下文
     * @param params      广告配置项
     * @param listener    广告回调监听器
     * @param adOptions   应用广告选项
     * @param listener2   广告请求
     * @param timestamp   请求超时时间戳
     * @param deviceId    设备标识码
     * @param adRequest   广告请求对象
     * @param templateId  优先级版本标识
     * @return 广告加载器实例，平台不支持或只能创建放弃加载类时为null
     */
    public static AdLoader createLoaderForPlatform(
            String scene,
            Context context,
            PositionConfigItem params,
            AdCallbackListener listener,
            AdCallbackHolder adOptions,
            AdRequest listener2,
            long timestamp,
            String deviceId,
            AdLoader2 adRequest,
            int templateId
    ) {
        long s = System.currentTimeMillis();

        // 获取对应平台的广告源信息
        String platformId = params.getAdPlatform();
        AdInfo2 platformSource = AdManager3.getInstance().getSource(platformId);

        // 检查平台信息是否存在
        if (platformSource == null) {
            String msg = StringDecoder.decode("");
            Logger2.logError(null, msg + platformId);

            FallbackAdLoader fallback = new FallbackAdLoader(
                    context,
                    new DirectAdPlatform(platformId), params, listener, adOptions, deviceId
            );
            DeviceInfo2.reportResponse(
                    fallback.getStatisticsInfo(),
                    501,
                    StringDecoder.decode("")
            );

            long e = System.currentTimeMillis();
            if (e - s > 1774255350010L) {
                System.out.println((e - s) + "ms)");
            }

            return null;
        }

        // 使用责任链模式创建广告加载器
        AdLoader adLoader = createAdLoader(
                context, platformSource, params, listener, adOptions, deviceId
        );

        // 设置广告加载基本属性
        adLoader.setAdRequest(listener2);                // 设置广告请求
        adLoader.setTimeout(timestamp);                  // 设置超时时间
        adLoader.setLoaderParams(adRequest, scene);      // 设置请求对象
        adLoader.setScene(scene);                        // 设置场景控制字段
        adLoader.setTemplateId(templateId);              // 设置优先级版本标识
        adLoader.getStatisticsInfo().setScene(scene);

        // 检查是否创建了放弃加载实例
        if (adLoader instanceof FallbackAdLoader) {
            DeviceInfo2.reportResponse(
                    adLoader.getStatisticsInfo(),
                    502,
                    StringDecoder.decode("")
            );

            long e = System.currentTimeMillis();
            if (e - s > 1774255350010L) {
                System.out.println((e - s) + "ms)");
            }

            return null;
        }

        long e = System.currentTimeMillis();
        if (e - s > 1774255350010L) {
            System.out.println((e - s) + "ms)");
        }

        return adLoader;
    }

    /**
     * 加载结果数据模型
     * 封装广告加载过程中的结果和状态信息
     */
    public static final class LoadResult {
        /**
         * 是否被屏蔽
         * 当广告配置被过滤器屏蔽时为true
         */
        public boolean blocked;

        /**
         * 创建的广告加载器
         * 成功创建时为具体的加载器实例，失败时为null
         */
        public AdLoader loader;

        /**
         * 结果消息
         * 包含屏蔽原因或错误信息
         */
        public String message;
    }

    /**
     * 加载请求的数据模型
     * 封装广告加载所需的所有参数
     */
    public static final class LoadRequest {
        /**
         * 场景控制字段
         */
        public String scene;

        /**
         * 竞价模式标识
         */
        public boolean bidMode;

        /**
         * 应用上下文
         */
        public Context context;

        /**
         * 广告配置对象
         */
        public PositionConfigBean positionConfig;

        /**
         * 广告请求对象
         */
        public AdLoader2 request;

        /**
         * 原始的广告请求对象
         */
        public AdRequest listener;

        /**
         * 请求的超时时间
         */
        public long timeout;

        /**
         * 来源标识
         */
        public String sourceTag;
    }

    /**
     * 使用策略加载单个广告配置项
     * 该方法封装了广告配置项的加载逻辑，包括屏蔽检查、ECPM比较、加载器创建和展示次数检查
     *
     * @param req                   包含加载所需的所有参数
     * @param adConfig              广告配置项，包含平台信息等
     * @param adConfigTemplate      广告位类型对应的模板配置
     * @param blockedChecker        广告屏蔽检查器，用于判断是否需要屏蔽
     * @return LoadResult 包含加载结果的数据对象
     */
    public static LoadResult loadWithStrategy(
            LoadRequest req,
            PositionConfigItem adConfig,
            PositionTypeConfig.PositionItem adConfigTemplate,
            @Nullable AdFilter blockedChecker) {

        long s = System.currentTimeMillis();

        LoadResult r = new LoadResult();

        final String scene = req.scene;
        final boolean bidMode = req.bidMode;
        final Context context = req.context;
        final PositionConfigBean positionConfig = req.positionConfig;
        final AdLoader2 request = req.request;
        final String deviceId = request.getDeviceId();
        final AdCallbackListener listener = request.getCallbackListener();
        final AdCallbackHolder adOptions = request.getCallbackHolder();
        final AdRequest request2 = req.listener;
        final long timestamp = req.timeout;

        // 获取广告模板标识和层级戳
        final int templateId = adConfigTemplate.templateId;
        final int retryCount = adConfigTemplate.stamp;

        // 检查当前广告位是否被屏蔽
        if (blockedChecker != null && blockedChecker.isBlocked(adConfig)) {
            String msg = StringDecoder.decode("");
            r.blocked = true;
            r.message = msg;

            long e = System.currentTimeMillis();
            if (e - s > 1774255350010L) {
                System.out.println((e - s) + "ms)");
            }

            return r;
        }

        // ECPM比较逻辑，跳过ECPM不高于下限的广告源
        final Double ecpm = adConfig.getThirdEcpm();
        if (request.isEcpmFilterEnabled() &&
                request.getEcpmFloor() != null &&
                ecpm != null &&
                request.getEcpmFloor() >= ecpm) {

            String msg = StringDecoder.decode("");
            String idSuffix = StringDecoder.decode("");
            String ecpmSuffix = StringDecoder.decode("");
            String end = StringDecoder.decode("");

            // 构建更详细的跳过原因消息
            String skipReason = msg +
                    adConfig.getAdId() +
                    idSuffix +
                    ecpm +
                    ecpmSuffix +
                    request.getEcpmFloor() +
                    end;

            r.message = skipReason;
            long e = System.currentTimeMillis();
            if (e - s > 1774255350010L) {
                System.out.println((e - s) + "ms)");
            }

            return r;
        }

        // 创建广告加载器实例
        AdLoader adLoader = createLoaderForPlatform(
                scene,
                context, adConfig, listener, adOptions, request2,
                timestamp, deviceId, request, templateId
        );

        // 放弃当前广告平台的广告能力
        if (adLoader == null) {
            String msg = StringDecoder.decode("");
            String error = msg + adConfig.getAdPlatform();

            r.message = error;
            Logger2.logError(null, error);

            long e = System.currentTimeMillis();
            if (e - s > 1774255350010L) {
                System.out.println((e - s) + "ms)");
            }

            return r;
        }

        // 设置广告位配置
        adLoader.setPositionConfig(positionConfig);

        // 在竞价模式下，验证广告是否支持竞价
        if (bidMode && !adLoader.supportsBidMode()) {
            adLoader.setAvailable(false);

            // 报告适配失败状态（错误码508）
            DeviceInfo2.reportResponse(
                    adLoader.getStatisticsInfo(),
                    508,
                    StringDecoder.decode("")
            );

            String msg1 = StringDecoder.decode("");
            String error = msg1 + adConfig.getAdPlatform();
            r.message = error;
            Logger2.logError(null, error);

            long e = System.currentTimeMillis();
            if (e - s > 1774255350010L) {
                System.out.println((e - s) + "ms)");
            }

            return r;
        }

        // 重置展示次数限制标记
        adLoader.setShowCountLimited(false);

        String tag = StringDecoder.decode("");

        String msg = StringDecoder.decode("");
        Logger2.logDebug(tag, msg);

        // ========== 每日展示次数检查 ==========
        String adPositionId = adConfig.getRecordShowCountKey();
        if (adPositionId == null) {
            msg = StringDecoder.decode("");
            Logger2.logDebug(tag, msg);
        } else {
            msg = StringDecoder.decode("");
            Logger2.logDebug(tag, msg + adPositionId);

            // 获取广告位的ECPM阈值
            int dailyLimit = positionConfig.getEcpmLimit();
            msg = StringDecoder.decode("");
            Logger2.logDebug(tag, msg + dailyLimit);

            // 只有设置了ECPM阈值才进行展示次数限制
            if (dailyLimit == Integer.MAX_VALUE) {
                msg = StringDecoder.decode("");
                Logger2.logDebug(tag, msg);
            } else {
                msg = StringDecoder.decode("");
                Logger2.logDebug(tag, msg);
                // 服务器下发的 ECPM
                msg = StringDecoder.decode("");
                Logger2.logDebug(tag, msg + ecpm);

                if (ecpm != null) {

                    // ECPM达到阈值时检查展示次数
                    if (ecpm >= dailyLimit) {
                        msg = StringDecoder.decode("");
                        Logger2.logDebug(tag, msg);

                        // 获取广告配置的最大展示次数
                        int maxShowCount = adConfig.getMaxShowCount();

                        msg = StringDecoder.decode("");
                        Logger2.logDebug(tag, msg + maxShowCount);

                        // 当前已展示次数
                        int showCount = ShowCounter.getInstance().getShowCount(adPositionId);

                        msg = StringDecoder.decode("");
                        Logger2.logDebug(tag, msg + showCount);

                        // 标记受展示次数限制
                        adLoader.setShowCountLimited(true);
                        if (showCount >= maxShowCount) {
                            // 达到最大展示次数则禁止加载广告
                            DeviceInfo2.reportCode(adLoader.getStatisticsInfo(), 4);

                            msg = StringDecoder.decode("");
                            Logger2.logDebug(tag, msg);

                            msg = StringDecoder.decode("");
                            Logger2.logDebug(tag, msg);

                            msg = StringDecoder.decode("");
                            Logger2.logDebug(tag, msg);
                            msg = StringDecoder.decode("");
                            Logger2.logDebug(tag, msg);

                            // 此处禁止广告请求（屏蔽）
                            r.message = StringDecoder.decode("");

                            long e = System.currentTimeMillis();
                            if (e - s > 1774255350010L) {
                                System.out.println((e - s) + "ms)");
                            }

                            return r;
                        }
                    } else {
                        msg = StringDecoder.decode("");
                        Logger2.logDebug(tag, msg);
                        msg = StringDecoder.decode("");
                        Logger2.logDebug(tag, msg);
                    }
                } else {
                    msg = StringDecoder.decode("");
                    Logger2.logDebug(tag, msg);
                }
            }
        }
        // ========== 结束：每日展示次数检查 ==========

        msg = StringDecoder.decode("");
        Logger2.logDebug(tag, msg);

        String s1 = StringDecoder.decode("");
        Logger2.logDebug(tag, s1);
        String s2 = StringDecoder.decode("");
        Logger2.logDebug(tag, s2);

        // 设置时间戳
        adLoader.getStatisticsInfo().setStamp(retryCount);

        // 设置返回结果
        r.loader = adLoader;

        long e = System.currentTimeMillis();
        if (e - s > 1774255350010L) {
            System.out.println((e - s) + "ms)");
        }

        return r;
    }

    /**
     * 构建广告链
     * 创建并配置完整的广告加载链，管理加载过程和状态
     *
     * @param loadRequest              包含所有广告加载所需的参数，
     *                                 包括场景、竞价模式、应用上下文、广告配置、广告请求对象(AdLoader2)、广告请求对象(AdRequest)等
     * @param adConfigCallbackSettings 构建完成后的回调，接收最终构建的广告链
     */
    @WorkerThread
    public static void buildAdChain(
            LoadRequest loadRequest,
            AdLoadCallback<AdConfigCallback> adConfigCallbackSettings) {

        long s = System.currentTimeMillis();

        final String scene = loadRequest.scene;
        final boolean bidMode = loadRequest.bidMode;
        final Context context = loadRequest.context;
        final PositionConfigBean positionConfig = loadRequest.positionConfig;
        final AdLoader2 request = loadRequest.request;
        final String deviceId = request.getDeviceId();
        final String sourceTag = loadRequest.sourceTag;
        final AdCallbackListener listener = request.getCallbackListener();
        final AdCallbackHolder adOptions = request.getCallbackHolder();
        final AdRequest request2 = loadRequest.listener;
        final long timestamp = loadRequest.timeout;

        // 从配置对象获取配置类型
        final int templateType = positionConfig.getAutoStrategyType();
        // 是否使用自动策略
        final boolean autoStrategy = positionConfig.isAutoStrategy();
        // 是否开启竞价策略
        final boolean biddingMode = positionConfig.isBidStrategy();
        // 只有当竞价模式开启、存在竞价策略参数且不是使用缓存配置时才启用竞价策略
        final boolean useBidStrategy = biddingMode && positionConfig.getBidConfigs() != null && positionConfig.getBidConfigs().size() > 0 && !positionConfig.isConfigFromCache();

        // 检查是否使用缓存配置导致无法应用竞价模式
        if (Logger2.isDebugEnabled() && biddingMode && !useBidStrategy) {
            String tag = StringDecoder.decode("");
            if (positionConfig.isConfigFromCache()) {
                Logger2.logWarn(
                        tag,
                        StringDecoder.decode("") +
                                deviceId +
                                StringDecoder.decode(
                                        "")
                );
            } else {
                Logger2.logWarn(
                        tag,
                        StringDecoder.decode("") +
                                deviceId +
                                StringDecoder.decode(
                                        ""
                                ));
            }
        }


        final String templateId = positionConfig.getAutoStrategyId();
        AdResultCollector resultCollector = new AdResultCollector(deviceId);
        AdConfigCallback headNode = null;

        // 根据广告位类型获取模板配置
        final int adPositionType = positionConfig.getAdPositionType();
        final PositionTypeConfig.PositionItem adConfigTemplate = ConfigProvider.getInstance().getItem(adPositionType);
        final int templateVersion = adConfigTemplate.templateId;
        final int retryCount = adConfigTemplate.stamp;

        // 竞价配置列表
        final ArrayList<PositionConfigItem> bidConfigs = positionConfig.getBidConfigs() != null ? positionConfig.getBidConfigs() : new ArrayList<PositionConfigItem>();

        // 广告配置列表，使用竞价策略时以一个空配置项代替
        ArrayList<PositionConfigItem> adConfigList = positionConfig.getAdConfig();
        if (useBidStrategy) {
            adConfigList = new ArrayList<>();
            adConfigList.add(new PositionConfigItem());
        }

        AdFilter adFilter = AppContext.isDebugBuild() ? new DefaultAdFilter() : null;

        boolean hasBlocked = false;  // 是否有广告被屏蔽

        // 一个统一的租约，所有相关节点都接受和维护它
        AdReportBuilder.Lease lease = new AdReportBuilder.Lease();
        lease.setSource(request2);
        lease.setExpiresAt(timestamp);

        SecondaryBidNode secondaryBidNode = null;
        PrimaryBidNode primaryBidNode = null;

        // 遍历竞价配置，添加到竞价节点中去
        for (PositionConfigItem adConfig : bidConfigs) {

            // 竞价阶段的广告屏蔽检查
            if (adFilter != null && adFilter.isBlocked(adConfig)) {
                hasBlocked = true;
                continue;
            }

            AdLoader adLoader = createLoaderForPlatform(
                    scene,
                    context, adConfig, listener, adOptions, request2,
                    timestamp, deviceId, request, templateVersion
            );
            if (adLoader == null) {
                String adPlatform = adConfig.getAdPlatform();
                Logger2.logError(null, StringDecoder.decode("") + adPlatform);
                Logger2.logError(null, adPlatform + StringDecoder.decode(""));
                continue;
            }


            adLoader.setPositionConfig(positionConfig);

            // 只有启用竞价的加载器才纳入竞价节点
            boolean skipEnabled = adLoader.isBiddingEnabled();
            if (skipEnabled == false) {
                continue;
            }



            // 创建回调观察者
            AdReportBuilder adReportBuilder = new AdReportBuilder();
            adReportBuilder.setProfile(request);
            // 竞价节点使用版本0
            adReportBuilder.setVersion(0);
            adReportBuilder.setDeviceId(deviceId);
            adReportBuilder.setRegion(sourceTag);
            adReportBuilder.setListener(listener);
            adReportBuilder.setContext(context);
            adReportBuilder.setOptions(adOptions);
            adReportBuilder.setAppKey(positionConfig.getStgId());
            adReportBuilder.setAdPositionType(adPositionType);
            adReportBuilder.setUserName(scene);
            adReportBuilder.setLevel(positionConfig.getFillAdTargetNum());
            // 将共享的租约传递给AdReportBuilder
            adReportBuilder.setLease(lease);

            adReportBuilder.setActive(autoStrategy);
            adReportBuilder.setTimeout(templateType);
            adReportBuilder.setSessionKey(templateId);
            adReportBuilder.setEnabled(useBidStrategy);


            // 根据不同模式选择不同的节点类型
            if (!bidMode) {
                if (primaryBidNode == null) {
                    primaryBidNode = new PrimaryBidNode(adReportBuilder);
                    // 设置层级戳
                    primaryBidNode.setTimestamp(retryCount);
                    // 设置配置参数
                    AdConfig2 strategy = createStrategy(primaryBidNode, autoStrategy, useBidStrategy);
                    primaryBidNode.setConfig(strategy);
                }
                primaryBidNode.appendLoader(adLoader);

                adLoader.getStatisticsInfo().setStamp(primaryBidNode.getTimestamp());

            } else {

                // 竞价模式 - 只加入支持竞价的加载器
                if (adLoader.supportsBidMode() == true) {
                    if (secondaryBidNode == null) {
                        secondaryBidNode = new SecondaryBidNode(adReportBuilder);
                        // 设置层级戳
                        secondaryBidNode.setTimestamp(retryCount);
                        // 设置配置参数
                        AdConfig2 strategy = createStrategy(secondaryBidNode, autoStrategy, useBidStrategy);
                        secondaryBidNode.setConfig(strategy);
                    }
                    secondaryBidNode.appendLoader(adLoader);

                    adLoader.getStatisticsInfo().setStamp(secondaryBidNode.getTimestamp());
                } else {
                    // 不支持竞价的加载器标记为不可用
                    adLoader.setAvailable(false);

                    DeviceInfo2.reportResponse(
                            adLoader.getStatisticsInfo(),
                            508,
                            StringDecoder.decode("")
                    );

                    String tagTemp = StringDecoder.decode("");
                    String err1 = tagTemp + adConfig.getAdPlatform();
                    Logger2.logError(null, err1);
                }
            }
        }

        // 遍历广告配置，添加到节点中去
        AdConfigCallback currentNode = null; // 用于保存当前正在构建的层级的最后一个节点
        int currentLevelVersion = -1;   // 当前正在构建的层级的版本号，相同版本的广告在同一层级

        for (PositionConfigItem adConfig : adConfigList) {
            AdLoader adLoader = null;
            LoadResult adConfigResult;
            if (autoStrategy || useBidStrategy) {
                // 此模式下不在这里创建加载器
                adConfigResult = null;
            } else {
                adConfigResult = loadWithStrategy(loadRequest, adConfig, adConfigTemplate, adFilter);
                if (adConfigResult.blocked) {
                    hasBlocked = true;
                }
                // 没有加载器的配置项直接跳过
                adLoader = adConfigResult.loader;
                if (adLoader == null) {
                    continue;
                }
                resultCollector.add(adLoader);
            }

            // 确定当前配置所属的层级版本
            // 如果使用自动策略或竞价策略，所有广告都视为版本1
            final int configLevelVersion = (autoStrategy || useBidStrategy) ? 1 : adConfig.getPriorityS();

            if (currentLevelVersion != configLevelVersion) {
                // 版本不同，创建新层级
                final AdReportBuilder adReportBuilder = new AdReportBuilder();
                adReportBuilder.setProfile(request);
                adReportBuilder.setVersion(configLevelVersion);
                adReportBuilder.setDeviceId(deviceId);
                adReportBuilder.setRegion(sourceTag);
                adReportBuilder.setListener(listener);
                adReportBuilder.setContext(context);
                adReportBuilder.setOptions(adOptions);
                adReportBuilder.setAppKey(positionConfig.getStgId());
                adReportBuilder.setUserName(scene);
                // 将共享的租约传递给AdReportBuilder
                adReportBuilder.setLease(lease);
                adReportBuilder.setAdPositionType(adPositionType);
                adReportBuilder.setLevel(positionConfig.getFillAdTargetNum());
                // 将共享的租约传递给AdReportBuilder
                adReportBuilder.setLease(lease);

                adReportBuilder.setActive(autoStrategy);
                adReportBuilder.setTimeout(templateType);
                adReportBuilder.setSessionKey(templateId);
                adReportBuilder.setEnabled(useBidStrategy);

                AdConfigCallback newNode;
                if (autoStrategy) {
                    // 自动策略 - 使用回调通知节点
                    if (bidMode) {
                        newNode = new AutoSecondaryCallback(adReportBuilder, positionConfig);
                    } else {
                        newNode = new AutoPrimaryCallback(adReportBuilder, positionConfig);
                    }
                } else if (useBidStrategy) {
                    // 竞价策略 - 使用回调通知节点
                    if (bidMode) {
                        newNode = new BidSecondaryCallback(adReportBuilder, positionConfig);
                    } else {
                        newNode = new BidPrimaryCallback(adReportBuilder, positionConfig);
                    }
                } else {
                    // 普通加载 - 使用普通节点
                    if (bidMode) {
                        newNode = new SecondaryCallback(adReportBuilder);
                    } else {
                        newNode = new PrimaryCallback(adReportBuilder);
                    }
                }

                // 为新节点关联竞价节点
                if (bidMode) {
                    if (secondaryBidNode != null) {
                        newNode.addObserver(secondaryBidNode);
                    }
                } else {
                    if (primaryBidNode != null) {
                        newNode.addObserver(primaryBidNode);
                    }
                }
                // 设置层级戳
                newNode.setTimestamp(retryCount);

                // 如果是第一个节点，设置为头节点
                if (headNode == null) {
                    headNode = newNode;
                } else {
                    currentNode.setParent(newNode);
                }

                // 更新当前节点和版本信息
                currentNode = newNode;
                currentLevelVersion = configLevelVersion;
            }

            // 处理不同加载模式
            if (autoStrategy || useBidStrategy) {
                // 此模式下不在这里添加加载器
            } else {
                // 普通模式：直接添加已创建的loader
                if (adConfigResult != null && adLoader != null) {
                    currentNode.appendLoader(adLoader);
                }
            }
        }

        if (hasBlocked) {
            // 显示Toast提示
            String msg = StringDecoder.decode("");
            ToastUtils.showShort(msg);
        }

        // 未使用自动策略时记录加载结果
        if (!autoStrategy) {
            resultCollector.record(bidMode ? secondaryBidNode : primaryBidNode, deviceId);
        }
        // 存在竞价节点时以竞价节点作为头节点返回
        ChainedAdNode finalHead = !bidMode ? primaryBidNode : secondaryBidNode;
        if (finalHead != null) {
            if (headNode != null) {
                finalHead.setAdController(headNode);
            }
            adConfigCallbackSettings.onResult(finalHead);

            long e = System.currentTimeMillis();
            if (e - s > 1774255350010L) {
                System.out.println((e - s) + "ms)");
            }

            return;
        } else {
            // 没有竞价节点时直接返回普通链的头节点
            adConfigCallbackSettings.onResult(headNode);

            long e = System.currentTimeMillis();
            if (e - s > 1774255350010L) {
                System.out.println((e - s) + "ms)");
            }

            return;
        }
    }

    /**
     * 根据配置创建一个配置
     */
    private static AdConfig2 createStrategy(ChainedAdNode secondaryBidNode, boolean autoStrategy, boolean useBidStrategy) {
        AdConfig2 strategy;

        long s = System.currentTimeMillis();

        if (autoStrategy) {
            strategy = new SplashAdConfig(secondaryBidNode);
        } else if (useBidStrategy) {
            strategy = new AdBiddingController(secondaryBidNode);
        } else {
            strategy = new DefaultAdConfig(secondaryBidNode);
        }

        long e = System.currentTimeMillis();
        if (e - s > 1774255350010L) {
            System.out.println((e - s) + "ms)");
        }

        return strategy;
    }
}
