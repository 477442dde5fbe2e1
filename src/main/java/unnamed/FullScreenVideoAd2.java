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
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 优量汇插屏全屏视频广告实现
 */
public class FullScreenVideoAd2 extends GdtRewardBidAd {
    private UnifiedInterstitialAD interstitialAd;

    public FullScreenVideoAd2(
            Context context,
            AdRequestConfig config,
            PositionConfigBean.PositionConfigItem configItem,
            AdCallback callback,
            AdContainer adContainer,
            String bidResponse
    ) {
        super(context, config, configItem, callback, adContainer, bidResponse);
    }

    @Override
    public boolean isVideoReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
    }

    public JSONObject getAdInfoJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = buildAdInfoJson(interstitialAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
        return object;
    }

    @Override
    public void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (getActivity() == null) {
            String msg = StringDecoder.decode("");
            AdLogger.log(logTag, msg);
            prepareLoad();
            recordFailure(msg);
            if (AppCore.getAppConfig().isDebugEnabled()) {
                Toast.makeText(context, StringDecoder.decode("") + errorLabel + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1774255348877L) {
                System.out.println(l + "ms)");
            }
            return;
        }

        UnifiedInterstitialADListener gedeAdListener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                long currentTimeMillis1 = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                onPriceReceived(getInterstitialAd(FullScreenVideoAd2.this).getECPM(), getInterstitialAd(FullScreenVideoAd2.this).getECPMLevel());
                applyExtras(getInterstitialAd(FullScreenVideoAd2.this).getExtraInfo());
                updateAdLoaded(FullScreenVideoAd2.this, true);
                if (loadedCheckCallback(FullScreenVideoAd2.this) != null) {
                    loadedCallback(FullScreenVideoAd2.this).onAdLoaded();
                }
                getInterstitialAd(FullScreenVideoAd2.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1774255348876L) {
                            System.out.println(l + "ms)");
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1774255348876L) {
                            System.out.println(l + "ms)");
                        }
                    }

                    @Override
                    public void onVideoReady(long l) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode("") + l);
                        long l1 = System.currentTimeMillis() - currentTimeMillis;
                        if (l1 > 1774255348876L) {
                            System.out.println(l1 + "ms)");
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1774255348876L) {
                            System.out.println(l + "ms)");
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1774255348876L) {
                            System.out.println(l + "ms)");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        if (videoCompleteCheckCallback(FullScreenVideoAd2.this) != null) {
                            videoCompleteCallback(FullScreenVideoAd2.this).onVideoComplete();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1774255348876L) {
                            System.out.println(l + "ms)");
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode("") + (adError != null ? StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("") + adError.getErrorCode() : ""));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1774255348876L) {
                            System.out.println(l + "ms)");
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1774255348876L) {
                            System.out.println(l + "ms)");
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1774255348876L) {
                            System.out.println(l + "ms)");
                        }
                    }
                });
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1774255348877L) {
                    System.out.println(l1 + "ms)");
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1774255348877L) {
                    System.out.println(l + "ms)");
                }
            }

            @Override
            public void onNoAD(AdError error) {
                //广告请求失败
                long currentTimeMillis = System.currentTimeMillis();
                notifyWin("", 0, 3);
                AdLogger.log(null, StringDecoder.decode("") + error.getErrorMsg());
                notifyLoadFinished(FullScreenVideoAd2.this);
                reportLoadError(FullScreenVideoAd2.this, error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1774255348877L) {
                    System.out.println(l + "ms)");
                }
            }

            @Override
            public void onADOpened() {
                //广告打开回调
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1774255348877L) {
                    System.out.println(l + "ms)");
                }
            }

            @Override
            public void onADExposure() {
                //插屏广告曝光回调
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                if (exposureCheckCallback(FullScreenVideoAd2.this) != null) {
                    exposureCallback(FullScreenVideoAd2.this).onExposure();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1774255348877L) {
                    System.out.println(l + "ms)");
                }
            }

            @Override
            public void onADClicked() {
                //插屏广告点击回调
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                if (clickCheckCallback(FullScreenVideoAd2.this) != null) {
                    clickCallback(FullScreenVideoAd2.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1774255348877L) {
                    System.out.println(l + "ms)");
                }
            }

            @Override
            public void onADLeftApplication() {
                //插屏广告离开应用回调
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1774255348877L) {
                    System.out.println(l + "ms)");
                }
            }

            @Override
            public void onADClosed() {
                //插屏广告关闭回调
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                if (closeCheckCallback(FullScreenVideoAd2.this) != null) {
                    closeHandlerCallback(FullScreenVideoAd2.this).handleClose();
                    closeCallback(FullScreenVideoAd2.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1774255348877L) {
                    System.out.println(l + "ms)");
                }
            }

            @Override
            public void onRenderSuccess() {
                //插屏广告渲染成功回调
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1774255348877L) {
                    System.out.println(l + "ms)");
                }
            }

            @Override
            public void onRenderFail() {
                //插屏广告渲染失败回调
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1774255348877L) {
                    System.out.println(l + "ms)");
                }
            }
        };
        Activity activity = getActivity();
        if (TextUtils.isEmpty(extraData)) {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, gedeAdListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, gedeAdListener, null, extraData);
        }
        applyVideoOption(); //设置视频播放选项
        interstitialAd.loadFullScreenAD();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * 通知竞败
     */
    @Override
    public void notifyBidState(String bidId, int bidValue) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            AdLogger.logWarn(logTag, StringDecoder.decode("") + getBidInfo().getPrice() + StringDecoder.decode("") + placementId + StringDecoder.decode("") + bidId + StringDecoder.decode("") + bidValue);
            interstitialAd.sendLossNotification(bidValue, 1, bidId);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
        return type;
    }

    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
        return true; //支持竞价
    }

    @Override
    public Object getAdResult() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = getAdInfoJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
        return object;
    }

    @Override
    public void loadFallbackAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(adIndex);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public void destroyAd() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroyAd();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
    }

    private void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null && rewardMode != 0) {
            // 模式 1 静音播放，其余非 0 模式有声播放
            boolean muted = rewardMode == 1;
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(muted)
                    .setDetailPageMuted(muted)
                    .build();
            interstitialAd.setVideoOption(option);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
    }

    public static AdCallback loadedCallback(FullScreenVideoAd2 vn) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback df = vn.callback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
        return df;
    }

    public static AdCallback clickCheckCallback(FullScreenVideoAd2 vn) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback df = vn.callback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
        return df;
    }

    public static AdCallback loadedCheckCallback(FullScreenVideoAd2 vn) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback df = vn.callback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
        return df;
    }

    public static AdCallback exposureCallback(FullScreenVideoAd2 vn) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback df = vn.callback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
        return df;
    }

    public static boolean updateAdLoaded(FullScreenVideoAd2 vn, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        vn.adLoaded = z;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    public static AdCallback exposureCheckCallback(FullScreenVideoAd2 vn) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback df = vn.callback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
        return df;
    }

    public static AdCallback closeHandlerCallback(FullScreenVideoAd2 vn) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback df = vn.callback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
        return df;
    }

    public static AdCallback closeCheckCallback(FullScreenVideoAd2 vn) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback df = vn.callback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
        return df;
    }

    public static AdCallback videoCompleteCallback(FullScreenVideoAd2 vn) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback df = vn.callback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
        return df;
    }

    public static AdCallback closeCallback(FullScreenVideoAd2 vn) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback df = vn.callback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
        return df;
    }

    public static void notifyLoadFinished(FullScreenVideoAd2 vn) {
        long currentTimeMillis = System.currentTimeMillis();
        vn.prepareLoad();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
    }

    public static UnifiedInterstitialAD getInterstitialAd(FullScreenVideoAd2 vn) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD ad = vn.interstitialAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
        return ad;
    }

    public static AdCallback clickCallback(FullScreenVideoAd2 vn) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback df = vn.callback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
        return df;
    }

    public static void reportLoadError(FullScreenVideoAd2 vn, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        vn.recordFailure(s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
    }

    public static AdCallback videoCompleteCheckCallback(FullScreenVideoAd2 vn) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback df = vn.callback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1774255348877L) {
            System.out.println(l + "ms)");
        }
        return df;
    }
}
