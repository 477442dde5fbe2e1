package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class TtFullScreenVideoLoader extends BaseBidAdLoader {

    public TtFullScreenVideoLoader(Context context, AdRequestConfig requestConfig,
                                   PositionConfigBean.PositionConfigItem adItem, AdCallback reportCallback,
                                   AdContainer loaderCallback, String extraInfo) {
        super(context, requestConfig, adItem, reportCallback, loaderCallback, extraInfo);
    }

    private TTFullScreenVideoAd fullScreenVideoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    // Static accessors used by the ad listener classes below.

    public static String getLogTagForClick(TtFullScreenVideoLoader loader) {
        return loader.logTag;
    }

    public static String getLogTagForShow(TtFullScreenVideoLoader loader) {
        return loader.logTag;
    }

    public static void reportError(TtFullScreenVideoLoader loader, String message) {
        loader.recordLoadError(message);
    }

    public static Application getApplicationForShow(TtFullScreenVideoLoader loader) {
        return loader.application;
    }

    public static String getPositionNameForLoad(TtFullScreenVideoLoader loader) {
        return loader.positionName;
    }

    public static String getLogTagForClose(TtFullScreenVideoLoader loader) {
        return loader.logTag;
    }

    public static String getLogTagForComplete(TtFullScreenVideoLoader loader) {
        return loader.logTag;
    }

    public static AdContainer getAdContainer(TtFullScreenVideoLoader loader) {
        return loader.adContainer;
    }

    public static AdCallback getAdCallbackForClick(TtFullScreenVideoLoader loader) {
        return loader.adCallback;
    }

    public static AdCallback getAdCallbackForClose(TtFullScreenVideoLoader loader) {
        return loader.adCallback;
    }

    public static AdCallback peekAdCallbackForShow(TtFullScreenVideoLoader loader) {
        return loader.adCallback;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(TtFullScreenVideoLoader loader) {
        return loader.interactionListener;
    }

    public static AdCallback getAdCallbackForRewardFinish(TtFullScreenVideoLoader loader) {
        return loader.adCallback;
    }

    public static TTFullScreenVideoAd setFullScreenVideoAd(TtFullScreenVideoLoader loader, TTFullScreenVideoAd ad) {
        loader.fullScreenVideoAd = ad;
        return ad;
    }

    public static String getCodeIdForShow(TtFullScreenVideoLoader loader) {
        return loader.codeId;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(TtFullScreenVideoLoader loader,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        loader.interactionListener = listener;
        return listener;
    }

    public static void release(TtFullScreenVideoLoader loader) {
        loader.loadFailed();
    }

    public static String getCodeIdForError(TtFullScreenVideoLoader loader) {
        return loader.codeId;
    }

    public static String getCodeIdForLoad(TtFullScreenVideoLoader loader) {
        return loader.codeId;
    }

    public static AdCallback getAdCallbackForLoad(TtFullScreenVideoLoader loader) {
        return loader.adCallback;
    }

    public static TTFullScreenVideoAd getFullScreenVideoAd(TtFullScreenVideoLoader loader) {
        return loader.fullScreenVideoAd;
    }

    public static AdCallback getAdCallbackForShow(TtFullScreenVideoLoader loader) {
        return loader.adCallback;
    }

    public static String getLogTagForError(TtFullScreenVideoLoader loader) {
        return loader.logTag;
    }

    public static AdContainer peekAdContainer(TtFullScreenVideoLoader loader) {
        return loader.adContainer;
    }

    public static AdCallback peekAdCallbackForSkip(TtFullScreenVideoLoader loader) {
        return loader.adCallback;
    }

    public static String getPositionNameForShow(TtFullScreenVideoLoader loader) {
        return loader.positionName;
    }

    public static String getLogTagForCached(TtFullScreenVideoLoader loader) {
        return loader.logTag;
    }

    public static AdCallback getAdCallbackForSkip(TtFullScreenVideoLoader loader) {
        return loader.adCallback;
    }

    public static String getLogTagForSkip(TtFullScreenVideoLoader loader) {
        return loader.logTag;
    }

    public static String getPositionNameForError(TtFullScreenVideoLoader loader) {
        return loader.positionName;
    }

    public static AdCallback peekAdCallbackForComplete(TtFullScreenVideoLoader loader) {
        return loader.adCallback;
    }

    public static AdCallback getAdCallbackForComplete(TtFullScreenVideoLoader loader) {
        return loader.adCallback;
    }

    public static Application getApplicationForComplete(TtFullScreenVideoLoader loader) {
        return loader.application;
    }

    public static AdCallback peekAdCallbackForClick(TtFullScreenVideoLoader loader) {
        return loader.adCallback;
    }

    public static AdCallback peekAdCallbackForClose(TtFullScreenVideoLoader loader) {
        return loader.adCallback;
    }

    public static String getLogTagForLoad(TtFullScreenVideoLoader loader) {
        return loader.logTag;
    }

    public static AdCallback peekAdCallbackForLoad(TtFullScreenVideoLoader loader) {
        return loader.adCallback;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void loadAd() {
        AdSlot slot = buildAdSlot5();
        final TTAdNative adNative = getAdNative();
        adNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogger.error(getLogTagForError(TtFullScreenVideoLoader.this),
                        this.toString() + StringDecoder.decode("")
                        + getPositionNameForError(TtFullScreenVideoLoader.this) + StringDecoder.decode("")
                        + getCodeIdForError(TtFullScreenVideoLoader.this) + StringDecoder.decode("") + code
                        + StringDecoder.decode("") + message);
                release(TtFullScreenVideoLoader.this);
                reportError(TtFullScreenVideoLoader.this, code + StringDecoder.decode("") + message);
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd p0) {

            }

            @Override
            public void onFullScreenVideoCached() {
                // 视频已经缓存
                AdLogger.info(getLogTagForCached(TtFullScreenVideoLoader.this), this.toString() + StringDecoder.decode(""));
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {

                AdLogger.info(getLogTagForLoad(TtFullScreenVideoLoader.this), this
                        .toString() + StringDecoder.decode("") + getPositionNameForLoad(TtFullScreenVideoLoader.this) +
                        StringDecoder.decode("") + getCodeIdForLoad(TtFullScreenVideoLoader.this));

                setFullScreenVideoAd(TtFullScreenVideoLoader.this, fullScreenVideoAd);


                TtFullScreenVideoLoader.this.applyExtras(getFullScreenVideoAd(TtFullScreenVideoLoader.this).getMediaExtraInfo());

                TTAppDownloadListener downloadListener = new AdDownloadListener(TtFullScreenVideoLoader.this);
                getFullScreenVideoAd(TtFullScreenVideoLoader.this).setDownloadListener(downloadListener);

                setInteractionListener(TtFullScreenVideoLoader.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AdLogger.info(getLogTagForShow(TtFullScreenVideoLoader.this), StringDecoder.decode("") +
                                getPositionNameForShow(TtFullScreenVideoLoader.this) + StringDecoder.decode("") +
                                getCodeIdForShow(TtFullScreenVideoLoader.this));

                        if (peekAdCallbackForShow(TtFullScreenVideoLoader.this) != null) {
                            getAdCallbackForShow(TtFullScreenVideoLoader.this).onAdShowed();

                        }

                        AdEventReporter.getInstance(getApplicationForShow(TtFullScreenVideoLoader.this)).reportShow(peekAdContainer(TtFullScreenVideoLoader.this) != null ?
                                getAdContainer(TtFullScreenVideoLoader.this).getSourceId() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdLogger.info(getLogTagForClick(TtFullScreenVideoLoader.this), StringDecoder.decode(""));

                        if (peekAdCallbackForClick(TtFullScreenVideoLoader.this) != null) {
                            getAdCallbackForClick(TtFullScreenVideoLoader.this).onAdClicked();
                        }

                    }

                    @Override
                    public void onAdClose() {
                        AdLogger.info(getLogTagForClose(TtFullScreenVideoLoader.this), StringDecoder.decode(""));

                        if (peekAdCallbackForClose(TtFullScreenVideoLoader.this) != null) {
                            getAdCallbackForRewardFinish(TtFullScreenVideoLoader.this).onRewardFinish();
                            getAdCallbackForClose(TtFullScreenVideoLoader.this).onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        AdLogger.info(getLogTagForComplete(TtFullScreenVideoLoader.this), StringDecoder.decode(""));

                        if (peekAdCallbackForComplete(TtFullScreenVideoLoader.this) != null) {
                            getAdCallbackForComplete(TtFullScreenVideoLoader.this).onVideoFinish();
                        }

                        AdEventReporter.getInstance(getApplicationForComplete(TtFullScreenVideoLoader.this)).reportVideoComplete();


                    }

                    @Override
                    public void onSkippedVideo() {
                        AdLogger.info(getLogTagForSkip(TtFullScreenVideoLoader.this), StringDecoder.decode(""));

                        if (peekAdCallbackForSkip(TtFullScreenVideoLoader.this) != null) {
                            getAdCallbackForSkip(TtFullScreenVideoLoader.this).onSkippedVideo();
                        }
                    }
                });

                getFullScreenVideoAd(TtFullScreenVideoLoader.this).setFullScreenVideoAdInteractionListener(getInteractionListener(TtFullScreenVideoLoader.this));


                if (peekAdCallbackForLoad(TtFullScreenVideoLoader.this) != null) {
                    getAdCallbackForLoad(TtFullScreenVideoLoader.this).onAdLoaded();
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (fullScreenVideoAd != null && activity != null) {
            TTAppDownloadListener downloadListener = new AdDownloadListener(this);

            fullScreenVideoAd.setDownloadListener(downloadListener);

            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    private AdSlot buildAdSlot5() {

        int imgWidth = 500;
        int imgHeight = 500;
        // 广告尺寸
        AdSlot.Builder builder = new AdSlot.Builder()
                // 广告位 ID
                .setCodeId(codeId)
                // 期望模板广告view的size,单位dp
                .setExpressViewAcceptedSize(imgWidth, imgHeight)
                // 是否支持 DeepLink 直投的广告
                .setSupportDeepLink(true)
                // 广告出现的方向，竖屏
                .setOrientation(1);
        // 动态竞价所必须参数
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        applyAdSlotParams(builder);
        return builder.build();
    }

    public JSONObject getBiddingInfo() throws Throwable {
        return extractBidResponse(fullScreenVideoAd);
    }

    @Override
    public String getBidListJson() {
        AdSlot adSlot = buildAdSlot5();
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 8);
    }

    @Override
    public Object getBiddingResult() throws Throwable {
        return getBiddingInfo();
    }
}
