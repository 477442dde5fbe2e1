package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdapter2 extends GdtRewardBidAd {
    private String cacheKey;
    private RewardVideoAD rewardVideoAd;
    private boolean showRequested;
    private ArrayList<String> reportUrls;
    private boolean adLoaded = false;

    public RewardVideoAdapter2(Context ctx, AdRequestConfig reqCfg, PositionConfigBean.PositionConfigItem configItem, AdCallback listener, AdContainer container, String logTag) {
        super(ctx, reqCfg, configItem, listener, container, logTag);
        showRequested = false;
        cacheKey = StringDecoder.decode("") + configItem.getAdPositionType() + hashCode();
        reportUrls = new ArrayList<>();
        reportUrls.add(StringDecoder.decode(""));
        reportUrls.add(StringDecoder.decode(""));
        reportUrls.add(StringDecoder.decode(""));
        reportUrls.add(StringDecoder.decode(""));
    }

    @Override
    public boolean isBidSupported() {
        return true;
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if (showRequested) {
            AdLogger.logInfo(null, StringDecoder.decode(""));
            return;
        }

        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                showRequested = true;
                AdManager4.getInstance().reportShowAd(cacheKey, reportUrls);
                rewardVideoAd.showAD();
            } else {
                AdLogger.logInfo(null, StringDecoder.decode(""));
            }
        }
    }

    @Override
    public void loadAd() {
        RewardVideoADListener listener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                AdLogger.log(logTag, RewardVideoAdapter2.this.toString() + StringDecoder.decode("") + sourceTag + StringDecoder.decode("") + pendingUrl);
                if (adLoaded) {
                    return;
                }

                adLoaded = true;
                onPriceReceived(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                setExtraInfo(rewardVideoAd.getExtraInfo());
                videoCached = true;

                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
                AdLogger.log(logTag, RewardVideoAdapter2.this.toString() + StringDecoder.decode(""));
            }

            @Override
            public void onADShow() {
                AdLogger.log(logTag, RewardVideoAdapter2.this.toString() + StringDecoder.decode("") + sourceTag + StringDecoder.decode("") + pendingUrl);

                boolean isCached = AdManager4.getInstance().isVideoCached(cacheKey);
                reporter.setVideoReady(isCached);
                boolean shouldues = AdManager4.getInstance().checkPosition(StringDecoder.decode(""), reporter.getPositionId());
                reporter.setReported(shouldues);

                if (callback != null) {
                    callback.onShow();
                }
            }


            @Override
            public void onVideoComplete() {
                AdLogger.log(logTag, RewardVideoAdapter2.this.toString() + StringDecoder.decode(""));

                if (callback != null) {
                    callback.onVideoComplete();
                }
            }

            @Override
            public void onADExpose() {
                AdLogger.log(logTag, RewardVideoAdapter2.this.toString() + StringDecoder.decode("") + sourceTag + StringDecoder.decode("") + pendingUrl);
            }

            @Override
            public void onADClick() {
                AdLogger.log(logTag, StringDecoder.decode(""));
                if (callback != null) {
                    reporter.report(AdManager4.getInstance().getReportParams());
                    callback.onAdClicked();
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                AdLogger.log(logTag, RewardVideoAdapter2.this.toString() + StringDecoder.decode(""));
                Object info = map.get(StringDecoder.decode(""));
                AdLogger.log(logTag, RewardVideoAdapter2.this.toString() +  info);
                if (callback != null) {
                    callback.onReward();
                }
            }

            @Override
            public void onADClose() {
                AdLogger.log(logTag, RewardVideoAdapter2.this.toString() + StringDecoder.decode(""));
                if (callback != null) {
                    callback.onClose();
                    reporter.report(AdManager4.getInstance().getReportParams());
                    callback.onAdClosed();
                }
            }

            @Override
            public void onError(AdError error) {
                int errorCode = 500;
                String errorMsg = "";
                if (error != null) {
                    errorCode = error.getErrorCode();
                    errorMsg = error.getErrorMsg();
                }

                AdLogger.log(logTag, RewardVideoAdapter2.this.toString() + StringDecoder.decode("") +
                        sourceTag + StringDecoder.decode("") + pendingUrl +StringDecoder.decode("") + (error != null ? error.getErrorMsg() : ""));
                if (error == null) {
                    return;
                }

                if (adLoaded) {
                    AdManager4.getInstance().isVideoCached(cacheKey);
                    setAdSource(error.getErrorCode() + StringDecoder.decode("")  + error.getErrorMsg());
                    notifyFailure(errorCode, errorMsg);
                } else {
                    notifyRetry("", 0, 3);
                    setErrorInfo(error.getErrorCode() + StringDecoder.decode("")  + error.getErrorMsg());
                    retryLoad();
                }
            }
        };

        rewardVideoAd = createRewardVideo(context, pendingUrl, listener, loadOption);
        rewardVideoAd.loadAD();
    }

    @Override
    public void notifyBidState(String transactionId, int winnerBidPrice) {
        if (rewardVideoAd != null) {
            AdLogger.log(logTag, StringDecoder.decode("") + getBidPrice().getBidPriceText() + StringDecoder.decode("") + pendingUrl + StringDecoder.decode("") + transactionId + StringDecoder.decode("") + winnerBidPrice);
            rewardVideoAd.sendLossNotification(winnerBidPrice, 1, transactionId);
        }
    }

    @Override
    public boolean isBiddingSupported() { return true; }

    @Override
    public Object getAdInfo() throws Throwable {
        return buildAdJson();
    }

    @Override
    public void loadFallbackAd() {
        if (rewardVideoAd != null) {
            rewardVideoAd.sendWinNotification(winPrice);
        }
    }

    public JSONObject buildAdJson() throws Throwable {
        return toJson(rewardVideoAd);
    }

    @Override
    public boolean isAdShown() {
        return showRequested || (rewardVideoAd != null && rewardVideoAd.hasShown());
    }
}
