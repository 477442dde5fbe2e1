package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class GdtRewardBidAd extends AbstractAdSource2 {

    public final int biddingMode;
    public WeakReference<Activity> activityRef;

    private final static String priceMacro = StringDecoder.decode("");
    private final static String indexMacro = StringDecoder.decode("");
    private final static String tokenMacro = StringDecoder.decode("");
    private final static String countMacro = StringDecoder.decode("");

    public GdtRewardBidAd(
            Context context,
            AdRequestConfig adRequestConfig,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdCallback adCallback,
            AdContainer container,
            String loaderCategory) {
        super(context, adRequestConfig, positionConfig, adCallback, container, loaderCategory);
        biddingMode = ConfigLoader.getInstance().getBidType();
        this.getActivity();
    }

    private void requestBid() {
        final String token = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
        if (TextUtils.isEmpty(token)) {
            TaskExecutor3.runOnMainThread(this::handleNoBuyer);
        } else {
            BiddingManager.getSharedInstance().fetchBidResponse(
                    getBidToken(),
                    placementId,
                    token,
                    bidType,
                    getBidParams(),
                    new BidCallback() {
                        @Override
                        public void onFail(final String message) {
                            postBidResult((String.valueOf(510)), message);
                        }

                        @Override
                        public void onSuccess(final Object response) {
                            dispatchResponse((GDTS2SBiddingBean.Resp) response);
                        }

                        public void dispatchResponse(final GDTS2SBiddingBean.Resp response) {
                            TaskExecutor3.runOnMainThread(() -> handleResponse(response));
                        }

                        private void handleResponse(final GDTS2SBiddingBean.Resp response) {
                            String nbr;
                            String resultLabel;
                            final String requestId = response.getToken();
                            final List<GDTS2SBiddingBean.SeatBid> seats = response.getSeatbidList();
                            if (!seats.isEmpty()) {
                                final List<GDTS2SBiddingBean.Bid> bids = seats.get(0).getBidList();
                                if (!bids.isEmpty()) {
                                    final GDTS2SBiddingBean.Bid bid = bids.get(0);
                                    final String price = String.valueOf(bid.getPrice());
                                    if (price != null) {
                                        try {
                                            final double value = bid.getPrice() / 100.0;
                                            reportWinPrice(GdtRewardBidAd.this, requestId, value, bid.getNurl(), bid.getLurl());
                                            return;
                                        } catch (Exception e) {
                                            // falls through to the no-bid result
                                        }
                                    }
                                }
                            }
                            String no = String.valueOf(512);
                            String reason = StringDecoder.decode("");
                            if (!TextUtils.isEmpty(response.getNbr())) {
                                nbr = response.getNbr();
                                resultLabel = reason;
                                if (StringDecoder.decode("").equals(nbr)) {
                                    resultLabel = reason + StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(nbr)) {
                                    resultLabel = reason + StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(nbr)) {
                                    resultLabel = reason + StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(nbr)) {
                                    resultLabel = reason + StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(nbr)) {
                                    resultLabel = reason + StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(nbr)) {
                                    resultLabel = reason + StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(nbr)) {
                                    resultLabel = reason + StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(nbr)) {
                                    resultLabel = reason + StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(nbr)) {
                                    resultLabel = reason + StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(nbr)) {
                                    resultLabel = reason + StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(nbr)) {
                                    resultLabel = reason + StringDecoder.decode("");
                                } else {
                                    resultLabel = reason;
                                }
                            } else {
                                nbr = no;
                                resultLabel = reason;
                            }
                            postBidResult(nbr, resultLabel);
                        }

                        private void postBidResult(final String code, final String message) {
                            TaskExecutor3.runOnMainThread(() -> onBidSuccess(code, message));
                        }

                        private void onBidSuccess(final String token, final String code) {
                            finishLoad(GdtRewardBidAd.this);
                            dispatchToken(GdtRewardBidAd.this, token +  StringDecoder.decode("") + code);
                            notifyWin("", 0, 4);
                        }
                    }
            );
        }
    }

    private void handleNoBuyer() {
        sendToken(StringDecoder.decode(""));
        doFinishLoad();
    }

    public static void reportWinPrice(GdtRewardBidAd retrofitRequestBidTask, String token, Double price, String winNotificationUrl, String lossNotificationUrl) {
        retrofitRequestBidTask.sendWinPrice(token, price, winNotificationUrl, lossNotificationUrl);
    }

    public static void dispatchToken(GdtRewardBidAd ad, String url) {
        ad.sendToken(url);
    }

    public static void finishLoad(GdtRewardBidAd adSource) {
        adSource.doFinishLoad();
    }

    @Override
    public boolean isBiddingEnabled() {
        return biddingMode == BidConstants.MODE_ENABLED;
    }

    public void notifyFailure(final int errorCode, final String errorMessage) {
        if (callback == null) {
            return;
        }
        if (callback instanceof AdListener2) {
            ((AdListener2) callback).onError(new AdError2(errorCode, errorMessage));
        } else {
            callback.onFail();
        }
    }

    @Override
    public boolean hasActivity() {
        return getActivity() != null;

    }

    @Override
    public void startBidding() {
        if (loadState != BidConstants.STATE_LOADED) {
            pendingUrl = null;
            lastPrice = null;
            resetBidding();
            return;
        }
        if (biddingMode == BidConstants.MODE_ENABLED) {
            TaskExecutor.execute(this::requestBid);
        } else {
            pendingUrl = null;
            lastPrice = null;
            resetBidding();
        }
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void reportBidResult() {
        notifyWin(IdHasher.hash(adLoader.getConfig().getPosId()), statusCode, 1);
    }

    @Override
    public void submitBid() {
        if (bidToken != null && loadState == BidConstants.STATE_LOADED && biddingMode == BidConstants.MODE_ENABLED) {
            bidToken = bidToken.replace(priceMacro, BigDecimal.valueOf(getPriceValue()).multiply(BigDecimal.valueOf(100L)).toString());
            bidToken = bidToken.replace(indexMacro, adIndex == 0 ? "" : String.valueOf(adIndex));
            AdLogger.info(logTag, StringDecoder.decode("") + adIndex + StringDecoder.decode("") + bidToken);
            ((ApiRequest) OkHttpJsonRequest.with(AppCore.getApplication()).withData(bidToken).onNext(s -> {
                logAdSuccess(s);
            }).onError(volleyError -> {
                logVolleyError(volleyError);
            }).build()).execute();
        }
    }

    @Override
    public AdRequest wrapRequest(AdRequest request) {
        return new AdRequestWrapper(request);
    }

    @Override
    public AdResponse wrapResponse(AdResponse response) {
        return new AdResponseWrapper(response);
    }

    private void logVolleyError(VolleyError volleyError) {
        AdLogger.info(logTag, StringDecoder.decode(""));
    }

    private void logAdSuccess(String adResponse) {
        AdLogger.info(logTag, StringDecoder.decode(""));
    }

    private void logAdFailure(String errorMessage) {
        AdLogger.info(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void logVolleyErrorRetry(VolleyError retryError) {
        AdLogger.info(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public void onPriceReceived(int statusCode, String price) {
        if (loadState == BidConstants.STATE_LOADED) {
            if (biddingMode == BidConstants.MODE_ENABLED) {
                if (lastPrice != null) {
                    notifyPrice(lastPrice);
                }
            } else {
                if (statusCode != -1) {
                    notifyPrice((double) statusCode / 100);
                }
            }
        } else {
            try {
                notifyPrice(Double.valueOf(price));
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void reportBidInfo() {
        JSONObject bidInfo = null;
        try {
            JSONObject originalResponse = (JSONObject) getCachedResponse();
            if (originalResponse != null) {
                bidInfo = new JSONObject();
                String reqId = originalResponse.optString(StringDecoder.decode(""), null);
                bidInfo.put(StringDecoder.decode(""), originalResponse.optString(StringDecoder.decode(""), null));
                bidInfo.put(StringDecoder.decode(""), originalResponse.optString(StringDecoder.decode(""), null));
                JSONObject ext = new JSONObject(originalResponse.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                bidInfo.put(StringDecoder.decode(""), ext.optString(StringDecoder.decode(""), null));
                bidInfo.put(StringDecoder.decode(""), ext.optString(StringDecoder.decode(""), null));
                if (TextUtils.isEmpty(reqId)) {
                    JSONObject adpInfo = ext.optJSONObject(StringDecoder.decode(""));
                    if (adpInfo != null) {
                        reqId = adpInfo.optString(StringDecoder.decode(""));
                    }
                }
                bidInfo.put(StringDecoder.decode(""), reqId);
            }
            if (AppCore.isDebugBuild()) {
                AdLogger.debug(logTag, (StringDecoder.decode("")) + (bidInfo != null ? bidInfo.toString() : StringDecoder.decode("")));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AdLogger.error(null, StringDecoder.decode(""));
        } finally {
            if (bidInfo != null) {
                bidReporter.reportBidId(bidInfo.optString(StringDecoder.decode(""), null));
                bidReporter.reportToken(bidInfo.optString(StringDecoder.decode(""), null));
                bidReporter.reportSession(bidInfo.optString(StringDecoder.decode(""), null));
                bidReporter.reportChannel(bidInfo.optString(StringDecoder.decode(""), null));
                bidReporter.reportUnit(bidInfo.optString(StringDecoder.decode(""), null));
            }
        }
        try {
            bidReporter.reportPluginVersion(String.valueOf(SDKStatus.getPluginVersion()));
        } catch (Throwable ignore) {}
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceResolver.resolve(this);
    }

    public void notifyWin(String requestId, int statusCode, int reason) {
        if (reportTemplate == null || loadState != BidConstants.STATE_LOADED || biddingMode != BidConstants.MODE_ENABLED) {
            return;
        }
        String priceText = (statusCode == 0) ? "" : String.valueOf(statusCode);
        AdLogger.info(logTag + StringDecoder.decode(""), StringDecoder.decode("") + reportTemplate + StringDecoder.decode("") + priceMacro + StringDecoder.decode("") + priceText + StringDecoder.decode("") + tokenMacro + StringDecoder.decode("") + requestId + StringDecoder.decode("") + countMacro + StringDecoder.decode("") + reason);
        reportTemplate = reportTemplate.replace(priceMacro, priceText).replace(tokenMacro, requestId).replace(countMacro, String.valueOf(reason));
        AdLogger.info(logTag + StringDecoder.decode(""), StringDecoder.decode("") + statusCode + StringDecoder.decode("") + reportTemplate);
        ((ApiRequest) OkHttpJsonRequest.with(AppCore.getApplication()).withData(reportTemplate).onNext(s -> {
            logAdFailure(s);
        }).onError(volleyError -> {
            logVolleyErrorRetry(volleyError);
        }).build()).execute();
    }

    public Activity getActivity() {
        if (activityRef != null && activityRef.get() != null) {
            return activityRef.get();
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        activityRef = new WeakReference<>(activity);
        return activityRef.get();
    }

    public void applyExtras(Map<String, Object> extras) {
        if (extras == null) {
            return;
        }
        Object userData = extras.get(StringDecoder.decode(""));
        if (userData instanceof String) {
            bidReporter.reportUserData((String) userData);
        }
    }

    public RewardVideoAD createRewardVideo(Context context, String appId, RewardVideoADListener listener, String placementId) {
        Boolean wrapMode = null;
        if (rewardMode != 0) {
            wrapMode = rewardMode != 1;
        }
        RewardVideoAD rewardVideoAD;
        if (TextUtils.isEmpty(placementId)) {
            if (wrapMode == null) {
                rewardVideoAD = new RewardVideoAD(context, appId, listener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, appId, listener, wrapMode);
            }
        } else {
            if (wrapMode != null) {
                rewardVideoAD = new RewardVideoAD(context, appId, listener, wrapMode, placementId);
            } else {
                rewardVideoAD = new RewardVideoAD(context, appId, listener, true, placementId);
            }
        }

        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setUserId(getUserId())
                .setCustomData(getCustomData())
                .build();
        rewardVideoAD.setServerSideVerificationOptions(options);

        return rewardVideoAD;
    }

    public String getBidToken() {
        return ((AdSdkInitializer) getInitializer()).fetchAppId();
    }

    @Override
    public void prepareLoad(AdLoader adLoader) {
        super.prepareLoad(adLoader);
        if (isLoadEligible() && !isBiddingEnabled()) {
            loadFallbackAd();
        }
    }

    @Override
    public void reportLoadState(AdLoader adLoader) {
        super.reportLoadState(adLoader);
        if (isLoadEligible() && !isBiddingEnabled()) {
            String errorCode = adLoader.getConfig().getPosId().equals(StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode("");
            notifyBidState(errorCode, statusCode);
        }
    }

    public JSONObject parseResponse(Object response) throws Throwable {

        AdLogger.info(logTag, StringDecoder.decode(""));
        long startTime = System.currentTimeMillis();

        Object fieldValue = Logger.getFieldValue(StringDecoder.decode(""), response);
        long endTime = System.currentTimeMillis();
        JSONObject jsonResponse = (fieldValue != null) ? (JSONObject) fieldValue : null;

        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + (fieldValue != null ? StringDecoder.decode("") : StringDecoder.decode("")) + StringDecoder.decode("") + (endTime - startTime) + StringDecoder.decode(""));
        return jsonResponse;
    }

    public abstract void notifyBidState(String eventName, int statusCode);

    public abstract void loadFallbackAd();

    public interface BidConstants {

        int NO_BID = -1;

        int MODE_ENABLED = 1;

        int STATE_TWO = 2;

        int STATE_THREE = 3;


        int STATE_FOUR = 4;

        int STATE_LOADED = 5;
    }

}
