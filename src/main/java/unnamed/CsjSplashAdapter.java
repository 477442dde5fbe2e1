package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 开屏广告加载器
 */
public class CsjSplashAdapter extends BaseBidAdLoader {

    private CSJSplashAd splashAd;
    private final boolean useIcon;
    private ClickEyeManager clickEyeManager;
    private CsjSplashAdapter.ClickEyeHelper clickEyeListener;

    public CsjSplashAdapter(Context context, AdRequestConfig adRequestConfig,
                            PositionConfigBean.PositionConfigItem positionConfig, AdCallback adCallback, AdContainer adContainer, String codeId) {
        super(context, adRequestConfig, positionConfig, adCallback, adContainer, codeId);
        this.useIcon = positionConfig.isUseIcon();
    }

    @Override
    public void loadAd() {
        long l0 = System.currentTimeMillis();
        AdSlot slot = buildAdSlot6();

        TTAdNative adNative = createAdNative2();
        adNative.loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                long l = System.currentTimeMillis();
                AdLogger.e(getLogPrefix(CsjSplashAdapter.this), 
                    StringDecoder.decode(""));
                setSplashAd(CsjSplashAdapter.this, ad);
                applyExtras(ad.getMediaExtraInfo());
                if (getAdCallbackRef(CsjSplashAdapter.this) != null) {
                    getAdRecorder(CsjSplashAdapter.this).onAdLoaded();
                }
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new AdDownloadListener(CsjSplashAdapter.this));
                }
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        long l1 = System.currentTimeMillis();
                        AdLogger.e(getTagLabel(CsjSplashAdapter.this), 
                            StringDecoder.decode(""));
                        if (getAdRouter(CsjSplashAdapter.this) != null) {
                            getAdReceiver(CsjSplashAdapter.this).onAdClicked();
                        }
                        long l2 = System.currentTimeMillis();
                        if (l2 - l1 > 1774255357556L) System.out.println((l2 - l1) + "ms)");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int type) {
                        long l1 = System.currentTimeMillis();
                        AdLogger.e(getTagName(CsjSplashAdapter.this), StringDecoder.decode("") + type);
                        invokeCheckClickEyeState(CsjSplashAdapter.this);
                        if (type == 1) {
                            AdLogger.e(getTagOrigin(CsjSplashAdapter.this),
                                    StringDecoder.decode(""));
                            if (getAdHandler(CsjSplashAdapter.this) != null) {
                                getCallback(CsjSplashAdapter.this).onAdClosed();
                            }
                        } else if (type == 2 || type == 4) {
                            AdLogger.e(getTagHolder(CsjSplashAdapter.this), 
                                StringDecoder.decode(""));
                            if (getAdEmitter(CsjSplashAdapter.this) != null) {
                                getAdNotifier(CsjSplashAdapter.this).onAdSkip();
                                getAdObserver(CsjSplashAdapter.this).onAdClosed();
                            }
                        } else if (type == 3) {
                            AdLogger.e(getTagValue(CsjSplashAdapter.this),
                                    StringDecoder.decode(""));
                            if (getAdSink(CsjSplashAdapter.this) != null) {
                                getAdDelegate(CsjSplashAdapter.this).onAdClosed();
                            }
                        } else {
                            if (getSplashListener(CsjSplashAdapter.this) != null)
                                getAdTarget(CsjSplashAdapter.this).onAdClosed();
                        }
                        ClickEyeManager instance = ClickEyeManager.getInstance();
                        boolean b = instance.hasClickEye();
                        if (getUseIcon(CsjSplashAdapter.this) && !b) {
                            ClickEyeManager.getInstance().release();
                        }
                        long l2 = System.currentTimeMillis();
                        if (l2 - l1 > 1774255357556L) System.out.println((l2 - l1) + "ms)");
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        long l1 = System.currentTimeMillis();
                        AdLogger.e(getLogTag(CsjSplashAdapter.this), 
                            StringDecoder.decode(""));
                        if (getAdListener(CsjSplashAdapter.this) != null) {
                            getAdDispatcher(CsjSplashAdapter.this).onAdShow();
                        }
                        long l2 = System.currentTimeMillis();
                        if (l2 - l1 > 1774255357556L) System.out.println((l2 - l1) + "ms)");
                    }
                });
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1774255357557L) System.out.println((l2 - l) + "ms)");
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError) {
                long l = System.currentTimeMillis();
                invokeRelease(CsjSplashAdapter.this);
                reportRenderError(CsjSplashAdapter.this, csjAdError.getCode() + StringDecoder.decode("") + csjAdError.getMsg());
                AdLogger.e(getTagSource(CsjSplashAdapter.this), 
                    StringDecoder.decode(""));
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1774255357557L) System.out.println((l2 - l) + "ms)");
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                long l = System.currentTimeMillis();
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1774255357557L) System.out.println((l2 - l) + "ms)");
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                long l = System.currentTimeMillis();
                invokeCleanup(CsjSplashAdapter.this);
                reportLoadError(CsjSplashAdapter.this, csjAdError.getCode() + StringDecoder.decode("") + csjAdError.getMsg());
                AdLogger.e(getLogSuffix(CsjSplashAdapter.this), StringDecoder.decode(""));
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1774255357557L) System.out.println((l2 - l) + "ms)");
            }
        }, 5000);
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1774255357557L) System.out.println((l1 - l0) + "ms)");
    }

    @Override
    public void showSplash(Activity activity) {
        long l0 = System.currentTimeMillis();
        if (splashAd != null && adContainer != null && adContainer.getContainer() != null) {
            splashAd.showSplashView(adContainer.getContainer());
            if (useIcon) {
                AdLogger.d(tag, 
                    StringDecoder.decode(""));
                CSJSplashAd ad = splashAd;
                View splashView = ad.getSplashView();
                bindClickEyeView(activity, ad, splashView);
            } else {
                AdLogger.e(tag, 
                    StringDecoder.decode(""));
            }
        }
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1774255357557L) System.out.println((l1 - l0) + "ms)");
    }

    private void bindClickEyeView(Activity activity, CSJSplashAd ad, View view) {
        long l = System.currentTimeMillis();
        if (ad == null || view == null) {
            long l1 = System.currentTimeMillis();
            if (l1 - l > 1774255357557L) System.out.println((l1 - l) + "ms)");
            return;
        }
        clickEyeListener = new ClickEyeHelper(activity, ad, adContainer.getContainer(), view,
                adContainer.isClickEyeEnabled());
        ad.setSplashClickEyeListener(clickEyeListener);
        clickEyeManager = ClickEyeManager.getInstance();
        clickEyeManager.bindView(ad, view, activity.getWindow().getDecorView());
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1774255357557L) System.out.println((l2 - l) + "ms)");
    }

    private void checkClickEyeState() {
        long l = System.currentTimeMillis();
        if (useIcon && clickEyeManager != null) {
            boolean hasClickEye = clickEyeManager.hasClickEye();
            String msg = StringDecoder.decode("") +
                    hasClickEye;
            AdLogger.d(null, msg);
            if (AppCore.isDebugBuild() && !hasClickEye) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            AdLogger.i(null,
                    StringDecoder.decode(""));
        }
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1774255357557L) System.out.println((l1 - l) + "ms)");
    }

    @Override
    public AdSourceType getAdSourceType() {
        long l5 = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH; long l6 = System.currentTimeMillis(); if (l6 - l5 > 1774255357557L) System.out.println((l6 - l5) + "ms)"); return adSourceType;
    }

    @Override
    public Object getExtraData() {
        long l7 = System.currentTimeMillis();
        CSJSplashAd splashAd1 = splashAd; long l8 = System.currentTimeMillis(); if (l8 - l7 > 1774255357557L) System.out.println((l8 - l7) + "ms)"); return splashAd1;
    }

    @Override
    public String getBidListJson() {
        long l9 = System.currentTimeMillis();
        AdSlot slot;
        slot = this.buildAdSlot6();
        TTAdManager manager = TTAdSdk.getAdManager();
        String biddingToken = manager.getBiddingToken(slot, true, 3);
        long l10 = System.currentTimeMillis(); if (l10 - l9 > 1774255357557L) System.out.println((l10 - l9) + "ms)"); return biddingToken;
    }

    @Override
    public Object getAdData() throws Throwable {
        long l1 = System.currentTimeMillis();
        JSONObject jsonObject = buildJson();
        long l2 = System.currentTimeMillis(); if (l2 - l1 > 1774255357557L) System.out.println((l2 - l1) + "ms)"); return jsonObject;
    }

    public JSONObject buildJson() throws Throwable {
        long l3 = System.currentTimeMillis();
        JSONObject json = extractBidResponse(this.splashAd);
        long l4 = System.currentTimeMillis(); if (l4 - l3 > 1774255357557L) System.out.println((l4 - l3) + "ms)"); return json;
    }

    public static class ClickEyeHelper implements CSJSplashAd.SplashClickEyeListener {
        private final static String TAG = StringDecoder.decode("");
        private CSJSplashAd splashAd;
        private SoftReference<Activity> activityRef;
        private ViewGroup container;
        private boolean clickEyeEnabled = false;
        private View view;

        public ClickEyeHelper(Activity activity, CSJSplashAd splashAd, ViewGroup container, View view,
                              boolean clickEyeEnabled) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.view = view;
            this.clickEyeEnabled = clickEyeEnabled;
        }

        @Override
        public void onSplashClickEyeReadyToShow(final CSJSplashAd ad) {
            long l8 = System.currentTimeMillis();
            AdLogger.i(TAG, 
                StringDecoder.decode(""));
            ClickEyeManager.getInstance().setReady(true);
            showClickEye(ad);
            long l9 = System.currentTimeMillis(); if (l9 - l8 > 1774255357557L) System.out.println((l9 - l8) + "ms)");
        }

        @Override
        public void onSplashClickEyeClick() {
            long l7 = System.currentTimeMillis();
            AdLogger.i(TAG, 
                StringDecoder.decode(""));
            long l6 = System.currentTimeMillis(); if (l6 - l7 > 1774255357557L) System.out.println((l6 - l7) + "ms)");
        }

        @Override
        public void onSplashClickEyeClose() {
            long l4 = System.currentTimeMillis();
            AdLogger.i(TAG, 
                StringDecoder.decode(""));
            ClickEyeManager instance = ClickEyeManager.getInstance();
            instance.hasClickEye();
            instance.release();
            long l5 = System.currentTimeMillis(); if (l5 - l4 > 1774255357557L) System.out.println((l5 - l4) + "ms)");
        }

        private void showClickEye(final CSJSplashAd ad) {
            long l1 = System.currentTimeMillis();
            if (activityRef.get() == null || splashAd == null || container == null) {
                long l2 = System.currentTimeMillis(); if (l2 - l1 > 1774255357557L) System.out.println((l2 - l1) + "ms)"); return;
            }
            if (!clickEyeEnabled) {
                long l16 = System.currentTimeMillis(); if (l16 - l1 > 1774255357557L) System.out.println((l16 - l1) + "ms)"); return;
            }
            ClickEyeManager.getInstance().showView(view, container,
                    new ClickEyeManager.ClickEyeCallback() {
                        @Override
                        public void onReady() {
                            long l14 = System.currentTimeMillis();
                            ad.showSplashClickEyeView(ClickEyeHelper.getContainer(ClickEyeHelper.this));
                            ClickEyeManager.getInstance().release();
                            long l15 = System.currentTimeMillis(); if (l15 - l14 > 1774255357557L) System.out.println((l15 - l14) + "ms)");
                        }

                        @Override
                        public void onCallback(int code) {
                            long l12 = System.currentTimeMillis();
                            long l13 = System.currentTimeMillis(); if (l13 - l12 > 1774255357557L) System.out.println((l13 - l12) + "ms)");
                        }
                    });
            long l3 = System.currentTimeMillis(); if (l3 - l1 > 1774255357557L) System.out.println((l3 - l1) + "ms)");
        }

        private void finishActivity() {
            long l1 = System.currentTimeMillis();
            if (activityRef.get() == null) {
                long l2 = System.currentTimeMillis(); if (l2 - l1 > 1774255357557L) System.out.println((l2 - l1) + "ms)"); return;
            }
            activityRef.get().finish();
            long l3 = System.currentTimeMillis(); if (l3 - l1 > 1774255357557L) System.out.println((l3 - l1) + "ms)");
        }

        public static ViewGroup getContainer(CsjSplashAdapter.ClickEyeHelper helper) {
            long l13 = System.currentTimeMillis();
            ViewGroup viewGroup = helper.container; long l14 = System.currentTimeMillis(); if (l14 - l13 > 1774255357557L) System.out.println((l14 - l13) + "ms)"); return viewGroup;
        }
    }

    public static AdCallback getAdCallbackRef(CsjSplashAdapter adapter) {
        long l11 = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback; long l12 = System.currentTimeMillis(); if (l12 - l11 > 1774255357557L) System.out.println((l12 - l11) + "ms)"); return callback;
    }

    public static AdCallback getAdDispatcher(CsjSplashAdapter adapter) {
        long l13 = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback; long l14 = System.currentTimeMillis(); if (l14 - l13 > 1774255357557L) System.out.println((l14 - l13) + "ms)"); return callback;
    }

    public static String getLogTag(CsjSplashAdapter adapter) {
        long l11 = System.currentTimeMillis();
        String tagValue = adapter.tag; long l12 = System.currentTimeMillis(); if (l12 - l11 > 1774255357557L) System.out.println((l12 - l11) + "ms)"); return tagValue;
    }

    public static String getLogSuffix(CsjSplashAdapter adapter) {
        long l15 = System.currentTimeMillis();
        String tagValue = adapter.tag; long l16 = System.currentTimeMillis(); if (l16 - l15 > 1774255357557L) System.out.println((l16 - l15) + "ms)"); return tagValue;
    }

    public static void invokeCheckClickEyeState(CsjSplashAdapter adapter) {
        long l13 = System.currentTimeMillis();
        adapter.checkClickEyeState(); long l14 = System.currentTimeMillis(); if (l14 - l13 > 1774255357557L) System.out.println((l14 - l13) + "ms)");
    }

    public static String getTagOrigin(CsjSplashAdapter adapter) {
        long l5 = System.currentTimeMillis();
        String tagValue = adapter.tag; long l6 = System.currentTimeMillis(); if (l6 - l5 > 1774255357557L) System.out.println((l6 - l5) + "ms)"); return tagValue;
    }

    public static AdCallback getAdEmitter(CsjSplashAdapter adapter) {
        long l17 = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback; long l18 = System.currentTimeMillis(); if (l18 - l17 > 1774255357557L) System.out.println((l18 - l17) + "ms)"); return callback;
    }

    public static AdCallback getAdObserver(CsjSplashAdapter adapter) {
        long l3 = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback; long l4 = System.currentTimeMillis(); if (l4 - l3 > 1774255357557L) System.out.println((l4 - l3) + "ms)"); return callback;
    }

    public static AdCallback getAdHandler(CsjSplashAdapter adapter) {
        long l11 = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback; long l12 = System.currentTimeMillis(); if (l12 - l11 > 1774255357557L) System.out.println((l12 - l11) + "ms)"); return callback;
    }

    public static AdCallback getAdSink(CsjSplashAdapter adapter) {
        long l1 = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback; long l2 = System.currentTimeMillis(); if (l2 - l1 > 1774255357557L) System.out.println((l2 - l1) + "ms)"); return callback;
    }

    public static void reportLoadError(CsjSplashAdapter adapter, String message) {
        long l13 = System.currentTimeMillis();
        adapter.reportError(message); long l14 = System.currentTimeMillis(); if (l14 - l13 > 1774255357557L) System.out.println((l14 - l13) + "ms)");
    }

    public static AdCallback getAdRouter(CsjSplashAdapter adapter) {
        long l19 = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback; long l20 = System.currentTimeMillis(); if (l20 - l19 > 1774255357557L) System.out.println((l20 - l19) + "ms)"); return callback;
    }

    public static AdCallback getAdNotifier(CsjSplashAdapter adapter) {
        long l5 = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback; long l6 = System.currentTimeMillis(); if (l6 - l5 > 1774255357557L) System.out.println((l6 - l5) + "ms)"); return callback;
    }

    public static AdCallback getSplashListener(CsjSplashAdapter adapter) {
        long l16 = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback; long l17 = System.currentTimeMillis(); if (l17 - l16 > 1774255357557L) System.out.println((l17 - l16) + "ms)"); return callback;
    }

    public static String getTagSource(CsjSplashAdapter adapter) {
        long l9 = System.currentTimeMillis();
        String tagValue = adapter.tag; long l10 = System.currentTimeMillis(); if (l10 - l9 > 1774255357557L) System.out.println((l10 - l9) + "ms)"); return tagValue;
    }

    public static AdCallback getAdListener(CsjSplashAdapter adapter) {
        long l3 = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback; long l4 = System.currentTimeMillis(); if (l4 - l3 > 1774255357557L) System.out.println((l4 - l3) + "ms)"); return callback;
    }

    public static void reportRenderError(CsjSplashAdapter adapter, String message) {
        long l13 = System.currentTimeMillis();
        adapter.reportError(message); long l14 = System.currentTimeMillis(); if (l14 - l13 > 1774255357557L) System.out.println((l14 - l13) + "ms)");
    }

    public static boolean getUseIcon(CsjSplashAdapter adapter) {
        long l19 = System.currentTimeMillis();
        boolean b = adapter.useIcon; long l20 = System.currentTimeMillis(); if (l20 - l19 > 1774255357557L) System.out.println((l20 - l19) + "ms)"); return b;
    }

    public static void invokeRelease(CsjSplashAdapter adapter) {
        long l = System.currentTimeMillis();
        adapter.cleanup(); long l2 = System.currentTimeMillis(); if (l2 - l > 1774255357557L) System.out.println((l2 - l) + "ms)");
    }

    public static String getLogPrefix(CsjSplashAdapter adapter) {
        long l3 = System.currentTimeMillis();
        String tagValue = adapter.tag; long l4 = System.currentTimeMillis(); if (l4 - l3 > 1774255357557L) System.out.println((l4 - l3) + "ms)"); return tagValue;
    }

    public static String getTagHolder(CsjSplashAdapter adapter) {
        long l17 = System.currentTimeMillis();
        String tagValue = adapter.tag; long l18 = System.currentTimeMillis(); if (l18 - l17 > 1774255357557L) System.out.println((l18 - l17) + "ms)"); return tagValue;
    }

    public static String getTagValue(CsjSplashAdapter adapter) {
        long l7 = System.currentTimeMillis();
        String tagValue = adapter.tag; long l8 = System.currentTimeMillis(); if (l8 - l7 > 1774255357557L) System.out.println((l8 - l7) + "ms)"); return tagValue;
    }

    public static AdCallback getAdReceiver(CsjSplashAdapter adapter) {
        long l9 = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback; long l10 = System.currentTimeMillis(); if (l10 - l9 > 1774255357557L) System.out.println((l10 - l9) + "ms)"); return callback;
    }

    public static AdCallback getAdRecorder(CsjSplashAdapter adapter) {
        long l1 = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback; long l2 = System.currentTimeMillis(); if (l2 - l1 > 1774255357557L) System.out.println((l2 - l1) + "ms)"); return callback;
    }

    public static AdCallback getAdTarget(CsjSplashAdapter adapter) {
        long l17 = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback; long l18 = System.currentTimeMillis(); if (l18 - l17 > 1774255357557L) System.out.println((l18 - l17) + "ms)"); return callback;
    }

    public static AdCallback getAdDelegate(CsjSplashAdapter adapter) {
        long l3 = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback; long l4 = System.currentTimeMillis(); if (l4 - l3 > 1774255357557L) System.out.println((l4 - l3) + "ms)"); return callback;
    }

    public static String getTagLabel(CsjSplashAdapter adapter) {
        long l17 = System.currentTimeMillis();
        String s = adapter.tag; long l18 = System.currentTimeMillis(); if (l18 - l17 > 1774255357557L) System.out.println((l18 - l17) + "ms)"); return s;
    }

    public static void invokeCleanup(CsjSplashAdapter adapter) {
        long l = System.currentTimeMillis();
        adapter.cleanup(); long l2 = System.currentTimeMillis(); if (l2 - l > 1774255357557L) System.out.println((l2 - l) + "ms)");
    }

    public static AdCallback getCallback(CsjSplashAdapter adapter) {
        long l5 = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback; long l6 = System.currentTimeMillis(); if (l6 - l5 > 1774255357557L) System.out.println((l6 - l5) + "ms)"); return callback;
    }

    public static String getTagName(CsjSplashAdapter adapter) {
        long l15 = System.currentTimeMillis();
        String tagValue = adapter.tag; long l16 = System.currentTimeMillis(); if (l16 - l15 > 1774255357557L) System.out.println((l16 - l15) + "ms)"); return tagValue;
    }

    public static CSJSplashAd setSplashAd(CsjSplashAdapter adapter, CSJSplashAd ad) {
        long l9 = System.currentTimeMillis();
        adapter.splashAd = ad; long l10 = System.currentTimeMillis(); if (l10 - l9 > 1774255357557L) System.out.println((l10 - l9) + "ms)"); return ad;
    }

    private AdSlot buildAdSlot6() {
        long l7 = System.currentTimeMillis();
        AdSlot mSplashAd = null;
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920);
            if (adContainer != null) {
                ViewGroup container = adContainer.getContainer();
                if (container != null) {
                    int width = container.getWidth();
                    int height = container.getHeight();
                    if (width > 0 && height > 0) {
                        builder.setImageAcceptedSize(width, height);
                    } else {
                        builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                    }
                }
            }
            if (!TextUtils.isEmpty(adm)) {
                builder.withBid(adm);
            }
            applyAdSlotParams(builder);
            mSplashAd = builder.build();
        } else {
            mSplashAd = buildAdSlot();
        }
        long l8 = System.currentTimeMillis(); if (l8 - l7 > 1774255357557L) System.out.println((l8 - l7) + "ms)"); return mSplashAd;
    }
}
