package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class VideoInterstitialAd extends GdtRewardBidAd {

    private UnifiedInterstitialAD interstitialAD;  //视频插屏对象

    public VideoInterstitialAd(Context context, AdRequestConfig config, PositionConfigBean.PositionConfigItem positionConfig, AdCallback callback, AdContainer adContainer, String tipPrefix) {
        super(context, config, positionConfig, callback, adContainer, tipPrefix);
    }

    private void applyVideoOption() {
        if (null != interstitialAD) {
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(true)// 自动播放的视频是否为静音。
                    .setDetailPageMuted(true)//  详情页的音频是否为静音。
                    .build();
            interstitialAD.setVideoOption(option);
        }
    }

    @Override
    public boolean canLoad() {
        return true;
    }

    @Override
    public void loadAd() {
        if (getActivity() == null) {
            String message = StringDecoder.decode("");
            AdLogger.debug(logTag, message);
            handleFailure();
            reportError(message);
            if (AppCore.getAppConfig().isDebug()) {
                Toast.makeText(context, StringDecoder.decode("") + tipPrefix + " " + message, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedInterstitialADListener ADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {

                AdLogger.debug(null, StringDecoder.decode(""));
                onPriceReceived(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                applyExtras(interstitialAD.getExtraInfo());
                ready = true;
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }

                //视频素材的事件回调
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        AdLogger.debug(null, StringDecoder.decode(""));
                        if (adCallback != null) {
                            adCallback.onVideoFinish();

                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        AdLogger.debug(null, StringDecoder.decode("") + (adError != null ? StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("") + adError.getErrorCode() : "") );
                    }

                    @Override
                    public void onVideoInit() {
                        AdLogger.debug(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoLoading() {
                        AdLogger.debug(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPageClose() {
                        AdLogger.debug(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        AdLogger.debug(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPause() {
                        AdLogger.debug(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoReady(long l) {
                        AdLogger.debug(null, StringDecoder.decode("") + l);
                    }

                    @Override
                    public void onVideoStart() {
                        AdLogger.debug(null, StringDecoder.decode(""));
                    }
                });
            }


            @Override
            public void onVideoCached() {
                AdLogger.debug(null, StringDecoder.decode(""));


            }

            @Override
            public void onNoAD(AdError adError) {
                notifyWin("",0, 3);
                AdLogger.debug(null, StringDecoder.decode("") + adError.getErrorMsg());
                handleFailure();
                reportError(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());

            }

            @Override
            public void onADOpened() {
                AdLogger.debug(null, StringDecoder.decode(""));


            }

            @Override
            public void onADExposure() {
                AdLogger.debug(null, StringDecoder.decode(""));


                if (adCallback != null) {
                    adCallback.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                AdLogger.debug(null, StringDecoder.decode(""));

                if (adCallback != null) {
                    adCallback.onAdClicked();
                }
            }

            /**
             * 插屏广告关闭时的回调。
             */
            @Override
            public void onADClosed() {
                AdLogger.debug(null, StringDecoder.decode(""));
                if (adCallback != null) {
                    adCallback.onAdShowFinished();
                    adCallback.onAdClosed();

                }

            }

            @Override
            public void onADLeftApplication() {
            }

            /**
             * 插屏渲染成功
             */
            @Override
            public void onRenderSuccess() {
            }

            /**
             * 插屏渲染失败
             */
            @Override
            public void onRenderFail() {

            }
        };
        Activity activity = getActivity();
        if (TextUtils.isEmpty(extra)) {
            interstitialAD = new UnifiedInterstitialAD(activity, placementId, ADListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, placementId, ADListener, null, extra);
        }
        applyVideoOption();

        interstitialAD.loadFullScreenAD();
    }


    @Override
    public void loadFallbackAd() {
        if (interstitialAD != null) {
            applyVideoOption();

            interstitialAD.sendWinNotification(adIndex);
        }

    }

    @Override
    public void notifyBidState(String errorCode, int price) {
        if (interstitialAD != null) {
            AdLogger.info(logTag, StringDecoder.decode("") + getAdSource().getSourceId() + StringDecoder.decode("") + placementId + StringDecoder.decode("") + errorCode + StringDecoder.decode("") + price);
            interstitialAD.sendLossNotification(price, 1, errorCode);
        }
    }

    @Override
    public boolean canShow() {
        return true;
    }

    @Override
    public void show2(Activity activity) {
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }

    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }

    }

    public JSONObject buildExtraInfo() throws Throwable {
        return collectAdInfo(interstitialAD);
    }

    @Override
    public Object getExtraObject() throws Throwable {
        return buildExtraInfo();
    }
}
