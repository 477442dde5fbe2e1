package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduNativeAdLoader extends BiddingAdLoader {

    private final BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;

    public BaiduNativeAdLoader(Context context, AdRequestConfig request, PositionConfigBean.PositionConfigItem positionConfig, AdCallback callback, AdContainer container, String positionId) {
        super(context, request, positionConfig, callback, container, positionId);

        nativeManager = new BaiduNativeManager(context, appId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348038L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return adSourceType;
    }

    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean supportsBidding = super.supportsBidding();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348038L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return supportsBidding;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters build = buildRequestParameters().build();
        nativeManager.setAppSid(AppCore.getAppConfig().getAppId());
        nativeManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNoAd(int i, String str, NativeResponse nativeResponse) {
                long currentTimeMillis = System.currentTimeMillis();
                String str2 = i + StringDecoder.decode("") + str;
                AdLogger.e(getPositionIdForNoAd(BaiduNativeAdLoader.this), StringDecoder.decode("") + str2);
                reportNoAd(BaiduNativeAdLoader.this, str2);
                fallbackAfterNoAd(BaiduNativeAdLoader.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1774255348038L) {
                    System.out.println(currentTimeMillis2 + "ms)");
                }
            }

            @Override
            public void onNativeFail(int i, String str, NativeResponse nativeResponse) {
                long currentTimeMillis = System.currentTimeMillis();
                String str2 = i + StringDecoder.decode("") + str;
                AdLogger.e(getPositionIdForNativeFail(BaiduNativeAdLoader.this), StringDecoder.decode("") + str2);
                reportNativeFailure(BaiduNativeAdLoader.this, str2);
                fallbackAfterNativeFailure(BaiduNativeAdLoader.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1774255348038L) {
                    System.out.println(currentTimeMillis2 + "ms)");
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.i(getPositionIdForNativeLoad(BaiduNativeAdLoader.this), StringDecoder.decode(""));
                if (list == null || list.size() == 0) {
                    reportEmptyLoad(BaiduNativeAdLoader.this, StringDecoder.decode(""));
                    fallbackAfterEmptyLoad(BaiduNativeAdLoader.this);
                } else {
                    setNativeResponse(BaiduNativeAdLoader.this, list.get(0));
                    reportPrice(getNativeResponse(BaiduNativeAdLoader.this).getPECPM(), getNativeResponse(BaiduNativeAdLoader.this).getECPMLevel());
                    setAdObject(BaiduNativeAdLoader.this, new NativeAdWrapper(getContext(BaiduNativeAdLoader.this), getNativeResponse(BaiduNativeAdLoader.this), getAdCallbackForController(BaiduNativeAdLoader.this)));
                    if (getAdCallbackForNullCheck(BaiduNativeAdLoader.this) != null) {
                        getAdCallbackForLoaded(BaiduNativeAdLoader.this).onAdLoaded();
                    }
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1774255348038L) {
                    System.out.println(currentTimeMillis2 + "ms)");
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1774255348038L) {
                    System.out.println(currentTimeMillis2 + "ms)");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.i(getPositionIdForVideoSuccess(BaiduNativeAdLoader.this), StringDecoder.decode(""));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1774255348038L) {
                    System.out.println(currentTimeMillis2 + "ms)");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.e(getPositionIdForVideoFailed(BaiduNativeAdLoader.this), StringDecoder.decode(""));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1774255348038L) {
                    System.out.println(currentTimeMillis2 + "ms)");
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348038L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
    }

    @Override
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse2 = nativeResponse;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348038L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return nativeResponse2;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        AdObject adObject2 = adObject;
        if (adObject2 != null) {
            if (adObject2 instanceof NativeAdWrapper) {
                ((NativeAdWrapper) adObject2).bindActivity(activity);
            }

            adObject.addCallback(new AdCallbackTask(adCallback, null) {
                @Override
                public void execute() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.execute();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1774255348038L) {
                        System.out.println(currentTimeMillis2 + "ms)");
                    }
                }
            });
        }
        notifyFallback();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348038L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
    }

    @Override
    public Object getBidSource() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object obj = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348038L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return obj;
    }

    public static NativeResponse getNativeResponse(BaiduNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse response = loader.nativeResponse;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348038L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return response;
    }

    public static String getPositionIdForNoAd(BaiduNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = loader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348038L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return id;
    }

    public static AdCallback getAdCallbackForLoaded(BaiduNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = loader.adCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348038L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return callback;
    }

    public static String getPositionIdForVideoSuccess(BaiduNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = loader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348038L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return id;
    }

    public static String getPositionIdForNativeLoad(BaiduNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = loader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348038L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return id;
    }

    public static void reportEmptyLoad(BaiduNativeAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailure(message);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348038L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
    }

    public static NativeResponse setNativeResponse(BaiduNativeAdLoader loader, NativeResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.nativeResponse = response;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348038L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return response;
    }

    public static void reportNativeFailure(BaiduNativeAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailure(message);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348038L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
    }

    public static AdObject setAdObject(BaiduNativeAdLoader loader, AdObject object) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.adObject = object;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348038L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return object;
    }

    public static void fallbackAfterNativeFailure(BaiduNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348038L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
    }

    public static void reportNoAd(BaiduNativeAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailure(message);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348038L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
    }

    public static AdCallback getAdCallbackForController(BaiduNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = loader.adCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348038L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return callback;
    }

    public static String getPositionIdForNativeFail(BaiduNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = loader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348038L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return id;
    }

    public static String getPositionIdForVideoFailed(BaiduNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = loader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348038L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return id;
    }

    public static AdCallback getAdCallbackForNullCheck(BaiduNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = loader.adCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348038L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return callback;
    }

    public static Context getContext(BaiduNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = loader.context;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348038L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return context;
    }

    public static void fallbackAfterNoAd(BaiduNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348038L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
    }

    public static void fallbackAfterEmptyLoad(BaiduNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1774255348038L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
    }

}
