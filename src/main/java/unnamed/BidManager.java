package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

public final class BidManager extends AdBidderBase{
    private void requestTokenBid(String token, String slotType, String slotId, String sessionId, BidCallback<CSJS2SBiddingBean.Resp> callback) {
        ProtoRequest.newBuilder(mContext, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .withRequest(CSJS2SBiddingBean.Req.newBuilder()
                            .setToken(StringUtil2.orEmpty(token))
                            .setSessionId(StringUtil2.orEmpty(sessionId))
                            .addAdsLots(StringDecoder.decode("") + AppContext.getAppKey() + StringDecoder.decode("") + slotType + StringDecoder.decode("") + slotId)
                            .build_3())
                .setSignature(AdRequestBuilder.buildSignedString(AdRequestBuilder.getEnvironmentName(), StringDecoder.decode(""), StringDecoder.decode("")))
                .setMethod(1)
                .setSuccessListener(response -> {
                    if (Logger2.isEnabled())
                        Logger2.log(StringDecoder.decode(""), StringDecoder.decode("") + JsonFormat.printToString(response));
                    callback.onSuccess(response);
                })
                .setErrorListener(error -> {
                    callback.onFail(error.getMessage());
                })
                .buildRequest()
                .execute();
    }

    public static BidManager getInstance() {
        return BidManager.SingletonHolder.getInstance();
    }

    private void requestCustomBid(String token, String slotType, String slotId, String ip, long slotBidFloor, BidCallback<CSJS2SBiddingBean.Resp> callback) {
        // Build and send request
        ProtoRequest.newBuilder(mContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .clearHeaders()
                .withRequest(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                            .setRequestId(StringUtil2.orEmpty(DeviceInfo2.getSessionId()))
                            .setAdxName(StringDecoder.decode(""))
                            .setIp(StringUtil2.orEmpty(ip))
                            .addAdslots(slotBidFloor > 0
                                ? CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                                            .setId(StringDecoder.decode("") + AppContext.getAppKey() + StringDecoder.decode("") + slotType + StringDecoder.decode("") + slotId)
                                                            .setMinimumCpm(slotBidFloor)
                                                            .build_3()
                                : CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                                            .setId(StringDecoder.decode("") + AppContext.getAppKey() + StringDecoder.decode("") + slotType + StringDecoder.decode("") + slotId)
                                                            .build_3()
                            )
                            .setSdkToken(StringUtil2.orEmpty(token))
                            .build_3())
                .setSignature(StringDecoder.decode(""))
                .setMethod(1)
                .setSuccessListener(response -> {
                    BackgroundExecutor.disposeInBack(() -> {

                        if (Logger2.isEnabled()) {
                            Logger2.log(
                                StringDecoder.decode(""),
                                StringDecoder.decode("") +
                                JsonFormat.printToString(response)
                            );
                        }

                        CSJS2SBiddingBean.Resp.Builder resp = CSJS2SBiddingBean.Resp.newBuilder()
                                .setStatusCode(response.getStatusCode())
                                .setReason(response.getReason())
                                .setDesc(response.getDesc());
                        if (response.getAdsCount() > 0) {
                            resp.setPrice((double) response.getAds(0).getPrice() / 100.0d);
                            CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = response.getAds(0).getCreative();
                            resp.setAdm(creative.getAdm());
                            if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                                for (String url : creative.getWinNoticeUrlList_2())
                                    resp.addWinNoticeUrl(url);
                                for (String url : creative.getLossNoticeUrlList_2())
                                    resp.addLossNoticeUrl(url);
                            }
                        }

                        MainThreadExecutor.doPostJob(() -> callback.onSuccess(resp.build_3()));
                    });
                })
                .setErrorListener(error -> {
                    callback.onFail(error.getMessage());
                })
                .buildRequest()
                .execute();
    }

    @Override
    public String getAdapterVersion() {
        return null;
    }

    private void dispatchCustomBid(String token, String slotType, String slotId, String ip, long slotBidFloor, BidCallback callback) {
        requestCustomBid(token, slotType, slotId, ip, slotBidFloor, callback);
    }

    public void requestBid(String token, String slotType, String slotId, String ip, String sessionToken, long slotBidFloor, BidCallback<CSJS2SBiddingBean.Resp> callback) {
        // Newer SDK versions check the allow list, older ones use the default switch
        if (AppContext.getSdkVersionCode() >= 30500 ? ConfigProvider.getInstance().isInAllowList(StringDecoder.decode("")) : ConfigProvider.getInstance().isDefaultEnabled()) {
            BackgroundExecutor.disposeInBack(() -> {
                dispatchCustomBid(token, slotType, slotId, ip, slotBidFloor, callback);
            });
        } else {
            requestTokenBid(token, slotType, slotId, sessionToken, callback);
        }
    }

    private BidManager() {
        super(AppContext.getApplication());
    }

    public static class SingletonHolder {
        private static final BidManager INSTANCE = new BidManager();

        private SingletonHolder() {}

        public static BidManager getInstance() {
            return BidManager.SingletonHolder.INSTANCE;
        }
    }
}
