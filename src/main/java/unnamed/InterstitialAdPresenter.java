package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

public class InterstitialAdPresenter extends KsBiddingAd {

    public String logTag = StringDecoder.decode("");
    private KsInterstitialAd interstitialAd;

    private KsInterstitialAd.AdInteractionListener interactionListener;

    public InterstitialAdPresenter(Context context, AdRequestConfig adRequestConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, AdContainer container, String posId) {
        super(context, adRequestConfig, positionConfigItem, adCallback, container, posId);
    }

    private void requestInterstitialAd() {
        KsAdSDK.getLoadManager().loadInterstitialAd(buildScene().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                AdLogger.logError(slotId, logTag + StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                releaseAd();
                reportError(code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onRequestResult(int adNumber) {
                AdLogger.logDebug(slotId, logTag + StringDecoder.decode("") + adNumber);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> ksInterstitialAds) {
                AdLogger.logDebug(slotId, logTag + StringDecoder.decode("") + ksInterstitialAds);
                if (ksInterstitialAds == null || ksInterstitialAds.size() == 0) {
                    releaseAd();
                    reportError(StringDecoder.decode(""));
                    return;
                }
                interstitialAd = ksInterstitialAds.get(0);
                setExtras(interstitialAd.getMediaExtraInfo());

                interactionListener = new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        AdLogger.logDebug(slotId, logTag + StringDecoder.decode(""));
                        if (adData != null) {
                            adData.onAdClicked();
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        AdLogger.logDebug(slotId, logTag + StringDecoder.decode(""));
                        if (adData != null) {
                            adData.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        AdLogger.logDebug(slotId, logTag + StringDecoder.decode("") + code + StringDecoder.decode("") + extra);
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        AdLogger.logDebug(slotId, logTag + StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPlayStart() {
                        AdLogger.logDebug(slotId, logTag + StringDecoder.decode(""));
                    }

                    @Override
                    public void onSkippedAd() {
                        AdLogger.logDebug(slotId, logTag + StringDecoder.decode(""));
                        if (adData != null) {
                            adData.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        AdLogger.logDebug(slotId, logTag + StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdShow() {
                        AdLogger.logDebug(slotId, logTag + StringDecoder.decode(""));
                        if (adData != null) {
                            adData.onAdShow();
                        }
                    }
                };

                interstitialAd.setAdInteractionListener(interactionListener);
                if (adData != null) {
                    adData.onAdLoaded();
                }
            }
        });
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd == null || activity == null) {
            return;
        }

        AdLogger.logInfo(slotId, StringDecoder.decode("") + showCount);

        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().build();

        interstitialAd.setAdInteractionListener(interactionListener);
        // 0 leaves the SDK default, 1 mutes the video
        if (videoSoundMode != 0) {
            playConfig.setVideoSoundEnable(videoSoundMode != 1);
        }
        interstitialAd.showInterstitialAd(activity, playConfig);
    }

    @Override
    public void loadAdAsync() {
        runIfSdkReady(() -> requestInterstitialAd());
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        AdInfo adInfo = null;
        // the ad template is not exposed by the SDK, so it is read by reflection
        AdTemplate adTemplate = (AdTemplate) ReflectUtils.reflect(interstitialAd).field(StringDecoder.decode("")).get();
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        return adInfo;
    }
}
