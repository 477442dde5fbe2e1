package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AdWrapperBase extends AbstractAdSource2 {
    public String bidResponse;

    public AdWrapperBase(Context context, AdRequestConfig adRequestConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback callback, AdContainer adContainer, String posId) {
        super(context, adRequestConfig, positionConfigItem, callback, adContainer, posId);
    }

    @Override
    public boolean isValid() {
        return isBidEnabled();
    }

    public void setExtras(Map<String, Object> extras) {
        if (extras != null) {
            Object obj = extras.get(StringDecoder.decode(""));
            if (obj != null) {
                bidReporter.setPayload(obj.toString());
            }
        }
    }

    @Override
    public void requestBid() {
        if (isBidEnabled()) {
            String bidRequestToken = requestBidToken();
            if (TextUtils.isEmpty(bidRequestToken)) {
                dispatchLoad(String.valueOf(504), StringDecoder.decode(""));
                return;
            }
            KuaiShouBidding.getInstance().requestBid(bidRequestToken, sceneId, appId, getSdkParam(), new BidCallback() {
                @Override
                public void onFail(String err) {
                    reportFailure(AdWrapperBase.this, String.valueOf(510), err);
                }

                @Override
                public void onSuccess(Object resp) {
                    handleBidResponse((KuaiShouS2SBiddingBean.Resp) resp);
                }

                public void handleBidResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginRspData = resp.getKsOriginResponse();
                    String errCode = String.valueOf(ksOriginRspData.getResult());
                    String errMsg = ksOriginRspData.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginRspData.getAdBidsList();
                    if (ksOriginRspData.getResult() == 1L && !adBidsList.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                        if (!TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
                            String str = adBids.getWinNoticeUrl();
                            long bidEcpm = adBids.getEcpm();
                            if (!TextUtils.isEmpty(str)) {
                                // fill the price placeholder of the win notice url
                                str = str.replace(StringDecoder.decode(""), String.valueOf(bidEcpm));
                            }
                            try {
                                KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = ksOriginRspData.toBuilder_2().setAdBids(0, ksOriginRspData.getAdBids(0).toBuilder_2().setBidEcpm(bidEcpm).setWinNoticeUrl(str).build_3()).build_3();
                                bidResponse = JsonFormat.printToString(ksOriginResponse);
                                Double bidPrice = bidEcpm / 100.0d;
                                notifyBidWin(AdWrapperBase.this, bidResponse, bidPrice, str, adBids.getLossNoticeUrl());
                                return;
                            } catch (Exception e) {
                                errCode = String.valueOf(512);
                                errMsg = StringDecoder.decode("");
                            }
                        }
                    }
                    if (TextUtils.isEmpty(errCode)) {
                        errCode = String.valueOf(512);
                    }
                    if (TextUtils.isEmpty(errMsg)) {
                        errMsg = StringDecoder.decode("");
                    }
                    reportFailure(AdWrapperBase.this, errCode, errMsg);
                }
            });
        } else {
            handleNotEnabled();
        }
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void reportLoss() {
        if (lossUrl != null) {
            String loserCode = "";
            AdLoader loader = adLoader;
            if (loader != null) {
                loserCode = loader.getLossReason().getCode();
            }
            int platform = parseResultCode(loserCode);
            String platformId = StringDecoder.decode("");
            if (platform == 2) {
                platformId = mapPlatformCode(loserCode);
            }
            String url = lossUrl.replace(StringDecoder.decode(""), String.valueOf(lossPrice)).replace(StringDecoder.decode(""), String.valueOf(platform)).replace(StringDecoder.decode(""), platformId);
            AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + lossUrl);
            AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + lossPrice + StringDecoder.decode("") + platform + StringDecoder.decode("") + platformId);
            AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + url);
            NetRequest request = (NetRequest) Observable2.create(AppCore.getApplication())
                    .url(url)
                    .onSuccess(s -> logBidFailure(s))
                    .onError(volleyError -> onRequestError(volleyError))
                    .build();
            request.execute();
        }
    }

    private void logBidFailure(String s) {
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void onRequestError(VolleyError volleyError) {
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void reportPriceWin() {
        if (winUrl != null) {
            double bidPrice = getBidPrice();
            String url = winUrl.replace(StringDecoder.decode(""), String.valueOf(bidPrice)).replace(StringDecoder.decode(""), String.valueOf(winPrice));
            AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + bidPrice + StringDecoder.decode("") + winPrice + url);
            NetRequest request = (NetRequest) Observable2.create(AppCore.getApplication())
                    .url(url)
                    .onSuccess(s -> reportExposure(s))
                    .onError(volleyError -> logLoadError(volleyError))
                    .build();
            request.execute();
        }
    }

    private void logLoadError(VolleyError volleyError) {
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void reportExposure(String s) {
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public int getRandomPrice() {
        // lower the bid price by a random 1 to 5 hundredths
        double random = Math.floor(Math.random() * 5.0d + 1.0d);
        double expectPrice = getBidPrice() - (random * 0.01d);
        return Math.max(0, BigDecimal.valueOf(expectPrice)
                .multiply(BigDecimal.valueOf(100))
                .intValue());
    }

    /**
     * 填充广告数据
     */
    @Override
    public void fillAdInfo() {
        AdInfo info;
        try {
            info = (AdInfo) getAdData();
        } catch (Throwable e) {
            e.printStackTrace();
            AdLogger.logError(null, StringDecoder.decode(""));
            return;
        }
        if (info == null) {
            return;
        }
        AdInfo.AdBaseInfo adBaseInfo = info.adBaseInfo;
        if (adBaseInfo != null) {
            if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                bidReporter.setAppName(info.adBaseInfo.appName);
                bidReporter.setCorporationName(info.adBaseInfo.corporationName);
                bidReporter.setPackageName(info.adBaseInfo.appPackageName);
            } else {
                bidReporter.setAppName(info.adBaseInfo.productName);
            }
            bidReporter.setDescription(info.adBaseInfo.adDescription);
        }
    }

    public KsScene.Builder buildScene() {
        KsScene.Builder sceneBuilder = new KsScene.Builder(Long.parseLong(sceneId));

        Map<String, String> extraData = new HashMap<>();
        extraData.put(StringDecoder.decode(""), getUserId());
        extraData.put(StringDecoder.decode(""), getExtraTag());

        sceneBuilder.rewardCallbackExtraData(extraData);

        if (!TextUtils.isEmpty(bidResponse)) {
            sceneBuilder.setBidResponse(bidResponse);
        }
        return sceneBuilder;
    }

    public static void reportFailure(AdWrapperBase adWrapper, String code, String message) {
        adWrapper.dispatchLoad(code, message);
    }

    private void dispatchLoad(String code, String message) {
        TaskExecutor3.execute(() -> loadWithToken(code, message));
    }

    private String requestBidToken() {
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        String responseId = KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
        return responseId;
    }

    private void loadWithToken(String code, String message) {
        if (isLoading) {
            return;
        }
        markLoading();
        reportError(code + StringDecoder.decode("") + message);
        reportLoss();
    }

    public static void notifyBidWin(AdWrapperBase adWrapper, String bidResponse, Double bidPrice, String bidWinUrl, String lossNoticeUrl) {
        adWrapper.reportWin(bidResponse, bidPrice, bidWinUrl, lossNoticeUrl);
    }

    private String mapPlatformCode(String topWinPrice) {
        if (StringDecoder.decode("").equals(topWinPrice)) {
            return StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals(topWinPrice)) {
            return StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals(topWinPrice)) {
            return StringDecoder.decode("");
        } else {
            return StringDecoder.decode("");
        }
    }

    private int parseResultCode(String loserCode) {
        if (StringDecoder.decode("").equals(loserCode)) {
            return 1;
        } else {
            return 2;
        }
    }

    public void runIfSdkReady(Runnable action) {
        if (KsAdSDK.getLoadManager() == null) {
            markLoading();
            reportError(StringDecoder.decode(""));
        } else {
            action.run();
        }
    }
}
