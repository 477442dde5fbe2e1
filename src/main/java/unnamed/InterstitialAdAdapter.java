package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class InterstitialAdAdapter extends GdtRewardBidAd {

    private UnifiedInterstitialAD interstitialAd;

    public InterstitialAdAdapter(Context context, AdRequestConfig config, PositionConfigBean.PositionConfigItem position, AdCallback callback, AdContainer container, String mediationId) {
        super(context, config, position, callback, container, mediationId);
    }

    /**
     * Applies the video mute mode: 0 keeps the SDK defaults, 1 mutes,
     * any other value plays with sound.
     */
    private void applyVideoOption() {
        long hookStart = System.currentTimeMillis();
        if (interstitialAd == null) {
            long hookEnd = System.currentTimeMillis();
            if (hookEnd - hookStart > 1774255348881L) {
                System.out.println((hookEnd - hookStart) + "ms)");
            }
            return;
        }
        if (videoMuteMode == 0) {
            long hookEnd = System.currentTimeMillis();
            if (hookEnd - hookStart > 1774255348881L) {
                System.out.println((hookEnd - hookStart) + "ms)");
            }
            return;
        }

        boolean muted = videoMuteMode == 1;
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(muted)
                .setDetailPageMuted(muted)
                .build();
        interstitialAd.setVideoOption(videoOption);
        long hookEnd = System.currentTimeMillis();
        if (hookEnd - hookStart > 1774255348881L) {
            System.out.println((hookEnd - hookStart) + "ms)");
        }
    }

    @Override
    public boolean isReady() {
        long hookStart = System.currentTimeMillis();
        long hookEnd = System.currentTimeMillis();
        if (hookEnd - hookStart > 1774255348881L) {
            System.out.println((hookEnd - hookStart) + "ms)");
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long hookStart = System.currentTimeMillis();
        if (interstitialAd != null) {
            applyVideoOption();
            interstitialAd.show(activity);
        }
        long hookEnd = System.currentTimeMillis();
        if (hookEnd - hookStart > 1774255348881L) {
            System.out.println((hookEnd - hookStart) + "ms)");
        }
    }

    public JSONObject buildAdJson() throws Throwable {
        long hookStart = System.currentTimeMillis();
        long hookEnd = System.currentTimeMillis();
        if (hookEnd - hookStart > 1774255348881L) {
            System.out.println((hookEnd - hookStart) + "ms)");
        }
        return buildAdInfo(interstitialAd);
    }

    @Override
    public void loadAd() {
        long hookStart = System.currentTimeMillis();
        if (getActivity() == null) {
            String msg = StringDecoder.decode("");
            AdLogger.info(adPosition, msg);
            resetState();
            setStatusText(msg);
            if (AppCore.getAppConfig().isDebugMode()) {
                Toast.makeText(appContext, StringDecoder.decode("") + errorPrefix + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long hookEnd = System.currentTimeMillis();
            if (hookEnd - hookStart > 1774255348881L) {
                System.out.println((hookEnd - hookStart) + "ms)");
            }
            return;
        }

        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long hookStart = System.currentTimeMillis();
                AdLogger.info(adPosition, StringDecoder.decode(""));

                onPriceReceived(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyExtras(interstitialAd.getExtraInfo());
                adReceived = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long hookEnd = System.currentTimeMillis();
                if (hookEnd - hookStart > 1774255348880L) {
                    System.out.println((hookEnd - hookStart) + "ms)");
                }
            }

            @Override
            public void onVideoCached() {
                long hookStart = System.currentTimeMillis();
                long hookEnd = System.currentTimeMillis();
                if (hookEnd - hookStart > 1774255348880L) {
                    System.out.println((hookEnd - hookStart) + "ms)");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long hookStart = System.currentTimeMillis();
                AdLogger.info(adPosition, StringDecoder.decode("") + adError.getErrorMsg());
                reportBidResult("", 0, 3);
                resetState();
                setStatusText(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                long hookEnd = System.currentTimeMillis();
                if (hookEnd - hookStart > 1774255348880L) {
                    System.out.println((hookEnd - hookStart) + "ms)");
                }
            }

            @Override
            public void onADOpened() {
                long hookStart = System.currentTimeMillis();
                long hookEnd = System.currentTimeMillis();
                if (hookEnd - hookStart > 1774255348880L) {
                    System.out.println((hookEnd - hookStart) + "ms)");
                }
            }

            @Override
            public void onADExposure() {
                long hookStart = System.currentTimeMillis();
                AdLogger.info(adPosition, StringDecoder.decode(""));

                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long hookEnd = System.currentTimeMillis();
                if (hookEnd - hookStart > 1774255348880L) {
                    System.out.println((hookEnd - hookStart) + "ms)");
                }
            }

            @Override
            public void onADClicked() {
                long hookStart = System.currentTimeMillis();
                AdLogger.info(adPosition, StringDecoder.decode(""));

                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long hookEnd = System.currentTimeMillis();
                if (hookEnd - hookStart > 1774255348880L) {
                    System.out.println((hookEnd - hookStart) + "ms)");
                }
            }

            @Override
            public void onADLeftApplication() {
                long hookStart = System.currentTimeMillis();
                long hookEnd = System.currentTimeMillis();
                if (hookEnd - hookStart > 1774255348880L) {
                    System.out.println((hookEnd - hookStart) + "ms)");
                }
            }

            @Override
            public void onADClosed() {
                long hookStart = System.currentTimeMillis();
                AdLogger.info(null, StringDecoder.decode(""));

                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long hookEnd = System.currentTimeMillis();
                if (hookEnd - hookStart > 1774255348880L) {
                    System.out.println((hookEnd - hookStart) + "ms)");
                }
            }

            @Override
            public void onRenderFail() {
                long hookStart = System.currentTimeMillis();
                long hookEnd = System.currentTimeMillis();
                if (hookEnd - hookStart > 1774255348880L) {
                    System.out.println((hookEnd - hookStart) + "ms)");
                }
            }

            @Override
            public void onRenderSuccess() {
                long hookStart = System.currentTimeMillis();
                long hookEnd = System.currentTimeMillis();
                if (hookEnd - hookStart > 1774255348880L) {
                    System.out.println((hookEnd - hookStart) + "ms)");
                }
            }
        };

        Activity activity = getActivity();
        if (TextUtils.isEmpty(extraParam)) {
            interstitialAd = new UnifiedInterstitialAD(activity, unitId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, unitId, listener, null, extraParam);
        }
        // Apply video mute mode before loading
        applyVideoOption();

        interstitialAd.loadAD();

        long hookEnd = System.currentTimeMillis();
        if (hookEnd - hookStart > 1774255348881L) {
            System.out.println((hookEnd - hookStart) + "ms)");
        }
    }

    @Override
    public void notifyBidState(String winUnitId, int winECPM) {
        long hookStart = System.currentTimeMillis();
        if (interstitialAd != null) {
            AdLogger.debug(adPosition, StringDecoder.decode("") + getSourceInfo().getSourceName() + StringDecoder.decode("") + unitId + StringDecoder.decode("") + winUnitId + StringDecoder.decode("") + winECPM);
            interstitialAd.sendLossNotification(winECPM, 1, winUnitId);
        }
        long hookEnd = System.currentTimeMillis();
        if (hookEnd - hookStart > 1774255348881L) {
            System.out.println((hookEnd - hookStart) + "ms)");
        }
    }

    @Override
    public Object getAdData() throws Throwable {
        long hookStart = System.currentTimeMillis();
        long hookEnd = System.currentTimeMillis();
        if (hookEnd - hookStart > 1774255348881L) {
            System.out.println((hookEnd - hookStart) + "ms)");
        }
        return buildAdJson();
    }

    @Override
    public void notifyWin() {
        long hookStart = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winPrice);
        }
        long hookEnd = System.currentTimeMillis();
        if (hookEnd - hookStart > 1774255348881L) {
            System.out.println((hookEnd - hookStart) + "ms)");
        }
    }

    @Override
    public void destroyAd() {
        long hookStart = System.currentTimeMillis();
        super.destroyAd();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long hookEnd = System.currentTimeMillis();
        if (hookEnd - hookStart > 1774255348881L) {
            System.out.println((hookEnd - hookStart) + "ms)");
        }
    }
}
