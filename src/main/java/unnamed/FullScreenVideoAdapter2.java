package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

@Deprecated
public class FullScreenVideoAdapter2 extends BaseBidAdLoader {
    private TTFullScreenVideoAd fullScreenAd;

    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdapter2(
            Context context,
            AdRequestConfig requestConfig,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdCallback adCallback,
            AdContainer adContainer,
            String requestId) {
        super(context, requestConfig, positionConfigItem, adCallback, adContainer, requestId);
    }

    // Static accessors used by the anonymous listeners below.
    public static String getSlotId(FullScreenVideoAdapter2 receiver) {
        long start = System.currentTimeMillis();
        String slotId = receiver.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return slotId;
    }

    public static String readSlotId(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long start = System.currentTimeMillis();
        String s = fullScreenVideoAdapter2.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return s;
    }

    public static void reportLoadError(FullScreenVideoAdapter2 receiver, String error) {
        long start = System.currentTimeMillis();
        receiver.notifyLoadError(error);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static Application getApplication(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long start = System.currentTimeMillis();
        Application application = fullScreenVideoAdapter2.application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return application;
    }

    public static String getRequestId(FullScreenVideoAdapter2 receiver) {
        long start = System.currentTimeMillis();
        String requestId = receiver.requestId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return requestId;
    }

    public static String getSlotIdForLog(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long start = System.currentTimeMillis();
        String s = fullScreenVideoAdapter2.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return s;
    }

    public static String fetchSlotId(FullScreenVideoAdapter2 receiver) {
        long start = System.currentTimeMillis();
        String slotId = receiver.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return slotId;
    }

    public static AdContainer getAdInfo(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdContainer adInfo = adapter.adInfo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return adInfo;
    }

    public static AdCallback getAdReporterForClick(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdCallback adReporter = adapter.adReporter;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return adReporter;
    }

    public static AdCallback getAdReporterForClose(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdCallback adReporter = adapter.adReporter;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return adReporter;
    }

    public static AdCallback getAdReporterForShow(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdCallback adReporter = adapter.adReporter;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return adReporter;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener = adapter.interactionListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return interactionListener;
    }

    public static AdCallback getAdReporterForSkip(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdCallback adReporter = adapter.adReporter;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return adReporter;
    }

    public static TTFullScreenVideoAd setFullScreenAd(FullScreenVideoAdapter2 receiver, TTFullScreenVideoAd fullScreenAd) {
        long start = System.currentTimeMillis();
        receiver.fullScreenAd = fullScreenAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return fullScreenAd;
    }

    public static String getTagNameForShow(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long start = System.currentTimeMillis();
        String s = fullScreenVideoAdapter2.tagName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return s;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdapter2 receiver, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener) {
        long start = System.currentTimeMillis();
        receiver.interactionListener = interactionListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return interactionListener;
    }

    public static void handleLoadFailure(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        adapter.dismissAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static String readTagName(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long start = System.currentTimeMillis();
        String s = fullScreenVideoAdapter2.tagName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return s;
    }

    public static String readTagNameForLog(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        String s = adapter.tagName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return s;
    }

    public static AdCallback getAdReporterForVideo(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long start = System.currentTimeMillis();
        AdCallback adReporter = fullScreenVideoAdapter2.adReporter;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return adReporter;
    }

    public static TTFullScreenVideoAd getFullScreenAd(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        TTFullScreenVideoAd ad = adapter.fullScreenAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return ad;
    }

    public static AdCallback getAdReporterForShowed(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdCallback adReporter = adapter.adReporter;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return adReporter;
    }

    public static String getSlotIdForVideo(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        String slotId = adapter.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return slotId;
    }

    public static AdContainer getAdInfoForDownload(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdContainer adInfo = adapter.adInfo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return adInfo;
    }

    public static AdCallback getAdReporterForComplete(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long start = System.currentTimeMillis();
        AdCallback adReporter = fullScreenVideoAdapter2.adReporter;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return adReporter;
    }

    public static String getRequestIdForShow(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long start = System.currentTimeMillis();
        String requestId = fullScreenVideoAdapter2.requestId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return requestId;
    }

    public static String getSlotIdForCached(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        String slotId = adapter.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return slotId;
    }

    public static AdCallback getAdReporterForSkipped(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdCallback adReporter = adapter.adReporter;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return adReporter;
    }

    public static String getSlotIdForSkip(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        String slotId = adapter.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return slotId;
    }

    public static String getRequestIdForError(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        String requestId = adapter.requestId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return requestId;
    }

    public static AdCallback getAdReporterForAdLoad(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdCallback adReporter = adapter.adReporter;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return adReporter;
    }

    public static AdCallback getAdReporterForVideoClose(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long start = System.currentTimeMillis();
        AdCallback adReporter = fullScreenVideoAdapter2.adReporter;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return adReporter;
    }

    public static Application getApplicationForComplete(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long start = System.currentTimeMillis();
        Application application = fullScreenVideoAdapter2.application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return application;
    }

    public static AdCallback getAdReporterForBar(FullScreenVideoAdapter2 fullScreenVideoAdapter2) {
        long start = System.currentTimeMillis();
        AdCallback adReporter = fullScreenVideoAdapter2.adReporter;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return adReporter;
    }

    public static AdCallback getAdReporterForLoad(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdCallback adReporter = adapter.adReporter;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return adReporter;
    }

    public static String getSlotIdForDownload(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        String slotId = adapter.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return slotId;
    }

    public static AdCallback getAdReporterForLoaded(FullScreenVideoAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdCallback adReporter = adapter.adReporter;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return adReporter;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (fullScreenAd != null && activity != null) {
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenAd.showFullScreenVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public JSONObject buildAdJson() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject bidResponseJson = extractBidResponse(fullScreenAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return bidResponseJson;
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        getAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();
                AdLogger.logError(FullScreenVideoAdapter2.getSlotIdForVideo(FullScreenVideoAdapter2.this), toString() + StringDecoder.decode("") + FullScreenVideoAdapter2.getRequestIdForError(FullScreenVideoAdapter2.this) + StringDecoder.decode("") + FullScreenVideoAdapter2.readTagName(FullScreenVideoAdapter2.this) + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                handleLoadFailure(FullScreenVideoAdapter2.this);
                reportLoadError(FullScreenVideoAdapter2.this, code + StringDecoder.decode("") + message);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1774255357555L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long start = System.currentTimeMillis();
                AdLogger.logInfo(FullScreenVideoAdapter2.getSlotIdForDownload(FullScreenVideoAdapter2.this), new StringBuilder().append(toString()).append(StringDecoder.decode("")).append(getRequestId(FullScreenVideoAdapter2.this)).append(StringDecoder.decode("")).append(readTagNameForLog(FullScreenVideoAdapter2.this)).toString());
                setFullScreenAd(FullScreenVideoAdapter2.this, ad);
                applyExtras(getFullScreenAd(FullScreenVideoAdapter2.this).getMediaExtraInfo());
                // 用于处理APP下载
                getFullScreenAd(FullScreenVideoAdapter2.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAdapter2.this));
                setInteractionListener(FullScreenVideoAdapter2.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        long start = System.currentTimeMillis();
                        AdLogger.logInfo(FullScreenVideoAdapter2.readSlotId(FullScreenVideoAdapter2.this), StringDecoder.decode("") + FullScreenVideoAdapter2.getRequestIdForShow(FullScreenVideoAdapter2.this) + StringDecoder.decode("") + FullScreenVideoAdapter2.getTagNameForShow(FullScreenVideoAdapter2.this));
                        if (FullScreenVideoAdapter2.getAdReporterForShow(FullScreenVideoAdapter2.this) != null) {
                            getAdReporterForShowed(FullScreenVideoAdapter2.this).onAdShowed();
                        }
                        AdShowTracker.getInstance(getApplication(FullScreenVideoAdapter2.this)).recordShow(getAdInfoForDownload(FullScreenVideoAdapter2.this) != null
                                ? getAdInfo(FullScreenVideoAdapter2.this).getAdId()
                                : "");
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1774255357554L) {
                            System.out.println(elapsed + "ms)");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long start = System.currentTimeMillis();
                        AdLogger.logInfo(FullScreenVideoAdapter2.getSlotId(FullScreenVideoAdapter2.this), StringDecoder.decode(""));
                        if (FullScreenVideoAdapter2.getAdReporterForBar(FullScreenVideoAdapter2.this) != null) {
                            FullScreenVideoAdapter2.getAdReporterForClick(FullScreenVideoAdapter2.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1774255357554L) {
                            System.out.println(elapsed + "ms)");
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long start = System.currentTimeMillis();
                        AdLogger.logInfo(FullScreenVideoAdapter2.getSlotIdForLog(FullScreenVideoAdapter2.this), StringDecoder.decode(""));
                        if (getAdReporterForLoad(FullScreenVideoAdapter2.this) != null) {
                            FullScreenVideoAdapter2.getAdReporterForSkip(FullScreenVideoAdapter2.this).onAdClosing();
                            FullScreenVideoAdapter2.getAdReporterForClose(FullScreenVideoAdapter2.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1774255357554L) {
                            System.out.println(elapsed + "ms)");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        AdLogger.logInfo(FullScreenVideoAdapter2.fetchSlotId(FullScreenVideoAdapter2.this), StringDecoder.decode(""));
                        if (getAdReporterForAdLoad(FullScreenVideoAdapter2.this) != null) {
                            getAdReporterForVideoClose(FullScreenVideoAdapter2.this).onVideoFinished();
                        }
                        AdShowTracker.getInstance(getApplicationForComplete(FullScreenVideoAdapter2.this)).recordVideoComplete();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1774255357554L) {
                            System.out.println(elapsed + "ms)");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long start = System.currentTimeMillis();
                        AdLogger.logInfo(FullScreenVideoAdapter2.getSlotIdForSkip(FullScreenVideoAdapter2.this), StringDecoder.decode(""));
                        if (FullScreenVideoAdapter2.getAdReporterForComplete(FullScreenVideoAdapter2.this) != null) {
                            FullScreenVideoAdapter2.getAdReporterForSkipped(FullScreenVideoAdapter2.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1774255357554L) {
                            System.out.println(elapsed + "ms)");
                        }
                    }
                });
                getFullScreenAd(FullScreenVideoAdapter2.this).setFullScreenVideoAdInteractionListener(FullScreenVideoAdapter2.getInteractionListener(FullScreenVideoAdapter2.this));
                if (getAdReporterForLoaded(FullScreenVideoAdapter2.this) != null) {
                    FullScreenVideoAdapter2.getAdReporterForVideo(FullScreenVideoAdapter2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1774255357555L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long start = System.currentTimeMillis();
                AdLogger.logInfo(FullScreenVideoAdapter2.getSlotIdForCached(FullScreenVideoAdapter2.this), toString() + StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1774255357555L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1774255357555L) {
                    System.out.println(elapsed + "ms)");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public boolean isBidAvailable() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return true;
    }

    @Override
    public String getBidListJson() {
        long start = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return biddingToken;
    }

    @Override
    public Object getBidResponse() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject bidRes = buildAdJson();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255357555L) {
            System.out.println(elapsed + "ms)");
        }
        return bidRes;
    }
}
