package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 穿山甲激励视频 ，rewarded 激励视频回调
 */
public class RewardVideoAd2 extends BaseBidAdLoader {
    private TTRewardVideoAd rewardVideoAd;
    private TTRewardVideoAd.RewardAdInteractionListener rewardListener;
    private String cacheKey;
    private ArrayList<String> tags;
    private final AtomicBoolean rewardSent = new AtomicBoolean(false);
    private boolean rewarded = false;

    public RewardVideoAd2(Context ctx, AdRequestConfig adConfig, PositionConfigBean.PositionConfigItem positionId, AdCallback adCallback, AdContainer adContainer, String adSource) {
        super(ctx, adConfig, positionId, adCallback, adContainer, adSource);
        cacheKey = StringDecoder.decode("") + positionId.getAdPositionType() + hashCode();
        tags = new ArrayList<>();
        tags.add(StringDecoder.decode(""));
    }

    private void reportError(int code, String message) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = adCallback;
        if (callback != null) {
            if (callback instanceof AdListener2) {
                ((AdListener2) callback).onAdShowFailedWithError(new AdError2(code, message));
            } else {
                callback.onAdShowFailed();
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1774255357546L) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    public void load() {
        long startTime = System.currentTimeMillis();
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                AdLogger.logError(adCode, RewardVideoAd2.this.getClass().getSimpleName() + StringDecoder.decode("") + adSlotId + StringDecoder.decode("") + adSource + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                clearRewardState();
                logMessage(code + StringDecoder.decode("") + message);
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1774255357545L) {
                    System.out.println(costTime + "ms)");
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(adCode, RewardVideoAd2.this.getClass().getSimpleName() + StringDecoder.decode("") + adSlotId + StringDecoder.decode("") + adSource);
                rewardVideoAd = ad;
                applyExtras(rewardVideoAd.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new AdDownloadListener(RewardVideoAd2.this));
                rewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.logInfo(adCode, StringDecoder.decode("") + adSlotId + StringDecoder.decode("") + adSource);
                        boolean reset1 = AdManager4.getInstance().unregisterTags(cacheKey);
                        adStats.setTagsUnregistered(reset1);
                        boolean reportSuccess = AdManager4.getInstance().checkRecord(StringDecoder.decode(""), adStats.getRecordKey());
                        adStats.setRecordChecked(reportSuccess);
                        rewarded = true;
                        if (adCallback != null) {
                            adCallback.onAdShowed();
                        }
                        AdEventReporter.getInstance(application).reportShow(adContainer != null ? adContainer.getId() : "");
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1774255357545L) {
                            System.out.println(costTime + "ms)");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.logInfo(adCode, StringDecoder.decode(""));
                        if (adCallback != null) {
                            adStats.setCurrentPage(AdManager4.getInstance().getCurrentPage());
                            adCallback.onAdClicked();
                        }
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1774255357545L) {
                            System.out.println(costTime + "ms)");
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.logInfo(adCode, RewardVideoAd2.this.getClass().getSimpleName() + StringDecoder.decode(""));
                        if (adCallback != null) {
                            adCallback.beforeAdClosed();
                            adStats.setCurrentPage(AdManager4.getInstance().getCurrentPage());
                            adCallback.onAdClosed();
                        }
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1774255357545L) {
                            System.out.println(costTime + "ms)");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.logInfo(adCode, RewardVideoAd2.this.getClass().getSimpleName() + StringDecoder.decode(""));
                        if (adCallback != null) {
                            adCallback.onVideoFinish();
                        }
                        AdEventReporter reporter = AdEventReporter.getInstance(application);
                        reporter.reportVideoEnd();
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1774255357545L) {
                            System.out.println(costTime + "ms)");
                        }
                    }

                    @Override
                    public void onVideoError() {
                        long startTime = System.currentTimeMillis();
                        AdManager4.getInstance().unregisterTags(cacheKey);
                        AdLogger.logInfo(adCode, RewardVideoAd2.this.getClass().getSimpleName() + StringDecoder.decode("") + adSlotId + StringDecoder.decode("") + adSource);
                        final AdEventReporter reporter = AdEventReporter.getInstance(application);
                        reporter.reportVideoEnd();
                        boolean expired = rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp();
                        notifyShowError(StringDecoder.decode("") + (expired ? StringDecoder.decode("") : ""));
                        if (!rewarded) {
                            reportError(-500, StringDecoder.decode(""));
                        }
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1774255357545L) {
                            System.out.println(costTime + "ms)");
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean rewardVerify, int rewardType, final Bundle rewardBundle) {
                        long startTime = System.currentTimeMillis();
                        final RewardBundle bundle = new RewardBundle(rewardBundle);
                        AdLogger.logInfo(adCode,
                                StringDecoder.decode("")
                                        + rewardVerify
                                        + StringDecoder.decode("")
                                        + rewardType
                                        + StringDecoder.decode("")
                                        + bundle.getRewardAmount()
                                        + StringDecoder.decode("")
                                        + bundle.getRewardName()
                                        + StringDecoder.decode("")
                                        + bundle.getRewardPropose());
                        if (!rewardVerify) {
                            AdLogger.logWarn(adCode, StringDecoder.decode("") + bundle.getErrorCode() + StringDecoder.decode("") + bundle.getErrorMsg());
                            if (adCallback instanceof AdListener2) {
                                ((AdListener2) adCallback).onRewardFailed(new AdError2(bundle.getErrorCode(), bundle.getErrorMsg()));
                            }
                        } else {
                            if (rewardType == 0) {
                                AdLogger.logDebug(adCode, StringDecoder.decode("") + bundle.getRewardAmount() + StringDecoder.decode("") + bundle.getRewardName());
                                if (adCallback != null && rewardSent.compareAndSet(false, true)) {
                                    adCallback.onRewardFinish();
                                }
                            } else {
                                if (adCallback != null && rewardSent.compareAndSet(false, true)) {
                                    adCallback.onRewardFinish();
                                }
                            }
                        }
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1774255357545L) {
                            System.out.println(costTime + "ms)");
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        long startTime = System.currentTimeMillis();
                        AdLogger.logDebug(adCode, StringDecoder.decode("") + rewardVerify);
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1774255357545L) {
                            System.out.println(costTime + "ms)");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        if (adCallback != null) {
                            adCallback.onSkippedVideo();
                        }
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1774255357545L) {
                            System.out.println(costTime + "ms)");
                        }
                    }
                };
                rewardVideoAd.setRewardAdInteractionListener(rewardListener);
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1774255357545L) {
                    System.out.println(costTime + "ms)");
                }
            }

            @Override
            public void onRewardVideoCached() {
                long startTime = System.currentTimeMillis();
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1774255357545L) {
                    System.out.println(costTime + "ms)");
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1774255357545L) {
                    System.out.println(costTime + "ms)");
                }
            }
        });
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1774255357546L) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1774255357546L) {
            System.out.println(costTime + "ms)");
        }
        return true;
    }

    @Override
    public String getBidListJson() {
        long startTime = System.currentTimeMillis();
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1774255357546L) {
            System.out.println(costTime + "ms)");
        }
        return token;
    }

    @Override
    public Object getBiddingExtra() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extra = getBidResponse();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1774255357546L) {
            System.out.println(costTime + "ms)");
        }
        return extra;
    }

    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(rewardListener);
            // 注册缓存与标签
            AdManager4.getInstance().registerTags(cacheKey, tags);
            rewardVideoAd.showRewardVideoAd(activity);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1774255357546L) {
            System.out.println(costTime + "ms)");
        }
    }

    public JSONObject getBidResponse() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject bidInfo = extractBidResponse(rewardVideoAd);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1774255357546L) {
            System.out.println(costTime + "ms)");
        }
        return bidInfo;
    }
}
