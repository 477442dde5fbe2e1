package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAd extends GdtRewardBidAd {

    private NativeExpressADView adView;

    public NativeExpressAd(Context context, AdRequestConfig adRequestConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, AdContainer adContainer, String str) {
        super(context, adRequestConfig, positionConfigItem, adCallback, adContainer, str);
    }

    public static String getPositionId(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return str;
    }

    public static AdCallback getAdListener(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = nativeExpressAd.callback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return adCallback;
    }

    public static AdCallback getListener(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = nativeExpressAd.callback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return adCallback;
    }

    public static boolean setLoaded(NativeExpressAd nativeExpressAd, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeExpressAd.loaded = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return z;
    }

    public static String getPosId(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return str;
    }

    public static AdCallback getAdListenerRef(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = nativeExpressAd.callback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return adCallback;
    }

    public static void notifyError(NativeExpressAd nativeExpressAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeExpressAd.onLoadFailed(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
    }

    public static void handleEmptyLoad(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeExpressAd.notifyEmpty();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
    }

    public static AdCallback getAdListenerCopy(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = nativeExpressAd.callback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return adCallback;
    }

    public static AdCallback getLoadListener(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = nativeExpressAd.callback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return adCallback;
    }

    public static String getPositionIdValue(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return str;
    }

    public static void onAdDestroyed(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeExpressAd.notifyEmpty();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
    }

    public static AdCallback getClickListener(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = nativeExpressAd.callback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return adCallback;
    }

    public static String getPositionIdCopy(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return str;
    }

    public static String getPositionIdAlt(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return str;
    }

    public static NativeExpressADView setAdView(NativeExpressAd nativeExpressAd, NativeExpressADView nativeExpressADView) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeExpressAd.adView = nativeExpressADView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return nativeExpressADView;
    }

    public static NativeExpressADView getAdView(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeExpressADView nativeExpressADView = nativeExpressAd.adView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return nativeExpressADView;
    }

    public static String getPositionIdLabel(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return str;
    }

    public static String getPositionIdTag(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return str;
    }

    public static AdCallback getExposureListener(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = nativeExpressAd.callback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return adCallback;
    }

    public static String getPositionIdName(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return str;
    }

    public static AdCallback getLoadListenerRef(NativeExpressAd nativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = nativeExpressAd.callback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return adCallback;
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return true;
    }

    @Override
    public void show(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adView != null && this.adView.getParent() == null && this.container != null) {
            ViewGroup viewGroup = this.container.getViewGroup();
            if (viewGroup != null) {
                // 渲染广告
                this.adView.render();

                // 外部容器，填满父容器
                FrameLayout.LayoutParams outerParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                FrameLayout outerContainer = new FrameLayout(activity);
                outerParams.gravity = Gravity.CENTER;
                viewGroup.addView(outerContainer, outerParams);

                // 广告View，按实际大小居中显示
                FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                adParams.gravity = Gravity.CENTER;
                outerContainer.addView(this.adView, adParams);

                // 广告 View Close 监听
                ViewUtils.attachCloseHandler(outerContainer, adView, this::destroyAdView);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeExpressAD.NativeExpressADListener nativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLogger.logInfo(NativeExpressAd.getPositionIdValue(NativeExpressAd.this), StringDecoder.decode(""));
                if (NativeExpressAd.getAdListenerCopy(NativeExpressAd.this) != null) {
                    NativeExpressAd.getClickListener(NativeExpressAd.this).onAdClicked();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1774255348877L) {
                    System.out.println(currentTimeMillis3 + "ms)");
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLogger.logInfo(NativeExpressAd.getPositionIdAlt(NativeExpressAd.this), StringDecoder.decode(""));
                if (NativeExpressAd.getAdListenerRef(NativeExpressAd.this) != null) {
                    NativeExpressAd.getListener(NativeExpressAd.this).onAdClosed();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1774255348877L) {
                    System.out.println(currentTimeMillis3 + "ms)");
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLogger.logInfo(NativeExpressAd.getPositionIdTag(NativeExpressAd.this), StringDecoder.decode(""));
                if (NativeExpressAd.getExposureListener(NativeExpressAd.this) != null) {
                    NativeExpressAd.getAdListener(NativeExpressAd.this).onAdExposure();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1774255348877L) {
                    System.out.println(currentTimeMillis3 + "ms)");
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLogger.logInfo(NativeExpressAd.getPositionId(NativeExpressAd.this), StringDecoder.decode(""));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1774255348877L) {
                    System.out.println(currentTimeMillis3 + "ms)");
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLogger.logInfo(NativeExpressAd.getPositionIdCopy(NativeExpressAd.this), StringDecoder.decode(""));
                if (list == null || list.isEmpty()) {
                    NativeExpressAd.handleEmptyLoad(NativeExpressAd.this);
                } else {
                    NativeExpressAd.setAdView(NativeExpressAd.this, list.get(0));
                    AdData boundData = NativeExpressAd.getAdView(NativeExpressAd.this).getBoundData();
                    if (boundData != null) {
                        onPriceReceived(boundData.getECPM(), boundData.getECPMLevel());
                    }
                    applyExtras(NativeExpressAd.getAdView(NativeExpressAd.this).getExtraInfo());
                    NativeExpressAd.setLoaded(NativeExpressAd.this, true);
                    if (NativeExpressAd.getLoadListenerRef(NativeExpressAd.this) != null) {
                        NativeExpressAd.getLoadListener(NativeExpressAd.this).onAdLoaded();
                    }
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1774255348877L) {
                    System.out.println(currentTimeMillis3 + "ms)");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLogger.logInfo(NativeExpressAd.getPositionIdName(NativeExpressAd.this), StringDecoder.decode(""));
                notifyWin("", 0, 3);
                NativeExpressAd.onAdDestroyed(NativeExpressAd.this);
                NativeExpressAd.notifyError(NativeExpressAd.this, adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1774255348877L) {
                    System.out.println(currentTimeMillis3 + "ms)");
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLogger.logInfo(NativeExpressAd.getPosId(NativeExpressAd.this), StringDecoder.decode(""));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1774255348877L) {
                    System.out.println(currentTimeMillis3 + "ms)");
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLogger.logInfo(NativeExpressAd.getPositionIdLabel(NativeExpressAd.this), StringDecoder.decode(""));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1774255348877L) {
                    System.out.println(currentTimeMillis3 + "ms)");
                }
            }
        };
        // 实例化广告
        ContextWrapper context = getActivity();
        ContextWrapper finalContext = context != null ? context : contextWrapperRef;
        int expectedWidth = 320; // 默认 320dp
        if (container != null && container.getViewGroup() != null) {
            ViewGroup parentView = container.getViewGroup();
            int paddingH = parentView.getPaddingLeft() + parentView.getPaddingRight();
            int adWidth = parentView.getWidth() - paddingH;
            if (adWidth > 0) {
                expectedWidth = SizeUtils.px2dp(adWidth);
            }
        }
        NativeExpressAD adManager;
        if (TextUtils.isEmpty(extraData)) {
            adManager = new NativeExpressAD(finalContext, new ADSize(expectedWidth, ViewGroup.LayoutParams.WRAP_CONTENT), posId, nativeExpressADListener);
        } else {
            adManager = new NativeExpressAD(finalContext, new ADSize(expectedWidth, ViewGroup.LayoutParams.WRAP_CONTENT), posId, nativeExpressADListener, extraData);
        }
        adManager.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true).build());
        // 加载广告
        adManager.loadAD(1);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
    }

    @Override
    public void notifyBidState(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adView != null) {
            AdLogger.logWarn(this.logTag, StringDecoder.decode("") + getAdInfo().getAdId() + StringDecoder.decode("") + this.posId + StringDecoder.decode("") + str + StringDecoder.decode("") + i);
            this.adView.sendLossNotification(i, 1, str);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
    }

    @Override
    public Object getExtraInfo2() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject json = toJson();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return json;
    }

    @Override
    public void loadFallbackAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adView != null) {
            this.adView.sendWinNotification(this.adIndex);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
    }

    public JSONObject toJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject buildJson = buildJson(this.adView);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return buildJson;
    }

    private void destroyAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adView != null) {
            this.adView.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348878L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
    }
}
