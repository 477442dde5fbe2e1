package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.yao.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdWrapper extends AdObject<NativeResponse> {

    private Context context;
    public XNativeView nativeView;

    public NativeAdWrapper(Context context, NativeResponse response, AdCallback callback) {
        super(response, callback);
        setContext(context);
    }

    public void setContext(Context aContext) {
        long startTime = System.currentTimeMillis();
        context = aContext;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1774255348030L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public void registerView(@NonNull ViewGroup rootView, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        int found = 0;
        try {
            AdObject.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            found = 1;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // AdObject 中找不到该方法时，包装成列表后注册
        if (found == 0) {
            AdLogger.info(null, StringDecoder.decode(""));
            List<View> views = new ArrayList<>();
            views.add(view);
            registerViews(rootView, views);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1774255348030L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = nativeAd.getTitle();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1774255348030L) {
            System.out.println(endTime - startTime + "");
        }
        return title;
    }

    @Override
    public String getBrandName() {
        long startTime = System.currentTimeMillis();
        String brandName = nativeAd.getBrandName();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1774255348030L) {
            System.out.println(endTime - startTime + "");
        }
        return brandName;
    }

    @Override
    public int getLogoResId() {
        long startTime = System.currentTimeMillis();
        int logoResId = R.mipmap.ygsdk_baidu_ad_logo;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1774255348030L) {
            System.out.println(endTime - startTime + "");
        }
        return logoResId;
    }

    @Override
    public boolean isDownloadAd() {
        long startTime = System.currentTimeMillis();
        boolean downloadAd = nativeAd.getAdActionType() == 2;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1774255348030L) {
            System.out.println(endTime - startTime + "");
        }
        return downloadAd;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        int resId = isDownloadAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String buttonText = AppCore.getApplication().getResources().getString(resId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1774255348030L) {
            System.out.println(endTime - startTime + "");
        }
        return buttonText;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(nativeAd.getImageUrl())) {
                imageUrls.add(nativeAd.getImageUrl());
            } else if (nativeAd.getMultiPicUrls() != null && nativeAd.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(nativeAd.getMultiPicUrls());
            }
        }

        List<String> urls = imageUrls;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1774255348030L) {
            System.out.println(endTime - startTime + "");
        }
        return urls;
    }

    @Override
    public String getLogoUrl() {
        long startTime = System.currentTimeMillis();
        AdLogger.debug(null, StringDecoder.decode("") + nativeAd.getBaiduLogoUrl());
        String logoUrl = nativeAd.getBaiduLogoUrl();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1774255348030L) {
            System.out.println(endTime - startTime + "");
        }
        return logoUrl;
    }

    @Override
    public String getDesc() {
        long startTime = System.currentTimeMillis();
        String desc = nativeAd.getDesc();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1774255348030L) {
            System.out.println(endTime - startTime + "");
        }
        return desc;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // 判断是否是视频
        if (!TextUtils.isEmpty(nativeAd.getVideoUrl()) && nativeAd.getDuration() > 0) {
            if (context == null) {
                AdLogger.info(null, StringDecoder.decode(""));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1774255348030L) {
                    System.out.println(endTime - startTime + "");
                }
                return null;
            }

            if (nativeView == null) {
                nativeView = new XNativeView(context);
                nativeView.setShowProgress(true);
                nativeView.setProgressBarColor(Color.GRAY);  // 进度条颜色
                nativeView.setProgressBackgroundColor(Color.BLACK);  // 进度条背景颜色
                nativeView.setProgressHeightInDp(1);  // 进度条高度
                nativeView.setNativeItem(nativeAd);
                nativeView.render();
            }
            View adView = nativeView;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1774255348030L) {
                System.out.println(endTime - startTime + "");
            }
            return adView;
        }
        AdLogger.debug(null, StringDecoder.decode(""));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1774255348030L) {
            System.out.println(endTime - startTime + "");
        }
        return null;
    }

    @Override
    public void recycle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1774255348030L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String iconUrl = nativeAd.getIconUrl();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1774255348030L) {
            System.out.println(endTime - startTime + "");
        }
        return iconUrl;
    }

    @Override
    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        String sourceName = StringDecoder.decode("");
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1774255348030L) {
            System.out.println(endTime - startTime + "");
        }
        return sourceName;
    }

    @Override
    public void registerViews(@NonNull ViewGroup rootView, @NonNull List<View> views) {
        long startTime = System.currentTimeMillis();
        if (nativeAd == null || views == null || views.size() <= 0) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1774255348030L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }
        // 没有传入根布局时，取第一个 View 本身或其父布局
        if (rootView == null) {
            View firstView = views.get(0);
            if (firstView instanceof ViewGroup) {
                rootView = (ViewGroup) firstView;
            } else if (firstView.getParent() != null) {
                rootView = (ViewGroup) firstView.getParent();
            } else {
                rootView = null;
            }
        }
        final View finalRootView = rootView;
        nativeAd.registerViewForInteraction(rootView, views, views, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(null, StringDecoder.decode(""));
                nativeAd.recordImpression(finalRootView);
                NativeAdWrapper.this.notifyAdShow();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1774255348030L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onADExposureFailed(int i) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1774255348030L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onADStatusChanged() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(null, StringDecoder.decode(""));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1774255348030L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(null, StringDecoder.decode(""));
                NativeAdWrapper.this.notifyAdClick();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1774255348030L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onAdUnionClick() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(null, StringDecoder.decode(""));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1774255348030L) {
                    System.out.println(endTime - startTime + "");
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1774255348030L) {
            System.out.println(endTime - startTime + "");
        }
    }

}
