package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 穿山甲全屏视频广告适配器。
 *
 * <p>
 * 【加载】通过 TTAdNative.loadFullScreenVideoAd() 加载。
 * 【展示】由 showFullScreenAd 调用，activity 参数为必须。
 * </p>
 */
public class FullScreenVideoAdapter extends BaseBidAdLoader {

    private TTFullScreenVideoAd fullScreenVideoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdapter(Context app, AdRequestConfig repo,
                                   PositionConfigBean.PositionConfigItem config,
                                   AdCallback callback, AdContainer adInfo,
                                   String positionTag) {
        super(app, repo, config, callback, adInfo, positionTag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357550L) {
            System.out.println(l + "");
        }
        return type;
    }

    @Override
    public boolean isBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357550L) {
            System.out.println(l + "");
        }
        return false;
    }

    @Override
    public String getBidListJson() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357550L) {
            System.out.println(l + "");
        }
        return biddingToken;
    }

    @Override
    public Object getBiddingExtra() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = buildExtraJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357550L) {
            System.out.println(l + "");
        }
        return object;
    }

    public JSONObject buildExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = extractBidResponse(fullScreenVideoAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357550L) {
            System.out.println(l + "");
        }
        return object;
    }

    /**
     * 加载全屏视频广告，加载成功后缓存广告并设置监听器。
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logError(getPlacementKey(FullScreenVideoAdapter.this), toString() + StringDecoder.decode("") + getAdName(FullScreenVideoAdapter.this) + StringDecoder.decode("") + getAdId(FullScreenVideoAdapter.this) + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                notifyLoadError(FullScreenVideoAdapter.this);
                notifyLoadFailed(FullScreenVideoAdapter.this, code + StringDecoder.decode("") + message);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1774255357550L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long currentTimeMillis1 = System.currentTimeMillis();
                AdLogger.logInfo(getSlotName(FullScreenVideoAdapter.this), toString() + StringDecoder.decode("") + getAdCode(FullScreenVideoAdapter.this) + StringDecoder.decode("") + getAdTag(FullScreenVideoAdapter.this));
                fullScreenVideoAd = ad;
                applyExtras(getFullScreenVideoAdHandle(FullScreenVideoAdapter.this).getMediaExtraInfo());
                getFullScreenVideoAdHandle(FullScreenVideoAdapter.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAdapter.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.logInfo(getPlacementId(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                        if (getPlayCallback(FullScreenVideoAdapter.this) != null) {
                            getCallback(FullScreenVideoAdapter.this).onAdCloseEvent();
                            getCloseCallback(FullScreenVideoAdapter.this).onAdClosed();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1774255357550L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.logInfo(getSlotId(FullScreenVideoAdapter.this), StringDecoder.decode("") + getAdTypeName(FullScreenVideoAdapter.this) + StringDecoder.decode("") + getAdLabel(FullScreenVideoAdapter.this));
                        if (getShowCallback(FullScreenVideoAdapter.this) != null) {
                            getAdCallback(FullScreenVideoAdapter.this).onAdShowed();
                        }
                        AdEventReporter.getInstance(getApplication(FullScreenVideoAdapter.this))
                                .recordAdShow(getAdInfo(FullScreenVideoAdapter.this) != null ? getAdData(FullScreenVideoAdapter.this).getAdId() : "");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1774255357550L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.logInfo(getPositionId(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                        if (getBarClickCallback(FullScreenVideoAdapter.this) != null) {
                            getInteractionCallback(FullScreenVideoAdapter.this).onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1774255357550L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.logInfo(getSlotKey(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                        if (getVideoCallback(FullScreenVideoAdapter.this) != null) {
                            getSkipCallback(FullScreenVideoAdapter.this).onSkippedVideo();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1774255357550L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.logInfo(getUnitId(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                        if (getLoadedCallback(FullScreenVideoAdapter.this) != null) {
                            getCompleteCallback(FullScreenVideoAdapter.this).onVideoFinish();
                        }
                        AdEventReporter.getInstance(getAppContext(FullScreenVideoAdapter.this)).recordVideoFinish();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1774255357550L) {
                            System.out.println(l + "");
                        }
                    }
                };
                getFullScreenVideoAdHandle(FullScreenVideoAdapter.this).setFullScreenVideoAdInteractionListener(getListener(FullScreenVideoAdapter.this));
                if (getLoadCallback(FullScreenVideoAdapter.this) != null) {
                    getClickCallback(FullScreenVideoAdapter.this).onAdLoaded();
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1774255357550L) {
                    System.out.println(l1 + "");
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logInfo(getCodeIdValue(FullScreenVideoAdapter.this), toString() + StringDecoder.decode(""));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1774255357550L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1774255357550L) {
                    System.out.println(l + "");
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357550L) {
            System.out.println(l + "");
        }
    }

    /**
     * 展示全屏视频广告。
     *
     * @param activity 当前 Activity，用于启动视频播放器
     */
    @Override
    public void showFullScreenAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357550L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357550L) {
            System.out.println(l + "");
        }
    }

    public static String getPlacementKey(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = instance.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357550L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String getAdName(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = instance.requestId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357550L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String getAdId(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = instance.sourceTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357550L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String getSlotName(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = instance.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357550L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String getAdCode(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = instance.requestId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String getAdTag(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = instance.sourceTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String getPlacementId(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = instance.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String getAdTypeName(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = instance.requestId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String getAdLabel(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = instance.sourceTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static String getSlotId(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = instance.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static Application getApplication(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = instance.applicationContext;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return application;
    }

    public static AdCallback getAdCallback(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = instance.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static AdCallback getShowCallback(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = instance.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static AdContainer getAdInfo(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        AdContainer container = instance.adSlotConfig;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return container;
    }

    public static AdContainer getAdData(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        AdContainer container = instance.adSlotConfig;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return container;
    }

    public static AdCallback getPlayCallback(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = instance.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static AdCallback getCallback(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = instance.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static AdCallback getCloseCallback(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = instance.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static String getPositionId(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = instance.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static AdCallback getBarClickCallback(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = instance.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static AdCallback getInteractionCallback(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = instance.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static String getSlotKey(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = instance.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static AdCallback getVideoCallback(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = instance.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static AdCallback getSkipCallback(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = instance.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static String getUnitId(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = instance.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static AdCallback getCompleteCallback(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = instance.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static AdCallback getLoadedCallback(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = instance.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static Application getAppContext(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = instance.applicationContext;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return application;
    }

    public static String getCodeIdValue(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = instance.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return value;
    }

    public static AdCallback getLoadCallback(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = instance.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static AdCallback getClickCallback(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = instance.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static TTFullScreenVideoAd getFullScreenVideoAdHandle(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd ad = instance.fullScreenVideoAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return ad;
    }

    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdapter instance, TTFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        instance.fullScreenVideoAd = ad;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return ad;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getListener(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = instance.interactionListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdapter instance,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        instance.interactionListener = listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357551L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static void notifyLoadError(FullScreenVideoAdapter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        instance.onLoadError();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357550L) {
            System.out.println(l + "");
        }
    }

    public static void notifyLoadFailed(FullScreenVideoAdapter instance, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        instance.onLoadFailed(msg);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255357550L) {
            System.out.println(l + "");
        }
    }
}
