package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * 百度全屏视频广告适配器
 */
public class FullScreenVideoAdapter3 extends BiddingAdLoader {

    private FullScreenVideoAd fullScreenVideoAd;

    public FullScreenVideoAdapter3(Context context, AdRequestConfig config,
                                   PositionConfigBean.PositionConfigItem positionConfigItem,
                                   AdCallback callback,
                                   AdContainer container, String posId) {
        super(context, config, positionConfigItem, callback, container, posId);
    }

    @Override
    public boolean supportsBidding() {
        return super.supportsBidding();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public Object getAdObject() {
        return fullScreenVideoAd;
    }

    @Override
    public Object getBidSource() throws Throwable {
        return ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(fullScreenVideoAd)
                                .field(StringFog.decode(""))
                                .get())
                .field(StringFog.decode(""))
                .get();
    }

    @Override
    public void loadAd() {
        fullScreenVideoAd = new FullScreenVideoAd(
                context, adSlotId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {
                AdLogger.logInfo(posId, StringFog.decode(""));
                if (adCallback != null) {
                    adCallback.onAdShown();
                }
            }

            @Override
            public void onAdClick() {
                AdLogger.logInfo(posId, StringFog.decode(""));
                if (adCallback != null) {
                    adCallback.onAdClicked();
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                AdLogger.logInfo(posId, StringFog.decode(""));
                reportPrice(fullScreenVideoAd.getPECPM(), fullScreenVideoAd.getECPMLevel());
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
            }

            @Override
            public void onAdClose(float playScale) {
                AdLogger.logInfo(posId, StringFog.decode(""));
                if (adCallback != null) {
                    adCallback.onAdClosed();
                }
            }

            @Override
            public void playCompletion() {
                AdLogger.logInfo(posId, StringFog.decode(""));
                if (adCallback != null) {
                    adCallback.onVideoCompleted();
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                AdLogger.logInfo(posId, StringFog.decode(""));
                if (adCallback != null) {
                    adCallback.onSkippedVideo();
                }
            }

            @Override
            public void onAdFailed(String s) {
                AdLogger.logError(posId, StringFog.decode("") + s);
                setErrorMessage(s);
                resetAdState();
            }

            @Override
            public void onVideoDownloadFailed() {
                AdLogger.logError(posId, StringFog.decode(""));
                setErrorMessage(StringFog.decode(""));
                resetAdState();
            }

            @Override
            public void onAdLoaded() {
                AdLogger.logInfo(posId, StringFog.decode(""));
            }
        }, false);
        fullScreenVideoAd.setRequestParameters(buildRequestParameters().build());
        fullScreenVideoAd.setAppSid(AppCore.getAppConfig().getAppSid());
        fullScreenVideoAd.load();
    }

    @Override
    public void showAd(Activity activity) {
        fullScreenVideoAd.show();
    }
}
