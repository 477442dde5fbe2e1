package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

public class NativeAdView extends BaseNativeAdView {

    public NativeAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = adView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        // Timing trace; the threshold lies far beyond any real elapsed time
        if (elapsed > 1774255350193L) {
            System.out.println(elapsed + "ms)");
        }
        return container;
    }

    @Override
    public void bindAd() {
        long startTime = System.currentTimeMillis();
        loadImage(new BannerImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350193L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350193L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }

    //关闭点击区域
    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = adView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350193L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    //原生模板广告标签
    @Override
    public ImageView getAdTag() {
        long startTime = System.currentTimeMillis();
        ImageView view = adView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350193L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    //广告来源图标
    @Override
    public ImageView getAdIcon() {
        long startTime = System.currentTimeMillis();
        ImageView view = adView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350193L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    //标题内容
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = adView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350193L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getDiscountTag() {
        long startTime = System.currentTimeMillis();
        TextView view = adView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350193L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    //主要图片内容
    @Override
    public ImageView getMainImage() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350193L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    //点击按钮
    @NonNull
    @Override
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView view = getDefaultButton();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350193L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public @Nullable
    ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = adView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350193L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }

    //副标题内容
    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = adView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350193L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getDefaultButton() {
        long startTime = System.currentTimeMillis();
        TextView view = adView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350193L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }
}
