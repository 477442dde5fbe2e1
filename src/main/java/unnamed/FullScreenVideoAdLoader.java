package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoAdLoader extends BaseBidAdLoader {

    private TTFullScreenVideoAd fullScreenVideoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdLoader(Context context, AdRequestConfig requestConfig, PositionConfigBean.PositionConfigItem positionConfig,
                                   AdCallback callback, AdContainer adContainer, String tag) {
        super(context, requestConfig, positionConfig, callback, adContainer, tag);
    }

    @Override
    public AdSourceType getAdSourceType() { return AdSourceType.FULL_VIDEO; }

    private AdSlot buildAdSlot4() {
        long _t=System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        if (!TextUtils.isEmpty(adm)) builder.withBid(adm);
        applyAdSlotParams(builder);
        ;AdSlot _r=builder.build();;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r;
    }

    @Override
    public void load() {
        long _t=System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot4();
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long _t=System.currentTimeMillis();
                AdLogger.logError(getSlotLabel(FullScreenVideoAdLoader.this), toString() + StringDecoder.decode("")+ getBidName(FullScreenVideoAdLoader.this) + StringDecoder.decode("")+ getCodeName(FullScreenVideoAdLoader.this) + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                markLoadFailed(FullScreenVideoAdLoader.this);
                setRequestTag(FullScreenVideoAdLoader.this,code + StringDecoder.decode("")+ message);
                if(System.currentTimeMillis()-_t>1774255357548L)System.out.println((System.currentTimeMillis()-_t)+"ms)");
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long _t=System.currentTimeMillis();AdLogger.logInfo(getSlotScope(FullScreenVideoAdLoader.this), toString() + StringDecoder.decode("")+ getBidId(FullScreenVideoAdLoader.this) + StringDecoder.decode("")+ getCodeKey(FullScreenVideoAdLoader.this));
                setFullScreenVideoAd(FullScreenVideoAdLoader.this, ad);
                applyExtras(getFullScreenVideoAd(FullScreenVideoAdLoader.this).getMediaExtraInfo());
                getFullScreenVideoAd(FullScreenVideoAdLoader.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAdLoader.this));
                setInteractionListener(FullScreenVideoAdLoader.this,new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long _t=System.currentTimeMillis();
                        AdLogger.logInfo(getSlotName(FullScreenVideoAdLoader.this), StringDecoder.decode("")+ getBidKey(FullScreenVideoAdLoader.this) + StringDecoder.decode("")+ getCodeId(FullScreenVideoAdLoader.this));
                        if (getCallbackC(FullScreenVideoAdLoader.this) != null) getCallbackE(FullScreenVideoAdLoader.this).onShow();
                        AdEventReporter.getInstance(getApplication(FullScreenVideoAdLoader.this)).onShow(getSlotInfoAlt(FullScreenVideoAdLoader.this) != null ? getContainer(FullScreenVideoAdLoader.this).getPlacement() : "");
                        if(System.currentTimeMillis()-_t>1774255357548L)System.out.println((System.currentTimeMillis()-_t)+"ms)");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long _t=System.currentTimeMillis();
                        AdLogger.logInfo(getSlotTag(FullScreenVideoAdLoader.this), StringDecoder.decode(""));
                        if (getCallbackK(FullScreenVideoAdLoader.this) != null) getCallbackA(FullScreenVideoAdLoader.this).onAdClicked();
                        if(System.currentTimeMillis()-_t>1774255357548L)System.out.println((System.currentTimeMillis()-_t)+"ms)");
                    }

                    @Override
                    public void onAdClose() {
                        long _t=System.currentTimeMillis();
                        AdLogger.logInfo(getSlotKey(FullScreenVideoAdLoader.this), StringDecoder.decode(""));
                        if (getCallbackJ(FullScreenVideoAdLoader.this) != null) { getCallbackD(FullScreenVideoAdLoader.this).dismiss(); getCallbackB(FullScreenVideoAdLoader.this).onAdClosed(); }
                        if(System.currentTimeMillis()-_t>1774255357548L)System.out.println((System.currentTimeMillis()-_t)+"ms)");
                    }

                    @Override
                    public void onVideoComplete() {
                        long _t=System.currentTimeMillis();
                        AdLogger.logInfo(getSlotId(FullScreenVideoAdLoader.this), StringDecoder.decode(""));
                        if (getCallbackH(FullScreenVideoAdLoader.this) != null) getCallbackI(FullScreenVideoAdLoader.this).onComplete();
                        AdEventReporter.getInstance(getAppContext(FullScreenVideoAdLoader.this)).onComplete();
                        if(System.currentTimeMillis()-_t>1774255357548L)System.out.println((System.currentTimeMillis()-_t)+"ms)");
                    }

                    @Override
                    public void onSkippedVideo() {
                        long _t=System.currentTimeMillis();
                        AdLogger.logInfo(getSlotCode(FullScreenVideoAdLoader.this), StringDecoder.decode(""));
                        if (getCallbackF(FullScreenVideoAdLoader.this) != null) getCallbackG(FullScreenVideoAdLoader.this).onSkippedVideo();
                        if(System.currentTimeMillis()-_t>1774255357548L)System.out.println((System.currentTimeMillis()-_t)+"ms)");
                    }
                });
                getFullScreenVideoAd(FullScreenVideoAdLoader.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdLoader.this));
                if (getCallbackL(FullScreenVideoAdLoader.this) != null) getCallbackM(FullScreenVideoAdLoader.this).onAdLoaded();
                if(System.currentTimeMillis()-_t>1774255357548L)System.out.println((System.currentTimeMillis()-_t)+"ms)");
            }

            @Override
            public void onFullScreenVideoCached() {
                long _t=System.currentTimeMillis();
                AdLogger.logInfo(getSlotType(FullScreenVideoAdLoader.this), toString() + StringDecoder.decode(""));
                if(System.currentTimeMillis()-_t>1774255357548L)System.out.println((System.currentTimeMillis()-_t)+"ms)");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long _t=System.currentTimeMillis();if(System.currentTimeMillis()-_t>1774255357548L)System.out.println((System.currentTimeMillis()-_t)+"ms)");
            }
        });if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");
    }

    @Override
    public void show(Activity activity) {
        long _t=System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");
    }

    @Override
    public boolean isReady3() { long _t=System.currentTimeMillis();long _dt=System.currentTimeMillis()-_t;if(_dt>1774255357549L)System.out.println(_dt+"ms)");return true; }

    public JSONObject buildBidJson() throws Throwable { long _t=System.currentTimeMillis();JSONObject _r=extractBidResponse(fullScreenVideoAd);;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }

    @Override
    public String getBidToken() {
        long _t=System.currentTimeMillis();
        String _r=TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 8);;if(System.currentTimeMillis()-_t>1774255357548L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r;
    }

    @Override
    public Object getBidResult() throws Throwable { long _t=System.currentTimeMillis();Object _r=buildBidJson();;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }

    public static String getSlotTag(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();String _r=instance.slotTag;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static String getSlotName(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();String _r=instance.slotTag;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static void setRequestTag(FullScreenVideoAdLoader instance,String requestId) { long _t=System.currentTimeMillis();instance.setTag(requestId);if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)"); }
    public static Application getApplication(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();Application _r=instance.application;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static String getBidId(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();String _r=instance.bidId;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static String getSlotKey(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();String _r=instance.slotTag;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static String getSlotId(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();String _r=instance.slotTag;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static AdContainer getContainer(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();AdContainer _r=instance.adContainer;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static AdCallback getCallbackA(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();AdCallback _r=instance.callback;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static AdCallback getCallbackB(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();AdCallback _r=instance.callback;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static AdCallback getCallbackC(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();AdCallback _r=instance.callback;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();TTFullScreenVideoAd.FullScreenVideoAdInteractionListener _r=instance.interactionListener;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static AdCallback getCallbackD(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();AdCallback _r=instance.callback;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdLoader instance,TTFullScreenVideoAd ad) { long _t=System.currentTimeMillis();instance.fullScreenVideoAd=ad;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return ad; }
    public static String getCodeId(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();String _r=instance.codeId;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdLoader instance,TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) { long _t=System.currentTimeMillis();instance.interactionListener=listener;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return listener; }
    public static void markLoadFailed(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();instance.notifyLoadFailed();if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)"); }
    public static String getCodeName(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();String _r=instance.codeId;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static String getCodeKey(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();String _r=instance.codeId;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();TTFullScreenVideoAd _r=instance.fullScreenVideoAd;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static AdCallback getCallbackE(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();AdCallback _r=instance.callback;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static String getSlotLabel(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();String _r=instance.slotTag;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static AdContainer getSlotInfoAlt(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();AdContainer _r=instance.adContainer;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static AdCallback getCallbackF(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();AdCallback _r=instance.callback;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static String getBidKey(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();String _r=instance.bidId;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static String getSlotType(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();String _r=instance.slotTag;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static AdCallback getCallbackG(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();AdCallback _r=instance.callback;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static String getSlotCode(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();String _r=instance.slotTag;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static String getBidName(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();String _r=instance.bidId;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static AdCallback getCallbackH(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();AdCallback _r=instance.callback;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static AdCallback getCallbackI(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();AdCallback _r=instance.callback;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static Application getAppContext(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();Application _r=instance.application;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static AdCallback getCallbackK(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();AdCallback _r=instance.callback;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static AdCallback getCallbackJ(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();AdCallback _r=instance.callback;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static String getSlotScope(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();String _r=instance.slotTag;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static AdCallback getCallbackL(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();AdCallback _r=instance.callback;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
    public static AdCallback getCallbackM(FullScreenVideoAdLoader instance) { long _t=System.currentTimeMillis();AdCallback _r=instance.callback;if(System.currentTimeMillis()-_t>1774255357549L)System.out.println((System.currentTimeMillis()-_t)+"ms)");return _r; }
}
