package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * 输出广告流程的调试日志
 */
public class StatsReporter {

    public static HashSet<String> reportedPositions = null;

    public static void reportRequest(String positionId, String adNetwork) {
        long startTime = System.currentTimeMillis();
        if (AppCore.isDebugBuild()) {
            String debugMessage = StringDecoder.decode("") + positionId + StringDecoder.decode("");
            PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(positionId);
            if (positionConfig != null) {
                debugMessage += StringDecoder.decode("") + positionConfig.getStgId();
            }
            debugMessage += StringDecoder.decode("") + adNetwork;

            if (adNetwork.contains(StringDecoder.decode(""))) {
                debugMessage += StringDecoder.decode("");
            } else if (adNetwork.contains(StringDecoder.decode(""))
                    || adNetwork.contains(StringDecoder.decode(""))
                    || adNetwork.contains(StringDecoder.decode(""))
            ) {
                debugMessage += StringDecoder.decode("");
            } else if (adNetwork.contains(StringDecoder.decode(""))
                    || adNetwork.contains(StringDecoder.decode(""))
            ) {
                debugMessage += StringDecoder.decode("");
            } else if (adNetwork.contains(StringDecoder.decode(""))){
                debugMessage += StringDecoder.decode("");
            }

            AdLogger.logInfo(StringDecoder.decode(""), debugMessage);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350137L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void reportConfigLoaded(AdRequestConfig adRequestConfig) {
        long startTime = System.currentTimeMillis();
        if (AppCore.isDebugBuild()) {
            if (reportedPositions == null) {
                reportedPositions = new HashSet<>();
            }
            if (adRequestConfig != null) {
                if (reportedPositions.contains(adRequestConfig.getPositionId())) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1774255350137L) {
                        System.out.println(elapsed + "ms)");
                    }
                    return;
                }

                reportedPositions.add(adRequestConfig.getPositionId());

                VersionCatalog.VersionInfo versionInfo = VersionCatalog.getVersionInfo(adRequestConfig.getPositionId());

                AdLogger.logInfo(StringDecoder.decode(""), new StringBuilder()
                        .append(StringDecoder.decode("")).append(adRequestConfig.getPositionId())
                        .append(StringDecoder.decode("")).append(versionInfo != null ? versionInfo.getVersion() : adRequestConfig.getFallbackId())
                        .toString());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350137L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void reportError(String positionId, AdError2 adError) {
        long startTime = System.currentTimeMillis();
        if (AppCore.isDebugBuild()) {
            String adErrorDesc = StringDecoder.decode("") + positionId;
            adErrorDesc += StringDecoder.decode("");
            if (adError != null) {
                adErrorDesc += StringDecoder.decode("")
                + adError.getCode()
                + StringDecoder.decode("") + adError.getMessage();
            }
            AdLogger.logInfo(StringDecoder.decode(""), adErrorDesc);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350137L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void reportFailure(int count, String positionId, boolean fatal, boolean waitTry) {
        long startTime = System.currentTimeMillis();
        if (AppCore.isDebugBuild()) {
            String errorDesc = "";
            if (count == 5) {
                errorDesc = StringDecoder.decode("");
            } else if (count == 6) {
                errorDesc = StringDecoder.decode("");
            } else if (count == 7) {
                errorDesc = StringDecoder.decode("");
            } else if (count == 10) {
                errorDesc = StringDecoder.decode("");
            } else if (count == 10029) {
                errorDesc = StringDecoder.decode("");
            } else if (count == 10030) {
                errorDesc = StringDecoder.decode("");
            }

            if (fatal) {
                AdLogger.logError(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + count + errorDesc
                                + StringDecoder.decode("") + positionId
                                + StringDecoder.decode("")
                );
            } else if (waitTry) {
                AdLogger.logInfo(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + count + errorDesc
                                + StringDecoder.decode("") + positionId
                                + StringDecoder.decode("")
                );
            } else {
                AdLogger.logError(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + count + errorDesc
                                + StringDecoder.decode("") + positionId
                                + StringDecoder.decode("")
                );
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350137L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 按状态输出调试日志
     * @param stateSuccess true 时输出普通日志，false 时输出错误日志
     */
    public static void reportSdkState(boolean stateSuccess) {
        long startTime = System.currentTimeMillis();
        if (AppCore.isDebugBuild()) {
            if (stateSuccess) {
                AdLogger.logInfo(StringDecoder.decode(""),
                        StringDecoder.decode("")
                                + AppCore.getInitParams().getChannel());
            } else {
                AdLogger.logError(StringDecoder.decode(""),
                        StringDecoder.decode("")
                );
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350137L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void reportSlotConfig(AdSlotConfig adSlotConfig) {
        long startTime = System.currentTimeMillis();
        if (AppCore.isDebugBuild()) {
            if (adSlotConfig == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1774255350136L) {
                    System.out.println(elapsed + "ms)");
                }
                return;
            }

            String debugReport = "";

            AdLogger.logInfo(StringDecoder.decode(""),
                    StringDecoder.decode(""));

            debugReport = StringDecoder.decode("");
            if (adSlotConfig.getSlotType() == 1) {
                debugReport += StringDecoder.decode("");
            } else {
                debugReport += StringDecoder.decode("");
            }

            if (adSlotConfig.isEnabled()) {
                debugReport += StringDecoder.decode("");
            } else {
                debugReport += StringDecoder.decode("");
            }

            if (adSlotConfig.getSlotType() == 1 && !adSlotConfig.isEnabled()) {
                AdLogger.logInfo(StringDecoder.decode(""), debugReport);
            } else {
                AdLogger.logError(StringDecoder.decode(""),
                        debugReport + StringDecoder.decode(""));
            }

            String slotId = AppCore.getDeviceCode();
            debugReport = StringDecoder.decode("") + adSlotConfig.getSlotId() + StringDecoder.decode("") + slotId;
            if (!StringDecoder.decode("").equals(slotId)) {
                debugReport += StringDecoder.decode("");
            }
            AdLogger.logInfo(StringDecoder.decode(""), debugReport);

            debugReport = StringDecoder.decode("");
            if (adSlotConfig.isValid()) {
                debugReport += StringDecoder.decode("");
            } else {
                debugReport += StringDecoder.decode("");
            }
            AdLogger.logInfo(StringDecoder.decode(""), debugReport);

            // 两处取得的渠道值不一致时输出错误日志
            String fallbackChannel = AppCore.getFallbackChannel(AppCore.getApplication());
            String buildChannel = DeviceInfo2.getAndroidId(AppCore.getApplication());
            if (!fallbackChannel.equals(buildChannel)) {
                String channelWarn = StringDecoder.decode("")
                        + fallbackChannel
                        + StringDecoder.decode("")
                        + buildChannel
                        + StringDecoder.decode("");
                AdLogger.logError(
                        StringDecoder.decode(""), channelWarn);
            } else {
                AdLogger.logInfo(StringDecoder.decode(""),StringDecoder.decode("") + fallbackChannel);
            }

            if (AppCore.getAppConfig().getProcessNames() != null && AppCore.getAppConfig().getProcessNames().length > 0) {
                StringBuilder processName = new StringBuilder();
                for (String name : AppCore.getAppConfig().getProcessNames()) {
                    processName.append(name).append(StringDecoder.decode(""));
                }
                AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + processName.toString());
            }

            // 延迟 5 秒后检查
            TaskExecutor3.executeDelayed(() -> {
                long taskStartTime = System.currentTimeMillis();
                if (!StandardGate.isItemAccepted(0)) {
                    AdLogger.logError(StringDecoder.decode(""),
                            StringDecoder.decode("")
                    );
                }
                long taskElapsed = System.currentTimeMillis() - taskStartTime;
                if (taskElapsed > 1774255350137L) {
                    System.out.println(taskElapsed + "ms)");
                }
            }, 5000L);

            // 延迟 1 分钟后检查
            TaskExecutor3.executeDelayed(() -> {
                long taskStartTime = System.currentTimeMillis();
                if (!AdPreloadManager.getInstance().isFetching()) {
                    AdLogger.logError(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
                long taskElapsed = System.currentTimeMillis() - taskStartTime;
                if (taskElapsed > 1774255350137L) {
                    System.out.println(taskElapsed + "ms)");
                }
            }, 60000L);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350136L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void reportInfo(String positionId) {
        long startTime = System.currentTimeMillis();
        if (AppCore.isDebugBuild()) {
            String information = StringDecoder.decode("")
                    + positionId
                    + StringDecoder.decode("");
            AdLogger.logInfo(StringDecoder.decode(""), information);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350137L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void reportStart() {
        long startTime = System.currentTimeMillis();
        if (AppCore.isDebugBuild()) {
            AdLogger.logInfo(StringDecoder.decode(""),
                    StringDecoder.decode("")
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350137L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void reportState(String state, boolean stateSuccess) {
        long startTime = System.currentTimeMillis();
        if (AppCore.isDebugBuild()) {
            if (stateSuccess) {
                AdLogger.logInfo(StringDecoder.decode(""),
                        StringDecoder.decode("")
                        + state
                        + StringDecoder.decode("")
                );
            } else {
                AdLogger.logError(StringDecoder.decode(""),
                        StringDecoder.decode("")
                        + state
                        + StringDecoder.decode("")
                );
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350137L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void reportAdError(AdErrorInfo error, String positionId) {
        long startTime = System.currentTimeMillis();
        if (AppCore.isDebugBuild()) {
            if (!TextUtils.isEmpty(positionId)) {
                AdLogger.logInfo(StringDecoder.decode(""),
                        StringDecoder.decode("") + positionId
                );
            }
            if (error != null) {
                AdLogger.logInfo(StringDecoder.decode(""),
                        StringDecoder.decode("")
                                + error.code
                                + StringDecoder.decode("") + error.message
                                + StringDecoder.decode("") + error.slotId
                                + StringDecoder.decode("") + error.detail
                );
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350137L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void reportLoader(String positionId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (AppCore.isDebugBuild()) {
            String debugMessage = StringDecoder.decode("") + positionId + StringDecoder.decode("");
            if (adLoader != null && adLoader.getLoaderConfig() != null) {
                debugMessage += StringDecoder.decode("") + adLoader.getLoaderConfig().getStrategyId();
            }
            AdLogger.logInfo(StringDecoder.decode(""), debugMessage);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350137L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void reportPrivacy(boolean isCollectDisabledInConfig) {
        long startTime = System.currentTimeMillis();
        if (AppCore.isDebugBuild()) {
            if (isCollectDisabledInConfig || PrivacyManager.getInstance().isPrivacyAccepted()) {
                AdLogger.logInfo(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            } else {
                AdLogger.logError(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350136L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void reportInfoMessage(String info) {
        long startTime = System.currentTimeMillis();
        if (AppCore.isDebugBuild()) {
            AdLogger.logInfo(StringDecoder.decode(""),
                    StringDecoder.decode("") + info + StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350137L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void reportErrorCode(int code, String positionId) {
        long startTime = System.currentTimeMillis();
        if (AppCore.isDebugBuild()) {
            String stateDesc = "";
            if (code == 183004) {
                stateDesc = StringDecoder.decode("");
            } else if (code == 183002) {
                stateDesc = StringDecoder.decode("") + (AppCore.getAppConfig().getMode() == 1 ? StringDecoder.decode("") : StringDecoder.decode("")) + StringDecoder.decode("");
            }
            String debugMessage = StringDecoder.decode("") + code;
            debugMessage += StringDecoder.decode("") + positionId;
            debugMessage += stateDesc;

            AdLogger.logInfo(StringDecoder.decode(""), debugMessage);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350137L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
