package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class BannerExpressAd extends BaseBidAdLoader {

    private TTNativeExpressAd expressAd;
    private TTNativeExpressAd.ExpressAdInteractionListener expressListener;
    public int expressHeight = 0;
    private final AtomicInteger loadCount = new AtomicInteger(0);
    private final AtomicInteger showCount = new AtomicInteger(0);

    public BannerExpressAd(
            Context context,
            AdRequestConfig config,
            PositionConfigBean.PositionConfigItem item,
            AdCallback callback,
            AdContainer container,
            String mediaAdLoader
    ) {
        super(context, config, item, callback, container, mediaAdLoader);
    }

    @Override
    public void loadAd() {

        AdSlot adSlot = buildAdSlot3();
        TTAdNative adNative = createAdNative2();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogger.logInfo(getTag6(BannerExpressAd.this), StringDecoder.decode("") + code + StringDecoder.decode("") + message
                );
                handleError(BannerExpressAd.this, code + StringDecoder.decode("") + message);
                reload(BannerExpressAd.this);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                int count = getLoadCount(BannerExpressAd.this).incrementAndGet();
                AdLogger.logInfo(getTag8(BannerExpressAd.this), StringDecoder.decode("") + count);
                //只处理第一次加载回调
                if (count > 1) {
                    return;
                }
                //拿到广告对象
                setExpressAd(BannerExpressAd.this, ads.get(0));
                applyExtras(getExpressAd(BannerExpressAd.this).getMediaExtraInfo());

                //设置轮播时间
                if (AppCore.getAppConfig() != null && AppCore.getAppConfig().getSlideInterval() > 0) {
                    int slideInterval = AppCore.getAppConfig().getSlideInterval();
                    AdLogger.logInfo(getTag7(BannerExpressAd.this), StringDecoder.decode("") + slideInterval);
                    if (slideInterval > 0) {
                        getExpressAd(BannerExpressAd.this).setSlideIntervalTime(slideInterval * 1000);
                    }
                }
                getExpressAd(BannerExpressAd.this).setDownloadListener(new AdDownloadListener(BannerExpressAd.this));
                expressListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (getCallback8(BannerExpressAd.this) != null) {
                            getCallback(BannerExpressAd.this).onAdClicked();
                        }
                        AdLogger.logInfo(getTag(BannerExpressAd.this), StringDecoder.decode("")
                        );

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        int shown = getShowCount(BannerExpressAd.this).incrementAndGet();
                        AdLogger.logInfo(getTag5(BannerExpressAd.this), StringDecoder.decode("") + shown);
                        if (shown > 1) {
                            return;
                        }
                        setRendering(BannerExpressAd.this, false);
                        setShown(BannerExpressAd.this, false);
                        if (getCallback4(BannerExpressAd.this) != null) {
                            getCallback5(BannerExpressAd.this).onAdShow();
                        }
                        AdLogger.logInfo(getTag2(BannerExpressAd.this), StringDecoder.decode("")
                        );
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        refreshAdStatic(BannerExpressAd.this);
                        AdLogger.logError(getTag10(BannerExpressAd.this), StringDecoder.decode(""));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (getCallback3(BannerExpressAd.this) != null) {
                            getCallback2(BannerExpressAd.this).onAdLoaded();
                        }
                        AdLogger.logInfo(getTag11(BannerExpressAd.this), StringDecoder.decode("")
                        );
                    }
                };


                getExpressAd(BannerExpressAd.this).setExpressInteractionListener(getExpressListener(BannerExpressAd.this));
                getExpressAd(BannerExpressAd.this).render();

            }
        });
    }


    public static String getTag(BannerExpressAd instance) {
        BannerExpressAd result = instance;
        return result.tag;
    }

    public static AdCallback getCallback(BannerExpressAd instance) {
        BannerExpressAd result = instance;
        return result.callback;
    }

    public static String getTag2(BannerExpressAd instance) {
        BannerExpressAd result = instance;
        return result.tag;
    }

    public static AdCallback getCallback2(BannerExpressAd instance) {
        BannerExpressAd result = instance;
        return result.callback;
    }

    public static AdCallback getCallback3(BannerExpressAd instance) {
        return instance.callback;
    }

    public static AdCallback getCallback4(BannerExpressAd instance) {
        return instance.callback;
    }

    public static AdCallback getCallback5(BannerExpressAd instance) {
        return instance.callback;
    }

    public static String getTag3(BannerExpressAd instance) {
        return instance.tag;
    }

    public static boolean setShown(BannerExpressAd instance, boolean value) {
        BannerExpressAd temp = instance;
        temp.shown = value;
        return value;
    }

    public static String getTag4(BannerExpressAd instance) {
        return instance.tag;
    }

    public static String getTag5(BannerExpressAd instance) {
        return instance.tag;
    }

    public static TTNativeExpressAd getExpressAd(BannerExpressAd instance) {
        return instance.expressAd;
    }

    public static void reload(BannerExpressAd instance) {
        BannerExpressAd temp2 = instance;
        temp2.refreshStatus();
    }

    public static TTNativeExpressAd.ExpressAdInteractionListener setExpressListener(BannerExpressAd instance,
                                                                                    TTNativeExpressAd.ExpressAdInteractionListener listener) {
        BannerExpressAd temp3 = instance;
        temp3.expressListener = listener;
        return listener;
    }

    public static boolean setRendering(BannerExpressAd instance,
                                       boolean value) {
        BannerExpressAd temp = instance;
        temp.rendering = value;
        return value;
    }

    public static String getTag6(BannerExpressAd instance) {
        return instance.tag;
    }

    public static AdCallback getCallback6(BannerExpressAd instance) {
        return instance.callback;
    }

    public static TTNativeExpressAd setExpressAd(BannerExpressAd instance,
                                                 TTNativeExpressAd value) {
        BannerExpressAd temp3 = instance;
        temp3.expressAd = value;
        return value;
    }

    public static AtomicInteger getShowCount(BannerExpressAd instance) {
        BannerExpressAd temp2 = instance;
        return temp2.showCount;
    }

    public static AdCallback getCallback7(BannerExpressAd instance) {
        return instance.callback;
    }

    public static String getTag7(BannerExpressAd instance) {
        return instance.tag;
    }

    public static String getTag8(BannerExpressAd instance) {
        return instance.tag;
    }

    public static void handleError(BannerExpressAd instance, String errorCode) {
        instance.reportError(errorCode);
    }

    public static AdCallback getCallback8(BannerExpressAd instance) {
        return instance.callback;
    }

    public static String getTag9(BannerExpressAd instance) {
        return instance.tag;
    }

    public static AtomicInteger getLoadCount(BannerExpressAd instance) {
        return instance.loadCount;
    }

    public static String getTag10(BannerExpressAd instance) {
        return instance.tag;
    }

    public static String getTag11(BannerExpressAd instance) {
        return instance.tag;
    }

    public static void refreshAdStatic(BannerExpressAd instance) {
        BannerExpressAd result = instance;
        result.refreshStatus();
    }

    private AdSlot buildAdSlot3() {

        int width = 320;

        if (container != null && container.getContainerView() != null) {
            ViewGroup viewGroup = container.getContainerView();
            int containerWidth = viewGroup.getWidth() - viewGroup.getPaddingStart() - viewGroup.getPaddingEnd();
            if (containerWidth > 0) {
                width = DensityUtil.pxToDp(containerWidth);
            }
        }

        int expectWidth = width;

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expectWidth, expressHeight).setImageAcceptedSize(640, 320);

        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        applyAdSlotParams(builder);
        return builder.build();
    }


    public static TTNativeExpressAd.ExpressAdInteractionListener getExpressListener(BannerExpressAd instance) {
        BannerExpressAd temp = instance;
        return temp.expressListener;
    }

    public JSONObject buildBidJson() throws Throwable {

        return buildBidJsonFromAd(expressAd);
    }

    @Override
    public void attachToActivity(final Activity activity) {
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (container != null && container.getContainerView() != null) {
                expressAd.setDownloadListener(new AdDownloadListener(this));
                expressAd.setExpressInteractionListener(expressListener);
                expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onCancel() {
                        AdLogger.logInfo(getTag9(BannerExpressAd.this), StringDecoder.decode("")
                        );
                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        AdLogger.logInfo(getTag3(BannerExpressAd.this), StringDecoder.decode("")
                        );
                        if (getExpressAd(BannerExpressAd.this) != null) {
                            ViewRecycler.recycle(getExpressAd(BannerExpressAd.this).getExpressAdView());
                        }

                        if (getCallback6(BannerExpressAd.this) != null) {
                            getCallback7(BannerExpressAd.this).onAdClosed();
                        }

                    }

                    @Override
                    public void onShow() {
                        AdLogger.logInfo(getTag4(BannerExpressAd.this), StringDecoder.decode("")
                        );
                    }
                });
                container.getContainerView().addView(expressAd.getExpressAdView());
            }
        }
    }

    @Override
    public String getBidListJson() {
        AdSlot adSlot = buildAdSlot3();
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 1);
    }

    @Override
    public Object getBidResult() throws Throwable {
        return buildBidJson();
    }

    @Override
    public void destroy() {
        super.destroy();
        AdLogger.logInfo(tag, StringDecoder.decode("")
        );
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }
}
