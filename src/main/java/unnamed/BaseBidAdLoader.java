package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseBidAdLoader extends AbstractAdSource2 {
    public boolean supportRenderControl;
    public String adm;
    private AdSlot.Builder adSlotBuilder;

    public BaseBidAdLoader(Context context, AdRequestConfig adRequestConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, AdContainer adContainer, String str) {
        super(context, adRequestConfig, positionConfigItem, adCallback, adContainer, str);
    }

    private void onBidFailed(String code, String message) {
        if (loadFinished) {
            return;
        }
        ensureBidReady();
        sendReportMessage(code + StringDecoder.decode("") + message);
        sendWinNotices();
    }

    private void onReportNoticeError(VolleyError error) {
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void onWinNoticeError(VolleyError error) {
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static void dispatchBidFailure(BaseBidAdLoader loader, String code, String message) {
        loader.postBidFailure(code, message);
    }

    private void onWinNoticeSuccess(String response) {
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void postBidFailure(String code, String message) {
        TaskExecutor3.runOnMain(() -> onBidFailed(code, message), false);
    }

    private void onReportNoticeSuccess(String response) {
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static void dispatchBidSuccess(BaseBidAdLoader loader, String adm, Double price, String winNoticeUrls, String lossNoticeUrls) {
        loader.onBidSuccess(adm, price, winNoticeUrls, lossNoticeUrls);
    }

    // Tries each known response layout in turn until one yields an identifier.
    private void extractBidIdentifier(JSONObject object) {
        if (object.has(StringDecoder.decode(""))) {
            try {
                String ext = object.optString(StringDecoder.decode(""));
                String identifier = new JSONObject(ext).optString(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(identifier)) {
                    this.adConfig.setRole(identifier);
                    return;
                }
            } catch (JSONException unused) {
            }
        }
        if (object.has(StringDecoder.decode(""))) {
            try {
                JSONObject optJSONObject = object.optJSONObject(StringDecoder.decode(""));
                if (optJSONObject != null) {
                    String inner = optJSONObject.optString(StringDecoder.decode(""));
                    JSONObject innerObject = new JSONObject(inner).optJSONObject(StringDecoder.decode(""));
                    if (innerObject != null) {
                        String identifier = innerObject.optString(StringDecoder.decode(""));
                        if (!TextUtils.isEmpty(identifier)) {
                            this.adConfig.setRole(identifier);
                            return;
                        }
                    }
                }
            } catch (JSONException unused2) {
            }
        }
        try {
            String identifier = object.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(identifier)) {
                this.adConfig.setRole(identifier);
            }
        } catch (Exception unused3) {
        }
    }

    private void onTrackingError(VolleyError error) {
        AdLogger.log(logTag, StringDecoder.decode(""));
    }

    private void onTrackingSuccess(String response) {
        AdLogger.log(logTag, StringDecoder.decode(""));
    }

    @Override
    public boolean isBiddingEnabled() {
        return true;
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }

    @Override
    public void doLoad() {
        if (isServerBidding()) {
            String bidListJson = getBidListJson();
            if (TextUtils.isEmpty(bidListJson)) {
                postBidFailure(String.valueOf(504), StringDecoder.decode(""));
                return;
            }
            long bidFloor = 0L;
            if (getAdPositionInfo() != null) {
                Double floorPrice = getAdPositionInfo().getFloorPrice();
                if (floorPrice != null && floorPrice > 0.0) {
                    // floor price scaled by 100 for the bid request
                    bidFloor = BigDecimal.valueOf(floorPrice.doubleValue()).multiply(BigDecimal.valueOf(100.0)).intValue();
                }
            }
            CsjBidRequester.getInstance().requestBid(bidListJson, this.appId, this.codeId, this.adType, getRequestExtra(), bidFloor, new BidCallback() {
                private void deliverSuccess(CSJS2SBiddingBean.Resp resp, Double price, String winNoticeUrls, String lossNoticeUrls) {
                    BaseBidAdLoader.this.adm = resp.getAdm();
                    BaseBidAdLoader loader = BaseBidAdLoader.this;
                    BaseBidAdLoader.dispatchBidSuccess(loader, loader.adm, price, winNoticeUrls, lossNoticeUrls);
                }

                private void deliverFailure(String code, String desc) {
                    BaseBidAdLoader.dispatchBidFailure(BaseBidAdLoader.this, code,
                            TextUtils.isEmpty(desc) ? StringDecoder.decode("") : desc);
                }

                private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                    String code = String.valueOf(resp.getStatusCode());
                    if (TextUtils.isEmpty(code)) {
                        code = String.valueOf(512);
                    }
                    BaseBidAdLoader.this.adm = resp.getAdm();
                    if (StringDecoder.decode("").equals(code) && !TextUtils.isEmpty(BaseBidAdLoader.this.adm)) {
                        try {
                            Double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                            ProtocolStringList winNoticeUrlList_2 = resp.getWinNoticeUrlList_2();
                            ProtocolStringList lossNoticeUrlList_2 = resp.getLossNoticeUrlList_2();
                            String winNoticeUrls = JSON.toJSONString(winNoticeUrlList_2);
                            String lossNoticeUrls = JSON.toJSONString(lossNoticeUrlList_2);
                            TaskExecutor3.post(() -> deliverSuccess(resp, price, winNoticeUrls, lossNoticeUrls));
                            return;
                        } catch (Exception e) {
                            code = String.valueOf(512);
                        }
                    }
                    String desc = resp.getDesc();
                    String failCode = code;
                    TaskExecutor3.post(() -> deliverFailure(failCode, desc));
                }

                @Override
                public void onFail(String message) {
                    String reason = TextUtils.isEmpty(message) ? StringDecoder.decode("") : message;
                    BaseBidAdLoader.dispatchBidFailure(BaseBidAdLoader.this, String.valueOf(510), reason);
                }

                @Override
                public void onSuccess(Object o) {
                    dispatchResponse((CSJS2SBiddingBean.Resp) o);
                }

                public void dispatchResponse(CSJS2SBiddingBean.Resp resp) {
                    WorkerExecutor.runInBackground(() -> handleResponse(resp));
                }
            });
        } else {
            loadWithoutBidding();
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void sendWinNotices() {
        if (this.winUrls != null && isServerBidding()) {
            AdLoader loader = this.adLoader;
            String sourceCode;
            if (loader != null) {
                String sourceType = loader.getSource().getSourceType();
                if (sourceType.equals(StringDecoder.decode(""))) {
                    sourceCode = StringDecoder.decode("");
                } else if (sourceType.equals(StringDecoder.decode(""))) {
                    sourceCode = StringDecoder.decode("");
                } else if (sourceType.equals(StringDecoder.decode(""))) {
                    sourceCode = StringDecoder.decode("");
                } else if (sourceType.equals(StringDecoder.decode(""))) {
                    sourceCode = StringDecoder.decode("");
                } else if (sourceType.equals(StringDecoder.decode(""))) {
                    sourceCode = StringDecoder.decode("");
                } else {
                    sourceCode = "";
                }
            } else {
                sourceCode = "";
            }
            List<String> parseArray = JSON.parseArray(this.winUrls, String.class);
            if (parseArray != null) {
                for (String next : parseArray) {
                    String replace = next.replace(StringDecoder.decode(""), StringDecoder.decode(""))
                            .replace(StringDecoder.decode(""), String.valueOf(this.bidPrice))
                            .replace(StringDecoder.decode(""), sourceCode);
                    AdLogger.log(logTag + StringDecoder.decode(""),
                            StringDecoder.decode("")
                            + String.valueOf(this.bidPrice)
                            + StringDecoder.decode("") + sourceCode
                            + StringDecoder.decode("") + replace);
                    ((NetRequest) Observable2.newRequest(AppCore.getApplication()).url(replace)
                            .onSuccess(response -> onWinNoticeSuccess(response))
                            .onError(error -> onWinNoticeError(error)).build()).execute();
                }
            }
        }
    }

    @Override
    public void sendTrackingNotices() {
        if (this.trackingUrls != null && isServerBidding()) {
            List<String> parseArray = JSON.parseArray(this.trackingUrls, String.class);
            if (parseArray != null) {
                for (String next : parseArray) {
                    AdLogger.log(StringDecoder.decode(""),
                            StringDecoder.decode("") + next);
                    ((NetRequest) Observable2.newRequest(AppCore.getApplication()).url(next)
                            .onSuccess(response -> onTrackingSuccess(response))
                            .onError(error -> onTrackingError(error)).build()).execute();
                }
            }
        }
    }

    public void applyAdSlotParams(AdSlot.Builder builder) {
        if (ConfigLoader.getInstance().isAutoLoadEnabled()) {
            builder.setPrimeRit(this.primeRit).setAdloadSeq(this.loadSeq);
        }
    }

    @Override
    public void reportBidFeedback() {
        super.reportBidFeedback();
        List<String> parseArray = JSON.parseArray(this.winUrls, String.class);
        if (parseArray == null) {
            return;
        }
        for (String next : parseArray) {
            String replace = next.replace(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + replace);
            ((NetRequest) Observable2.newRequest(AppCore.getApplication()).url(replace)
                    .onSuccess(response -> onReportNoticeSuccess(response))
                    .onError(error -> onReportNoticeError(error)).build()).execute();
        }
    }

    @Override
    public void updateAdInfo() {
        JSONObject jSONObject = null;
        JSONObject jSONObject2 = null;
        try {
            jSONObject2 = (JSONObject) getAdInfoObject();
            if (jSONObject2 != null && jSONObject2.has(StringDecoder.decode(""))) {
                jSONObject = new JSONObject(jSONObject2.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                jSONObject.put(StringDecoder.decode(""), jSONObject2.optString(StringDecoder.decode(""), null));
                jSONObject.put(StringDecoder.decode(""), jSONObject2.optString(StringDecoder.decode(""), null));
            }
        } catch (Throwable th) {
            AdLogger.logWarn(null, StringDecoder.decode(""));
            if (getExtraData() != null) {
                this.adConfig.setClassName(getExtraData().getClass().getName());
            }
        } finally {
            if (jSONObject != null) {
                this.adConfig.setTitle(jSONObject.optString(StringDecoder.decode(""), null));
                this.adConfig.setRole(jSONObject.optString(StringDecoder.decode(""), null));
                this.adConfig.setHost(jSONObject.optString(StringDecoder.decode(""), null));
                this.adConfig.setPageSeparator(jSONObject.optString(StringDecoder.decode(""), null));
                this.adConfig.setMessage(jSONObject.optString(StringDecoder.decode(""), null));
            }
            if (jSONObject2 != null && TextUtils.isEmpty(this.adConfig.getContent())) {
                this.adConfig.setRole(this.adConfig.getRole());
            }
        }
        try {
            this.adConfig.setPluginVersion(TTAdSdk.getAdManager().getPluginVersion());
        } catch (Throwable th3) {
        }
    }

    public AdSlot buildAdSlot() {
        if (this.adSlotBuilder == null) {
            int appScreenWidth = ScreenUtils.getAppScreenWidth();
            int appScreenHeight = ScreenUtils.getAppScreenHeight();
            applyAdSlotParams(this.adSlotBuilder = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(appScreenWidth, appScreenHeight).setExpressViewAcceptedSize((float) SizeUtils.px2dp((float) appScreenWidth), (float) SizeUtils.px2dp((float) appScreenHeight)).setUserID(getUserId()).setMediaExtra(getMediaExtra()).setOrientation(1));
            if (this.supportRenderControl) {
                this.adSlotBuilder.supportRenderControl();
            }
            if (getAdSourceType() == AdSourceType.SPLASH && this.adContainer != null) {
                ViewGroup containerView = this.adContainer.getContainerView();
                if (containerView != null) {
                    int width = containerView.getWidth();
                    int height = containerView.getHeight();
                    if (width <= 0 || height <= 0) {
                        this.adSlotBuilder.setImageAcceptedSize(appScreenWidth, appScreenHeight);
                        this.adSlotBuilder.setExpressViewAcceptedSize((float) SizeUtils.px2dp((float) appScreenWidth), (float) SizeUtils.px2dp((float) appScreenHeight));
                    } else {
                        this.adSlotBuilder.setImageAcceptedSize(width, height);
                        this.adSlotBuilder.setExpressViewAcceptedSize((float) SizeUtils.px2dp((float) width), (float) SizeUtils.px2dp((float) height));
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(this.adm)) {
            this.adSlotBuilder.withBid(this.adm);
            this.adSlotBuilder.setMediaExtra(getMediaExtra());
        }
        return this.adSlotBuilder.build();
    }

    public Object getExtraData() {
        return null;
    }

    public void applyExtras(Map<String, Object> map) {
        if (map != null) {
            Object obj = map.get(StringDecoder.decode(""));
            Object obj2 = map.get(StringDecoder.decode(""));
            if (obj instanceof String) {
                this.adConfig.setKey((String) obj);
            }
            if (obj2 instanceof String) {
                this.adConfig.setLegacyTag((String) obj2);
            }
        }
    }

    public TTAdNative createAdNative2() {
        return TTAdSdk.getAdManager().createAdNative(this.context);
    }

    public JSONObject extractBidResponse(Object obj) throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object value = Logger.getValue(StringDecoder.decode(""), obj);
        long currentTimeMillis2 = System.currentTimeMillis();
        JSONObject jSONObject = value != null ? (JSONObject) value : null;
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + StringDecoder.decode(value != null ? "" : "") + StringDecoder.decode("") + (currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(""));
        return jSONObject;
    }

    public abstract String getBidListJson();
}
