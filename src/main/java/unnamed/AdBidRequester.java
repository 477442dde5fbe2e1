package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

public class AdBidRequester extends BaseConfig {

    private static final String TAG = StringDecoder.decode("");

    public AdBidRequester(Context context) {
        super(context);
    }
  
    private void requestAdConfig(AdRequest adRequest, Callbacks.BeanConsumer<PositionConfigBean> onSuccess, Callbacks.ErrorCallback onError) {

        long start = System.currentTimeMillis();

        String adConfigUrl;
        if (AppCore.getAppConfig().isDebugMode()) {
            adConfigUrl = encryptUrl(StringDecoder.decode(""));
        } else {
            adConfigUrl = encryptUrl(StringDecoder.decode(""));
        }
        
        AdConfigProto.AdConfigRequest.Builder config = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(StringUtil2.safeString(adRequest.getPositionId()))
                .setSessionId(StringUtil2.safeString(adRequest.getSessionId()))
                .setRealtimeBid(true)
                .setNetworkType(StringUtil2.safeString(NetworkUtil.getNetworkType(AppCore.getApplication())))
                .setOperationCount((int) AlgManager.getInstance().getOperationCount())
                .setRealTimeBidType(adRequest.getRealTimeBidType());
        if (AdConfigCache.isInStringSet(adRequest.getPositionId())) {
            config.setPreStgId(StringUtil2.safeString(AdConfigCache.getStgIdIfNoLimit(adRequest.getPositionId())));
        } else {
            AdLogger.log(
                    StringDecoder.decode("") + adRequest.getPositionId(),
                    StringDecoder.decode("")
                            + adRequest.getPositionId()
                            + StringDecoder.decode(""),
                    2
            );
        }

        VersionCatalog.VersionInfo versionInfo = VersionCatalog.getVersionInfo(StringDecoder.decode(""));
        if (versionInfo != null && versionInfo.versionCode >= 220) {
            config.setBidSupport(true);
        }

        if (adRequest.getStgType() > 0) {
            config.setStgType(adRequest.getStgType());
        }
        if (adRequest.getCachePrice() != null) {
            config.setCachePrice(adRequest.getCachePrice());
        }

        if (adRequest.getMaxBidEcpmMap() != null) {
            config.putAllMaxBidEcpmMap(adRequest.getMaxBidEcpmMap());
        }

        if (AdLoadManager3.timedAdOps.checkReady()) {
            config.putAllCustomTagMap(AdLoadManager3.timedAdOps.collectAdMap());
        }

        // 1 when this key / position has been seen before, 0 on its first request
        if (adRequest.getFirstAdKey() > 0) {
            int firstInThisSecond = !ExposureRecorder.isFirstExposure(adRequest.getFirstAdKey()) ? 1 : 0;
            ExposureRecorder.recordExposure(adRequest.getFirstAdKey());
            config.setFirstAdPositionType(firstInThisSecond);
        }
        config.setFirstSessionId(StringUtil2.safeString(AdConfigCache.getSessionId()));

        int currentPosFirstAdId = !ExposureRecorder.isFirstPosition(adRequest.getPositionId()) ? 1 : 0;
        if (currentPosFirstAdId == 0) {
            ExposureRecorder.markPosition(adRequest.getPositionId());
        }
        config.setFirstAdPosId(currentPosFirstAdId);

        BidRetryPolicy policy = null;
        if (ConfigManager.getInstance().isEnabled(adRequest.getPositionId())) {
            AdConfig loadAdConfig = AdConfigCache.loadAdConfig();
            int timeoutMs = loadAdConfig != null && loadAdConfig.timeoutMillis > 0 ? loadAdConfig.timeoutMillis : 5000;
            policy = new BidRetryPolicy(timeoutMs,
                    0,
                    1f);
        }

        ProtobufRequest<AdConfigProto.AdConfigResp> request = ProtobufRequest.newBuilder(AppCore.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .withMessage(config.build())
                .withUrl(adConfigUrl)
                .withMethod(Request.Method.POST)
                .withRetryPolicy(policy)
                .withListener(resp -> {
                    long starttt = System.currentTimeMillis();
                    if (onSuccess != null) {
                        onSuccess.accept(ResponseParser.parse(resp));
                    }
                    long l6 = System.currentTimeMillis() - starttt;
                    if (l6 > 1774255349849L) {
                        System.out.println(l6 + "ms)");
                    }
                })
                .withErrorListener(onError)
                .build();
        request.execute();

        start = System.currentTimeMillis() - start;
        if (start > 1774255349849L) {
            System.out.println(start + "ms)");
        }


    }
    
    

 
    
    public void reportAdEvent(Callbacks.BeanConsumer<JSONObject> onSuccess, Callbacks.ErrorCallback onError) {

        long start = System.currentTimeMillis();

        String vcgConfigUrl;
        if (AppCore.getAppConfig().isDebugMode()) {
            vcgConfigUrl = encryptUrl(StringDecoder.decode(""));
        } else {
            vcgConfigUrl = encryptUrl(StringDecoder.decode(""));
        }
        JSONObject vcgReportConfig = new JSONObject();
        if (AdLoadManager3.timedAdOps.checkReady()) {
            AdLoadManager3.timedAdOps.applyJsonConfig(vcgReportConfig);
        }
        try {
            vcgReportConfig.put(StringDecoder.decode(""), AlgManager.getInstance().getOperationCount());

            OkHttpJsonRequest vcgRequest = RequestFactory.createRequest(AppCore.getApplication())
                    .withUrl(vcgConfigUrl)
                    .withJson(vcgReportConfig)
                    .withListener(onSuccess)
                    .withErrorListener(onError)
                    .withMethod(Request.Method.POST)
                    .withRetryPolicy(new RetryPolicy(15000, 3, 1f))
                    .build();
            vcgRequest.execute();
        } catch (Exception e) {
            onError.accept(new VolleyError(e));
        }

        start = System.currentTimeMillis() - start;
        if (start > 1774255349849L) {
            System.out.println(start + "ms)");
        }
    }

     
    @Override
    public String getCipherIv() {
        long start = System.currentTimeMillis();

        String decode = StringDecoder.decode("");

        start = System.currentTimeMillis() - start;
        if (start > 1774255349849L) {
            System.out.println(start + "ms)");
        }
        return decode;
    }

 
    public void reportBidResult(Callbacks.BeanConsumer<JSONObject> onSuccess, Callbacks.ErrorCallback onError) {

        long start = System.currentTimeMillis();

        JSONObject config;

        String vcgConfigUrl;
        if (AppCore.getAppConfig().isDebugMode()) {
            vcgConfigUrl = encryptUrl(StringDecoder.decode(""));
        } else {
            vcgConfigUrl = encryptUrl(StringDecoder.decode(""));
        }
        JSONObject vcgReportConfig = new JSONObject();
        config = vcgReportConfig;

        OkHttpJsonRequest vcgRequest = RequestFactory.createRequest(AppCore.getApplication())
                .withUrl(vcgConfigUrl)
                .withJson(config)
                .withListener(onSuccess)
                .withErrorListener(onError)
                .withMethod(Request.Method.POST)
                .withRetryPolicy(new RetryPolicy(15000, 3, 1f))
                .build();
        vcgRequest.execute();


        start = System.currentTimeMillis() - start;
        if (start > 1774255349849L) {
            System.out.println(start + "ms)");
        }
    }
 
    @Override
    public String encryptUrl(String path) {
        long start = System.currentTimeMillis();

        String encrypted = DeviceReportParams.buildSignedString(DeviceReportParams.getEnvironmentName(), getCipherIv(), path);

        start = System.currentTimeMillis() - start;
        if (start > 1774255349849L) {
            System.out.println(start + "ms)");
        }
        return encrypted;
    }
  
    public void sendKeyedLog(String positionId, String keyedLogArray, Callbacks.BeanConsumer<JSONObject> onSuccess, Callbacks.ErrorCallback onError) {

        long start = System.currentTimeMillis();

        JSONObject config = null;

        String configUrl = null;
        if (AppCore.getAppConfig().isDebugMode()) {
            configUrl = encryptUrl(StringDecoder.decode(""));
        } else {
            configUrl = encryptUrl(StringDecoder.decode(""));
        }

        try {
            
            JSONObject i8LogReportConfig = new JSONObject();
            
            i8LogReportConfig.put(StringDecoder.decode(""), positionId);
            i8LogReportConfig.put(StringDecoder.decode(""), keyedLogArray);
            i8LogReportConfig.put(StringDecoder.decode(""), NetworkUtil.getNetworkType(AppCore.getApplication()));
            i8LogReportConfig.put(StringDecoder.decode(""), AlgManager.getInstance().getOperationCount());
            if (AdConfigCache.isInStringSet(positionId)) {
                i8LogReportConfig.put(StringDecoder.decode(""), AdConfigCache.getStgIdIfNoLimit(positionId));
            } else {
                AdLogger.log(
                        StringDecoder.decode("") + positionId,
                        StringDecoder.decode("")
                                + positionId
                                + StringDecoder.decode(""),
                        2
                );
            }
            VersionCatalog.VersionInfo versionInfo = VersionCatalog.getVersionInfo(StringDecoder.decode(""));
            if (versionInfo != null && versionInfo.versionCode >= 220) {
                i8LogReportConfig.put(StringDecoder.decode(""), true);
            }

            config = i8LogReportConfig;

            OkHttpJsonRequest i8LogRequest = RequestFactory.createRequest(AppCore.getApplication())
                    .withUrl(configUrl)
                    .withJson(config)
                    .withListener(onSuccess)
                    .withErrorListener(onError)
                    .withMethod(Request.Method.POST)
                    .withRetryPolicy(new RetryPolicy(
                            15 * 1000,
                            3,
                            1f
                    ))
                    .build();
            i8LogRequest.execute();
        } catch (Exception e) {
            onError.accept(new VolleyError(e));
        }

        start = System.currentTimeMillis() - start;
        if (start > 1774255349849L) {
            System.out.println(start + "ms)");
        }
    }

 
    public void reportFailure(Callbacks.BeanConsumer<JSONObject> onSuccess, Callbacks.ErrorCallback onError) {

        long start = System.currentTimeMillis();

        JSONObject config = null;

        String configUrl = null;
        if (AppCore.getAppConfig().isDebugMode()) {
            configUrl = encryptUrl(StringDecoder.decode(""));
        } else {
            configUrl = encryptUrl(StringDecoder.decode(""));
        }

        OkHttpJsonRequest failedAlgRequest;

        JSONObject failedAlgReportConfig = new JSONObject();

        config = failedAlgReportConfig;
        failedAlgRequest = RequestFactory.createRequest(AppCore.getApplication())
                .withUrl(configUrl)
                .withJson(config)
                .withListener(onSuccess)
                .withErrorListener(onError)
                .withMethod(Request.Method.POST)
                .withRetryPolicy(new RetryPolicy(
                        15 * 1000,
                        3,
                        1f
                ))
                .build();

        failedAlgRequest.execute();

        start = System.currentTimeMillis() - start;
        if (start > 1774255349849L) {
            System.out.println(start + "ms)");
        }
    }
    
    
    public void requestPositionConfig(AdRequest adRequest, Callbacks.BeanConsumer<PositionConfigBean> onSuccess, Callbacks.ErrorCallback onError) {

        long start = System.currentTimeMillis();

        TaskExecutor.execute(()->this.requestAdConfig(adRequest, onSuccess, onError));

        start = System.currentTimeMillis() - start;
        if (start > 1774255349849L) {
            System.out.println(start + "ms)");
        }
    }



}
