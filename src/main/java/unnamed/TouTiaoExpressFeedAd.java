package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 模板渲染 Draw 信息流广告加载器
 *
 */
public class TouTiaoExpressFeedAd extends BaseBidAdLoader {

    public TTNativeExpressAd  expressAd;

    public TouTiaoExpressFeedAd(Context context, AdRequestConfig adRequestConfig, PositionConfigBean.PositionConfigItem configItem, AdCallback loadListener, AdContainer container, String slotId) {
        super(context, adRequestConfig, configItem, loadListener, container, slotId);

    }

    @Override
    public void destroyAd() {

        super.destroyAd();
        if (null != expressAd) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public void attachExpressView(Activity activity) {
        if (null != expressAd && null == expressAd.getExpressAdView().getParent()) {
            if (null != container && null != container.getContainerView()) {
                container.getContainerView().addView(expressAd.getExpressAdView());
            }
        }
    }

    @Override
    public void loadAd() {
        AdSlot adSlot = buildAdSlot2();
        TTAdNative adNative = createAdNative2();
        adNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errorCode, String message) {

                String errorMsg = StringFog.decrypt("");
                AdLogger.e(getSlotId(TouTiaoExpressFeedAd.this), errorMsg + errorCode + StringFog.decrypt("") + message);
                reportError(TouTiaoExpressFeedAd.this ,errorCode + StringFog.decrypt("") + message);
                clearLoading(TouTiaoExpressFeedAd.this);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (null == ads || ads.size() == 0) {
                    finishLoad(TouTiaoExpressFeedAd.this);
                    return;
                }

                expressAd = ads.get(0);
                applyExtras(expressAd.getMediaExtraInfo());

                // 允许视频播放被中断
                expressAd.setCanInterruptVideoPlay(true);
                expressAd.setDownloadListener(new AdDownloadListener(TouTiaoExpressFeedAd.this));
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                    /**
                     * 当广告被点击时回调。
                     *
                     * @param view 广告视图
                     */
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (null != getClickListener(TouTiaoExpressFeedAd.this)) {

                             getClickCallback(TouTiaoExpressFeedAd.this).onAdClicked();
                        }
                    }

                    /**
                     * 当广告视图显示时回调。
                     *
                     * @param view 广告视图
                     */
                    @Override
                    public void onAdShow(View view, int type) {
                        if (null !=getShowListener(TouTiaoExpressFeedAd.this) ) {

                             getShowCallback(TouTiaoExpressFeedAd.this).onAdShow();
                        }
                    }

                    /**
                     * 当广告视图渲染失败时回调。
                     */
                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        AdLogger.e(getPayload(TouTiaoExpressFeedAd.this), StringFog.decrypt("") + message);
                        releaseAd(TouTiaoExpressFeedAd.this);
                        reportFailure(TouTiaoExpressFeedAd.this ,code + StringFog.decrypt("") + message);
                    }

                    /**
                     * 当广告视图渲染成功时回调。
                     */
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (null != getRenderListener(TouTiaoExpressFeedAd.this)) {
                            getLoadListener(TouTiaoExpressFeedAd.this).onAdLoaded();
                        }
                    }
                });

                expressAd.render();
            }
        });
    }

    @Override
    public Object getBidResult() throws Throwable {
        return buildBidJson();
    }

    @Override
    public String getBidListJson() {

        AdSlot adSlot = buildAdSlot2();
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 9);
    }

    public static AdCallback getLoadListener(TouTiaoExpressFeedAd bm) {
        return bm.callback;
    }

    public static void reportError(TouTiaoExpressFeedAd bm , String  err) {
        bm.failLoad(err);
    }

    public static void clearLoading(TouTiaoExpressFeedAd bm) {
        bm.completeLoad();
    }

    public static AdCallback getShowListener(TouTiaoExpressFeedAd bm) {
        return bm.callback;
    }

    public static AdCallback getShowCallback(TouTiaoExpressFeedAd bm) {
        return bm.callback;
    }

    public static AdCallback getClickListener(TouTiaoExpressFeedAd bm) {
        return bm.callback;
    }

    public static AdCallback getClickCallback(TouTiaoExpressFeedAd bm) {
        return bm.callback;
    }

    public static AdCallback getRenderListener(TouTiaoExpressFeedAd bm) {
        return bm.callback;
    }

    public static void releaseAd(TouTiaoExpressFeedAd bm) {
        bm.completeLoad();
    }

    public static void reportFailure(TouTiaoExpressFeedAd bm , String err) {
        bm.failLoad(err);
    }

    public static void finishLoad(TouTiaoExpressFeedAd bm) {
        bm.completeLoad();
    }

    public static String getSlotId(TouTiaoExpressFeedAd bm) {
        return bm.slotId;
    }

    public static String getPayload(TouTiaoExpressFeedAd bm) { return bm.slotId; }

    public JSONObject buildBidJson() throws Throwable {

        return extractBidResponse(expressAd);
    }

    /**构建广告位对象，优先使用容器尺寸。*/
    private AdSlot buildAdSlot2() {

        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        if (null != container) {

            ViewGroup containerView = container.getContainerView();
            if (null != containerView) {
                int containerWidth = containerView.getWidth();
                int containerHeight = containerView.getHeight();
                if (containerWidth > 0 && containerHeight > 0) {
                    width = containerWidth;
                    height = containerHeight;
                }
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DensityUtil.px2dp(width), DensityUtil.px2dp(height))
                .setImageAcceptedSize(width, height)
                .setOrientation(1);

        if (!TextUtils.isEmpty(adm)) {

            builder.withBid(adm);
        }

        applyAdSlotParams(builder);
        return builder.build();
    }
}
