package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 快手 s2s 竞价实现
 */
public class KuaiShouBidding extends BaseConfig {

    public static class InstanceHolder {

        private static final KuaiShouBidding INSTANCE = new KuaiShouBidding();

        private InstanceHolder() {
        }

        public static KuaiShouBidding getInstance() {
            return INSTANCE;
        }


    }

    public static KuaiShouBidding getInstance() {
        return InstanceHolder.getInstance();
    }
    public KuaiShouBidding() {
        super(AppCore.getApplication());
    }


    @Override
    public String getSourceName() {

        return StringDecoder.decode("");
    }

    @Override
    public String getSdkVersion() {
        return DeviceReportParams.getEnvironmentName();
    }

    /**
     * 获取竞价结果，异步
     */
    public final void requestBid(
            String apiKey,
            String placementId,
            String inputJson,
            String adsLoadTaskId,
            BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {

        if (AppCore.getSdkVersionCode() >= 30500 ? ConfigLoader.getInstance().isInAllowList(StringDecoder.decode("")) : ConfigLoader.getInstance().isDefaultEnabled()) {
            requestBidJson(apiKey, placementId, inputJson, ConfigLoader.getInstance().getSourceName(),   callback);
        } else {

            requestBidProto(apiKey, placementId, adsLoadTaskId, callback);
        }
    }

    private void requestBidProto(
            String apiKey,
            String placementId,
            String adsLoadTaskId,
            BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        ProtobufRequest request = (ProtobufRequest) ProtobufRequest.newBuilder(
                        this.context,
                        KuaiShouS2SBiddingBean.Resp.getDefaultInstance()
                )
                .setRequest(
                        KuaiShouS2SBiddingBean.Req
                                .newBuilder()
                                .setSdkToken(StringHelper.emptyIfNull(apiKey)) // 设置 sdk token
                                .setSessionId(StringHelper.emptyIfNull(adsLoadTaskId)) // 设置 session id
                                .addAdImpInfo(
                                        KuaiShouS2SBiddingBean.AdImpInfo
                                                .newBuilder()
                                                .setPosId(Long.parseLong(placementId))
                                                .build()
                                )
                                .build()
                )
                .setUrl(
                        DeviceReportParams.buildSignedString(
                                DeviceReportParams.getEnvironmentName(), StringDecoder.decode(""), StringDecoder.decode("")
                        )
                )
                .setMethod(Request.Method.POST)
                .onSuccess(rsp -> {
                    if(AdLogger.isEnabled()){
                        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + JsonFormat.printToString(rsp));
                    }
                    callback.onSuccess(rsp);
                })
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .build();
        request.execute();

    }

    /**
     * S2S 竞价请求
     */
    private final void requestBidJson(
            String rewardToken,
            String placementId,
            String osrcadsData,
            String sdkVersion,
             BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        String url = StringDecoder.decode("");
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), osrcadsData);
            json.put(StringDecoder.decode(""), sdkVersion);
            json.put(StringDecoder.decode(""), rewardToken);

            JSONArray adImpInfo = new JSONArray();
            JSONObject adInfo = new JSONObject();
            adInfo.put(StringDecoder.decode(""), placementId);
            adInfo.put(StringDecoder.decode(""), 1);
            adImpInfo.put(0, adInfo);

            json.put(StringDecoder.decode(""), adImpInfo);

            OkHttpJsonRequest request = (OkHttpJsonRequest) RequestFactory.create(AppCore.getApplication())
                    .newChain()
                    .withDefaults()
                    .toJsonRequest()
                    .setUrl(url)
                    .setMethod(Request.Method.POST)
                    .setBody(json)
                    .onSuccess(response -> {
                        try {
                            long result = response.optLong(StringDecoder.decode(""), -1);
                            String errorMsg = response.optString(StringDecoder.decode(""), "");
                            long llsid = response.optLong(StringDecoder.decode(""), -1);
                            KuaiShouS2SBiddingBean.KsOriginResponse.Builder originResponseBuilder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                                    .setResult(result)
                                    .setErrorMsg(errorMsg)
                                    .setLlsid(llsid)
                                    .setEgid(response.optString(StringDecoder.decode(""), ""))
                                    .setCookie(response.optString(StringDecoder.decode(""), ""))
                                    .setImpAdInfo(response.optString(StringDecoder.decode(""), ""))
                                    .setExtra(response.optString(StringDecoder.decode(""), ""));
                            JSONArray adBidsArray = response.optJSONArray(StringDecoder.decode(""));
                            if (adBidsArray != null && adBidsArray.length() > 0) {
                                for (int i = 0; i < adBidsArray.length(); i++) {
                                    JSONObject adbids = adBidsArray.optJSONObject(i);
                                    if (adbids != null) {
                                        originResponseBuilder.addAdBids(
                                                KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                        .setCreativeId(adbids.optLong(StringDecoder.decode(""), -1))
                                                        .setEcpm(adbids.optLong(StringDecoder.decode(""), 0L))
                                                        .setBidEcpm(adbids.optLong(StringDecoder.decode(""), 0L))
                                                        .setWinNoticeUrl(adbids.optString(StringDecoder.decode(""), ""))
                                                        .setLossNoticeUrl(adbids.optString(StringDecoder.decode(""), ""))
                                                        .build()
                                        );
                                    }
                                }
                            }
                            KuaiShouS2SBiddingBean.Resp.Builder respBuilder = KuaiShouS2SBiddingBean.Resp.newBuilder()
                                    .setRequestId("" + llsid)
                                    .setKsOriginResponse(originResponseBuilder.build());

                            callback.onSuccess(respBuilder.build());

                        } catch (Exception e) {
                            callback.onFail(e.getMessage());
                        }
                    })
                    .onError(error -> {
                        String defaultError = StringDecoder.decode("");
                        String errorMsg = error != null ? error.getMessage() : defaultError;
                        callback.onFail(errorMsg);
                    })
                    .build();
            request.execute();
        } catch (Exception e) {
            callback.onFail(e.getMessage());
        }
    }
}
