package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataSource2 {

    private static final String tag = StringDecoder.decode("");
    private static volatile DataSource2 instance;
    private final Context context;
    private final AdBidRequester configLoader;
    private final ConfigStore configStore;

    private DataSource2(Context context) {
        this.context = context.getApplicationContext();
        configLoader = new AdBidRequester(this.context);
        configStore = new ConfigStore();
    }

    // Static accessor used by the anonymous callback in loadPreStgConfig
    public static boolean checkPosition(DataSource2 dataSource, AdRequest request, PositionConfigBean bean) {
        long start = System.currentTimeMillis();
        boolean result = dataSource.isLoadAllowed(request, bean);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255349848L) System.out.println(elapsed + "ms)");
        return result;
    }

    private void fillPositionConfigs(List<? extends PositionConfigBean> configList) {
        long start = System.currentTimeMillis();
        if (configList != null) {
            for (PositionConfigBean bean : configList) {
                bean.setCpAdPosId(bean.getAdPoolId());
                bean.setVAdPosId(bean.getAdPoolId());
                bean.setAdPosName(bean.getAdPoolName());
                copyItemConfigs(null, bean.getAdPoolId(), bean, bean.getAdConfig());
                copyItemConfigs(null, bean.getAdPoolId(), bean, bean.getBidConfigs());
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255349848L) System.out.println(elapsed + "ms)");
    }

    private void copyItemConfigs(String productId, String positionId,
                                 PositionConfigBean source, ArrayList<PositionConfigBean.PositionConfigItem> items) {
        long start = System.currentTimeMillis();
        if (items == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255349848L) System.out.println(elapsed + "ms)");
            return;
        }
        for (PositionConfigBean.PositionConfigItem item : items) {
            item.setVAdPosId(source.getVAdPosId());
            item.setVadPosName(source.getVadPosName());
            item.setAdProductID(productId);
            item.setAdPositionID(positionId);
            item.setStgId(source.getStgId());
            item.setStgName(source.getStgName());
            item.setCrowdId(source.getCrowdId());
            item.setModuleId(source.getModuleId());
            item.setModuleName(source.getModuleName());
            item.setCpAdPosId(source.getCpAdPosId());
            item.setAdPosName(source.getAdPosName());
            item.setAdPositionType(source.getAdPositionType());
            item.setAdPositionTypeName(source.getAdPositionTypeName());
            item.setMaxShowCount(source.getShowLimit());
            item.setEcpmLimit(source.getEcpmLimit());
            item.setMuted(source.getMuted());
            item.setIp(source.getIp());
            item.setAutoStrategyId(source.getAutoStrategyId());
            item.setAutoStrategyType(source.getAutoStrategyType());
            item.setBidStrategyType(source.getBidStrategyType());
            item.setUsePresetCache(source.isUsePresetCache());
            item.setUseLocalStgReason(source.getUseLocalStgReason());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255349848L) System.out.println(elapsed + "ms)");
    }

    public static DataSource2 getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DataSource2.class) {
                if (instance == null) {
                    instance = new DataSource2(context);
                }
            }
        }
        DataSource2 result = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255349848L) System.out.println(elapsed + "ms)");
        return result;
    }

    private void handleHighEcpmResponse(ResponseListener callback, JSONObject response) {
        long start = System.currentTimeMillis();
        TaskExecutor.execute(() -> {
            parseHighEcpmConfig(response, callback);
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255349848L) System.out.println(elapsed + "ms)");
    }

    private void handleLoadError(AdRequest request, VolleyError error) {
        long start = System.currentTimeMillis();
        PositionConfigBean cachedConfig = null;
        if (!(error instanceof NoConnectionError)) {
            if (request.isCacheDisabled()) {
                AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + error);
            } else {
                cachedConfig = AdConfigCache.loadPositionConfig(request.getPositionId());
                if (cachedConfig == null) {
                    AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + error.getClass().getSimpleName());
                    cachedConfig = ConfigManager.getInstance().getHolder(request.getPositionId(), 0).getConfig();
                    if (cachedConfig == null) {
                        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + request.getPositionId() + StringDecoder.decode(""));
                    }
                } else {
                    AdLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        }
        Pair<Integer, String> errorInfo = buildErrorInfo(error);
        PositionConfigBean finalCachedConfig = cachedConfig;
        if (finalCachedConfig != null) {
            finalCachedConfig.setLocalCacheConfig(true);
            finalCachedConfig.setUseLocalStgReason((Integer) errorInfo.first + StringDecoder.decode("") + (String) errorInfo.second);
            loadConfigForPosition(request, request.getCallback(), finalCachedConfig);
            AdConfigCache.cachePositionConfig(request.getPositionId(), finalCachedConfig);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255349848L) System.out.println(elapsed + "ms)");
            return;
        }
        if (request.getCallback() != null) {
            request.getCallback().onFail((Integer) errorInfo.first, (String) errorInfo.second);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255349848L) System.out.println(elapsed + "ms)");
    }

    private Pair<Integer, String> buildErrorInfo(VolleyError error) {
        long start = System.currentTimeMillis();
        int code = -500;
        String message = error.getClass().getSimpleName() + StringDecoder.decode("") + error.getMessage();
        boolean isServerError = error instanceof YGServerError;
        if (isServerError) {
            message = StringDecoder.decode("") + message;
            code = ((YGServerError) error).getErrorCode();
        } else if (error instanceof ParseError) {
            StringBuilder trace = new StringBuilder();
            trace.append(StringDecoder.decode(""));
            StackTraceElement[] stackTrace = error.getStackTrace();
            for (StackTraceElement element : stackTrace) {
                trace.append(StringDecoder.decode(""));
                trace.append(element.toString());
            }
            message = message + trace.toString();
        } else if (error instanceof TimeoutError) {
            message = StringDecoder.decode("");
            code = 500;
        } else if (error instanceof NoConnectionError) {
            message = StringDecoder.decode("");
        } else {
            code = -1;
        }
        Pair<Integer, String> result = new Pair<>(code, message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255349848L) System.out.println(elapsed + "ms)");
        return result;
    }

    private boolean isLoadAllowed(AdRequest request, PositionConfigBean config) {
        boolean emptyBidList = false;
        long start = System.currentTimeMillis();
        boolean isBidStrategy = config.isBidStrategy();
        boolean allowed = true;
        if (isBidStrategy && (request.getBidList() == null || request.getBidList().size() == 0)) {
            emptyBidList = true;
        }
        boolean usePreStg = config.isUsePreStg();
        boolean usePresetCache = config.isUsePresetCache();
        if (usePreStg || emptyBidList || usePresetCache) {
            allowed = false;
        }
        if (AdLogger.isLoggable() && !allowed) {
            if (usePreStg) {
                AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + request.getPositionId() + StringDecoder.decode(""));
            } else if (emptyBidList) {
                AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + request.getPositionId() + StringDecoder.decode(""));
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255349848L) System.out.println(elapsed + "ms)");
        return allowed;
    }

    private void loadConfigForPosition(AdRequest request, AdLoadCallback3 callback, PositionConfigBean config) {
        long start = System.currentTimeMillis();
        if (config != null && config.isAlgStrategy()) {
            AlgManager.getInstance().recordAlgStrategy();
        }
        if (callback == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255349848L) System.out.println(elapsed + "ms)");
            return;
        }
        if (config != null && !config.isEmpty()) {
            if (TextUtils.isEmpty(config.getIp())) {
                config.setIp(ConfigLoader.getInstance().getAppName());
            }
            copyItemConfigs(request.getProductId(), request.getPositionId(), config, config.getAdConfig());
            copyItemConfigs(request.getProductId(), request.getPositionId(), config, config.getBidConfigs());
            callback.onSuccess(config);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255349848L) System.out.println(elapsed + "ms)");
        } else {
            callback.onFail(-1, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255349848L) System.out.println(elapsed + "ms)");
        }
    }

    private void parseHighEcpmConfig(JSONObject response, ResponseListener callback) {
        long start = System.currentTimeMillis();
        HighEcpmPositionConfigBean bean = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (bean != null) {
            fillPositionConfigs(bean.poolConfigs);
            fillPositionConfigs(bean.errorPoolConfigs);
            fillPositionConfigs(bean.bottomAdPoolConfigs);
            fillPositionConfigs(bean.errorBottomAdPoolConfigs);
        }
        TaskExecutor3.post(() -> {
            long s = System.currentTimeMillis();
            callback.onSuccess(bean);
            long e = System.currentTimeMillis() - s;
            if (e > 1774255349848L) System.out.println(e + "ms)");
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255349848L) System.out.println(elapsed + "ms)");
    }

    private void loadPreStgConfig(AdRequest request, PositionConfigBean config) {
        long start = System.currentTimeMillis();
        AdConfigCache.removeFromStringSet(request.getPositionId());
        if (config.getAdPositionType() > 0) {
            ExposureRecorder.record(config.getAdPositionType());
        }
        PositionConfigBean cachedConfig = null;
        config.setLocalCacheConfig(false);
        if (config.isUsePreStg()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + request.getPositionId(), 2);
            cachedConfig = AdConfigCache.loadPositionConfig(request.getPositionId());
            if (cachedConfig != null) {
                if (AppCore.isDebugBuild()) {
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(cachedConfig), 2);
                }
                cachedConfig.setUseLocalStgReason(StringDecoder.decode(""));
            }
        }

        AdLoadCallback3 internalCallback = new AdLoadCallback3() {
            @Override
            public void onSuccess(PositionConfigBean configBean) {
                long s = System.currentTimeMillis();
                if (configBean != null) {
                    if (checkPosition(DataSource2.this, request, configBean)) {
                        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + request.getPositionId() + StringDecoder.decode(""), 2);
                        AdConfigCache.savePositionConfig(request.getPositionId(), configBean);
                    } else {
                        AdConfigCache.cachePositionConfig(request.getPositionId(), configBean);
                    }
                }
                if (request.getCallback() != null) {
                    request.getCallback().onSuccess(configBean);
                }
                long e = System.currentTimeMillis() - s;
                if (e > 1774255349848L) System.out.println(e + "ms)");
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                long s = System.currentTimeMillis();
                if (request.getCallback() != null) {
                    request.getCallback().onFail(errorCode, errorMsg);
                }
                long e = System.currentTimeMillis() - s;
                if (e > 1774255349848L) System.out.println(e + "ms)");
            }
        };
        loadConfigForPosition(request, internalCallback, cachedConfig != null ? cachedConfig : config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255349848L) System.out.println(elapsed + "ms)");
    }

    public void requestAdProdIdMapping(ResponseListener<List<AdProdID2PosAdIDBean>> callback) {
        long start = System.currentTimeMillis();
        configLoader.reportBidResult(response -> {
            long s = System.currentTimeMillis();
            JSONArray array = response.optJSONArray(StringDecoder.decode(""));
            if (array == null) {
                callback.onFail(null);
            } else {
                List<AdProdID2PosAdIDBean> list = JSON.parseArray(array.toString(), AdProdID2PosAdIDBean.class);
                callback.onSuccess(list);
            }
            long e = System.currentTimeMillis() - s;
            if (e > 1774255349848L) System.out.println(e + "ms)");
        }, error -> {
            long s = System.currentTimeMillis();
            callback.onFail(null);
            long e = System.currentTimeMillis() - s;
            if (e > 1774255349848L) System.out.println(e + "ms)");
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255349848L) System.out.println(elapsed + "ms)");
    }

    public void requestHighEcpmConfig(ResponseListener<HighEcpmPositionConfigBean> callback) {
        long start = System.currentTimeMillis();
        configLoader.reportAdEvent(response -> {
            handleHighEcpmResponse(callback, response);
        }, error -> {
            long s = System.currentTimeMillis();
            callback.onFail(error.getMessage());
            long e = System.currentTimeMillis() - s;
            if (e > 1774255349848L) System.out.println(e + "ms)");
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255349848L) System.out.println(elapsed + "ms)");
    }

    public void requestPreLoadConfig(ResponseListener<PreLoadBean> callback) {
        long start = System.currentTimeMillis();
        configLoader.reportFailure(response -> {
            long s = System.currentTimeMillis();
            TaskExecutor.execute(() -> {
                long s2 = System.currentTimeMillis();
                PreLoadBean bean = JSON.parseObject(response.toString(), PreLoadBean.class);
                TaskExecutor3.post(() -> {
                    long s3 = System.currentTimeMillis();
                    if (bean != null) {
                        callback.onSuccess(bean);
                        long e3 = System.currentTimeMillis() - s3;
                        if (e3 > 1774255349848L) System.out.println(e3 + "ms)");
                    } else {
                        callback.onFail(StringDecoder.decode(""));
                        long e3 = System.currentTimeMillis() - s3;
                        if (e3 > 1774255349848L) System.out.println(e3 + "ms)");
                    }
                });
                long e2 = System.currentTimeMillis() - s2;
                if (e2 > 1774255349848L) System.out.println(e2 + "ms)");
            });
            long e = System.currentTimeMillis() - s;
            if (e > 1774255349848L) System.out.println(e + "ms)");
        }, error -> {
            long s = System.currentTimeMillis();
            callback.onFail(error.getMessage());
            long e = System.currentTimeMillis() - s;
            if (e > 1774255349848L) System.out.println(e + "ms)");
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255349848L) System.out.println(elapsed + "ms)");
    }

    public void loadPosition(AdRequest request) {
        long start = System.currentTimeMillis();
        Callbacks.BeanConsumer<PositionConfigBean> successCallback = config -> {
            loadPreStgConfig(request, config);
        };
        Callbacks.ErrorCallback errorCallback = error -> handleLoadError(request, error);
        AdPositionHolder holder = ConfigManager.getInstance().findHolder(request.getPositionId(), request.getAdSourceId());
        if (holder.enabled) {
            PositionConfigBean cachedConfig = holder.getConfig();
            if (cachedConfig != null) {
                AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + request.getPositionId() + StringDecoder.decode(""));
                cachedConfig.setUseLocalStgReason(StringDecoder.decode(""));
                cachedConfig.setUsePresetCache(true);
                successCallback.onSuccess(cachedConfig);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1774255349848L) System.out.println(elapsed + "ms)");
                return;
            }
        }
        configLoader.requestPositionConfig(request, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255349848L) System.out.println(elapsed + "ms)");
    }
}
