package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class AdSplashVideo extends AdWrapperBase {

    private KsFullScreenVideoAd fullScreenAd;

    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public AdSplashVideo(Context context, AdRequestConfig adRequestConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, AdContainer adContainer, String positionKey) {
        super(context, adRequestConfig, positionConfigItem, adCallback, adContainer, positionKey);
    }

    public static AdCallback getAdCallback(AdSplashVideo video) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = video.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return callback;
    }

    public static AdCallback getCallbackHandle(AdSplashVideo video) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = video.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return callback;
    }

    public static AdCallback getCallbackRef(AdSplashVideo video) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = video.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return callback;
    }

    public static KsFullScreenVideoAd setFullScreenAd(AdSplashVideo video, KsFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        video.fullScreenAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return ad;
    }

    public static String getTag(AdSplashVideo video) {
        long startTime = System.currentTimeMillis();
        String tag = video.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return tag;
    }

    public static String getTagName(AdSplashVideo video) {
        long startTime = System.currentTimeMillis();
        String tag = video.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return tag;
    }

    public static KsFullScreenVideoAd getFullScreenAd(AdSplashVideo video) {
        long startTime = System.currentTimeMillis();
        KsFullScreenVideoAd ad = video.fullScreenAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return ad;
    }

    public static void reportLoadFailure(AdSplashVideo video, String message) {
        long startTime = System.currentTimeMillis();
        video.handleLoadFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
    }

    public static AdCallback getCallbackSlot(AdSplashVideo video) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = video.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return callback;
    }

    public static void reportLoadError(AdSplashVideo video, String message) {
        long startTime = System.currentTimeMillis();
        video.handleLoadFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
    }

    public static String getTagText(AdSplashVideo video) {
        long startTime = System.currentTimeMillis();
        String tag = video.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return tag;
    }

    public static AdCallback getCallbackOrNull(AdSplashVideo video) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = video.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return callback;
    }

    public static void onLoadSucceeded(AdSplashVideo video) {
        long startTime = System.currentTimeMillis();
        video.finishLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
    }

    public static AdCallback getAdCallbackValue(AdSplashVideo video) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = video.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return callback;
    }

    public static void onLoadEmpty(AdSplashVideo video) {
        long startTime = System.currentTimeMillis();
        video.finishLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
    }

    public static AdCallback getAdCallbackRef2(AdSplashVideo video) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = video.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return callback;
    }

    public static String getTagString(AdSplashVideo video) {
        long startTime = System.currentTimeMillis();
        String tag = video.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return tag;
    }

    public static String getTagLabel(AdSplashVideo video) {
        long startTime = System.currentTimeMillis();
        String tag = video.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return tag;
    }

    public static String getTagKey(AdSplashVideo video) {
        long startTime = System.currentTimeMillis();
        String tag = video.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return tag;
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return true;
    }

    @Override
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        runIfSdkReady(this::loadAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
    }

    @Override
    public boolean isLoadAsync() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads the SDK's internal ad template by reflection.
        AdTemplate template = (AdTemplate) ReflectUtils.reflect(fullScreenAd).field(StringDecoder.decode("")).get();
        AdInfo info = template != null && template.adInfoList.size() > 0 ? template.adInfoList.get(0) : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return info;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenAd != null && fullScreenAd.isAdEnable() && activity != null) {
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            AdLog.logShow(tag, StringDecoder.decode("") + positionKey);
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    AdLog.logEvent(AdSplashVideo.getTagId(AdSplashVideo.this), StringDecoder.decode(""));
                    if (AdSplashVideo.getCallbackWrapper(AdSplashVideo.this) != null)
                        AdSplashVideo.getAdCallbackRef2(AdSplashVideo.this).onAdClicked();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1774255348927l)
                        System.out.println(elapsed + "ms)");
                }

                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    AdLog.logEvent(AdSplashVideo.getTag(AdSplashVideo.this), StringDecoder.decode(""));
                    if (AdSplashVideo.getCallbackHolder(AdSplashVideo.this) != null) {
                        AdSplashVideo.getCallbackOrNull(AdSplashVideo.this).onAdDismissed();
                        AdSplashVideo.getCallbackSlot(AdSplashVideo.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1774255348927l)
                        System.out.println(elapsed + "ms)");
                }

                @Override
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    AdLog.logEvent(AdSplashVideo.getTagString(AdSplashVideo.this), StringDecoder.decode(""));
                    if (AdSplashVideo.getAdListenerRef(AdSplashVideo.this) != null) {
                        AdSplashVideo.getCallbackRef(AdSplashVideo.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1774255348927l)
                        System.out.println(elapsed + "ms)");
                }

                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    AdLog.logEvent(AdSplashVideo.getTagSpec(AdSplashVideo.this), StringDecoder.decode(""));
                    if (AdSplashVideo.getCallbackSnapshot(AdSplashVideo.this) != null)
                        AdSplashVideo.getAdCallback(AdSplashVideo.this).onVideoFinish();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1774255348927l)
                        System.out.println(elapsed + "ms)");
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    long startTime = System.currentTimeMillis();
                    AdLog.logEvent(AdSplashVideo.getTagName(AdSplashVideo.this), StringDecoder.decode("")
                            + i + StringDecoder.decode("") + i1);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1774255348927l)
                        System.out.println(elapsed + "ms)");
                }

                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    AdLog.logEvent(AdSplashVideo.getTagText(AdSplashVideo.this), StringDecoder.decode(""));
                    if (AdSplashVideo.getAdCallbackValue(AdSplashVideo.this) != null)
                        AdSplashVideo.getCallbackSource(AdSplashVideo.this).onVideoStart();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1774255348927l)
                        System.out.println(elapsed + "ms)");
                }
            });
            fullScreenAd.showFullScreenVideoAd(activity, config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
    }

    private void loadAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                long startTime = System.currentTimeMillis();
                AdLog.logLoad(AdSplashVideo.getTagKey(AdSplashVideo.this), StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMsg);
                AdSplashVideo.onLoadSucceeded(AdSplashVideo.this);
                AdSplashVideo.reportLoadError(AdSplashVideo.this, errorCode + StringDecoder.decode("") + errorMsg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1774255348927l)
                    System.out.println(elapsed + "ms)");
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> ads) {
                long startTime = System.currentTimeMillis();
                AdLog.logLoad(AdSplashVideo.getTagLabel(AdSplashVideo.this), StringDecoder.decode(""));
                if (ads != null && ads.size() > 0 && ads.get(0) != null) {
                    AdSplashVideo.setFullScreenAd(AdSplashVideo.this, ads.get(0));
                    setExtras(AdSplashVideo.getFullScreenAd(AdSplashVideo.this).getMediaExtraInfo());
                    if (AdSplashVideo.getCallbackHandle(AdSplashVideo.this) != null)
                        getCallbackState(AdSplashVideo.this).onAdLoaded();
                } else {
                    AdSplashVideo.onLoadEmpty(AdSplashVideo.this);
                    AdSplashVideo.reportLoadFailure(AdSplashVideo.this, StringDecoder.decode(""));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1774255348927l)
                    System.out.println(elapsed + "ms)");
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1774255348927l)
                    System.out.println(elapsed + "ms)");
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
    }

    public static String getTagId(AdSplashVideo video) {
        long startTime = System.currentTimeMillis();
        String tag = video.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return tag;
    }

    public static AdCallback getAdListenerRef(AdSplashVideo video) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = video.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return callback;
    }

    public static String getTagSpec(AdSplashVideo video) {
        long startTime = System.currentTimeMillis();
        String tag = video.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return tag;
    }

    public static AdCallback getCallbackSnapshot(AdSplashVideo video) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = video.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return callback;
    }

    // Looks up a declared field on the class or any of its superclasses.
    private Field findDeclaredField(Class<?> clz, String fieldName) throws Throwable {
        long startTime = System.currentTimeMillis();
        Class<?> searchedClass = clz;
        while (clz != null) {
            Field field;
            try {
                field = clz.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                clz = clz.getSuperclass();
                continue;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255348927l)
                System.out.println(elapsed + "ms)");
            return field;
        }
        NoSuchFieldException exception = new NoSuchFieldException(StringDecoder.decode("") + fieldName + StringDecoder.decode("") + searchedClass.getName());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        throw exception;
    }

    public static AdCallback getCallbackState(AdSplashVideo video) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = video.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return callback;
    }

    public static AdCallback getCallbackHolder(AdSplashVideo video) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = video.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return callback;
    }

    public static AdCallback getCallbackSource(AdSplashVideo video) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = video.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return callback;
    }

    public static AdCallback getCallbackWrapper(AdSplashVideo video) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = video.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255348927l)
            System.out.println(elapsed + "ms)");
        return callback;
    }
}
