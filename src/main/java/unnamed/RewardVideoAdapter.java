package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class RewardVideoAdapter extends BiddingAdLoader {

    private RewardVideoAd rewardVideoAd;

    public RewardVideoAdapter(Context context, AdRequestConfig adRequestConfig, PositionConfigBean.PositionConfigItem configItem, AdCallback adListener, AdContainer container, String positionId) {
        super(context, adRequestConfig, configItem, adListener, container, positionId);
    }

    /**
     * 是否支持竞价
     *
     * @return 是否支持竞价
     */
    @Override
    public boolean supportsBidding() {
        return super.supportsBidding();
    }

    @Override
    public void loadAd() {
        rewardVideoAd = new RewardVideoAd(context, placementId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                AdLogger.info(positionId, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdExposed();
                }
            }

            @Override
            public void onAdClick() {
                AdLogger.info(positionId, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onRewardVerify(boolean verified) {
                AdLogger.info(positionId, StringDecoder.decode("") + verified);
                if (adListener != null) {
                    if (verified) {
                        AdLogger.info(positionId, StringDecoder.decode(""));
                        adListener.onRewarded();
                    } else {
                        ((RewardAdListener) adListener).onError(new AdError2(-500, StringDecoder.decode("")));
                    }
                }
            }

            @Override
            public void onAdSkip(float percent) {
                AdLogger.info(positionId, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onAdClose(float percent) {
                AdLogger.info(positionId, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.release();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String reason) {
                AdLogger.error(positionId, StringDecoder.decode("") + reason);
                setErrorMessage(reason);
                notifyFailed();
            }

            @Override
            public void playCompletion() {
                AdLogger.info(positionId, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onPlayCompleted();
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                AdLogger.info(positionId, StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadFailed() {
                AdLogger.error(positionId, StringDecoder.decode(""));
                setErrorMessage(StringDecoder.decode(""));
                notifyFailed();
            }

            @Override
            public void onAdLoaded() {
                AdLogger.info(positionId, StringDecoder.decode(""));
                reportPrice(rewardVideoAd.getPECPM(), rewardVideoAd.getECPMLevel());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        }, false);
        rewardVideoAd.setAppSid(AppCore.getAppConfig().getAppSid());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // 加载百度广告
        rewardVideoAd.load();
    }

    /**
     * 广告源类型
     *
     * @return 广告源类型
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * 展示广告
     *
     * @param activity 当前Activity
     */
    @Override
    public void showAd(Activity activity) {
        rewardVideoAd.show();
    }

    /**
     * 广告是否可以预加载
     *
     * @return 是否可以预加载
     */
    @Override
    public boolean isPreloadable() {
        return true;
    }

    @Override
    public Object getBidSource() throws Throwable {
        // reads a nested field of the SDK ad object by reflection
        Object fieldValue = ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode("")).get();
        return ReflectUtils.reflect(fieldValue).field(StringDecoder.decode("")).get();
    }

    @Override
    public Object getAdObject() {
        return rewardVideoAd;
    }
}
