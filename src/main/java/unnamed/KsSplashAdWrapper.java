package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 快手开屏广告实现
 */
public class KsSplashAdWrapper extends KsBiddingAd {


    private KsSplashScreenAd splashAd;

    public KsSplashAdWrapper(Context context,
                             AdRequestConfig config,
                             PositionConfigBean.PositionConfigItem positionConfigItem,
                             AdCallback listener,
                             AdContainer container,
                             String sceneName) {
        super(context, config, positionConfigItem, listener, container, sceneName);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if (splashAd != null && this.container != null && this.container.getView() != null) {
            AdLogger.logDebug(posId, StringDecoder.decode("") + sceneName);
            showSplashAd(activity, container.getView());
        }
    }

    @Override
    public void loadAd() {
        runIfSdkReady(() -> loadSplashAd());
    }

    @Override
    public Object getAdInfo() throws Throwable {
        ReflectUtils reflected = ReflectUtils.reflect(splashAd);
        AdTemplate mAdTemplate = (AdTemplate) reflected.field(StringDecoder.decode("")).get();  // 获取私有变量
        return mAdTemplate != null && mAdTemplate.adInfoList.size() > 0 ? mAdTemplate.adInfoList.get(0) : null;
    }

    private void showSplashAd(Activity activity, ViewGroup container) {
        // 以下代码是展示开屏广告
        View splashView = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                AdLogger.logInfo(posId, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShowError(int code, String msg) {
                AdLogger.logInfo(posId, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onAdShowStart() {
                AdLogger.logInfo(posId, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            @Override
            public void onAdShowEnd() {
                AdLogger.logInfo(posId, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onSkippedAd() {
                AdLogger.logInfo(posId, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }

            @Override
            public void onDownloadTipsDialogCancel() {
            }
        });
        if (splashView != null) {
            container.addView(splashView);
        }
    }

    private void loadSplashAd() {
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                AdLogger.logError(posId, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                notifyAdFailed();
                reportLoadError(code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd splashScreenAd) {
                AdLogger.logInfo(posId, StringDecoder.decode("") + splashScreenAd);
                if (splashScreenAd == null) {
                    notifyAdFailed();
                    reportLoadError(StringDecoder.decode(""));
                    return;
                }
                splashAd = splashScreenAd;
                setExtras(splashAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
            }
        });
    }
}
