package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.yao.guang.pack.view.RoundImageView;
import com.yao.guang.pack.view.banner_render.ImageStyle;
import com.yao.guang.pack.view.banner_render.VideoMode;
import com.yao.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 特点：<br/>
 * (1) 图片按图片样式（横图/竖图）适配容器高度。<br/>
 * (2) 外部视图（如 MediaViewLayout）按素材宽高比调整布局。<br/>
 *
 */
public class BannerImageLoader extends BaseBannerView{
    public static final String TAG = StringDecoder.decode("");

    /** 默认图片样式：横图 */
    public static final int DEFAULT_IMAGE_STYLE = 1;


    /** 外部传入的容器 */
    public ViewGroup container;

    /** 图片样式（横图/竖图），影响最终展示比例 */
    @ImageStyle
    private int imageStyle = DEFAULT_IMAGE_STYLE;

    /** 视频展示模式：0 按宽度调整容器高度，1 按素材比例调整视图尺寸 */
    @VideoMode
    private int videoMode = 0;

    /** 是否圆角显示 */
    private boolean autoCircle;

    //是否自定义圆角
    private boolean useCustomCorners;
    private int cornerRadius;//圆角
    private int cornerTopLeft;    // 左上角圆角
    private int cornerTopRight;    // 右上角圆角
    private int cornerBottomLeft;    // 左下角圆角
    private int cornerBottomRight;    // 右下角圆角


    /** 图片加载URL（如果外部传入了自定义View，则不需要） */
    private String imageUrl;
    /** 是否已设置布局监听（避免重复添加 OnLayoutChangeListener） */
    private boolean layoutListenerAdded = false;
    /**
     * 布局变化回调计数，只有第一次回调会重新执行 bindBitmap。
     */
    private final AtomicInteger pendingCount = new AtomicInteger(0);
    //加载次数
    private int loadCount;


    public BannerImageLoader(ViewGroup container) {
        this(container, false);
    }
    public BannerImageLoader(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }
    public BannerImageLoader(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }
    public BannerImageLoader(ViewGroup container, boolean autoCircle, int cornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        this.loadCount = 0;
    }
    public BannerImageLoader(ViewGroup container, int cornerTopLeft, int cornerTopRight, int cornerBottomLeft, int cornerBottomRight) {
        this.container = container;
        this.autoCircle = false;
        this.useCustomCorners = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.cornerBottomRight = cornerBottomRight;
        this.loadCount = 0;
    }
    /**
     * 加载位图（带重试机制）。
     * - 第一次加载失败会添加重试（loadCount=1）
     * - 第二次加载失败不再添加重试（loadCount=2）
     * 防止无限重试
     *
     * @param simpleImageLoadListener 图片加载监听器（成功/失败回调）
     */
    private void loadBitmap(BitmapLoadListener simpleImageLoadListener) {
        long start = System.currentTimeMillis();
            ++loadCount;
            AdLogger.d(TAG, StringDecoder.decode("") + loadCount);
            //已经加载过两次
            if (loadCount > 2) {//第二次失败不再添加
                AdLogger.i(TAG, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1774255350183L) {
                    System.out.println(elapsed + "ms)");
                }
                return;
            }
            AdLogger.d(TAG, StringDecoder.decode(""));
            //第一次加载
            loadImage(simpleImageLoadListener);


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350183L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 通过 ImageLoader 加载图片。
     * 如果 url 为空则什么也不做。
     *
     * @param simpleImageLoadListener 图片加载监听器
     */
    private void loadImage(ImageLoadListener simpleImageLoadListener) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().displayImage(
                    imageUrl,
                    DisplayOptions.displayOptions(),
                    simpleImageLoadListener
            );
        }


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350183L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setImageStyle(@ImageStyle int imageStyle) {
        long start = System.currentTimeMillis();
        this.imageStyle = imageStyle;


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350183L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 根据素材的宽高比例调整视图尺寸（按容器宽度等比适配）。
     * - 竖屏素材：按 16:9 计算高度，并设置背景色
     * - 横屏素材：按素材自身比例计算高度
     */
    public void adjustToMediaRatio(final View target) {
        long start = System.currentTimeMillis();
        target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long start = System.currentTimeMillis();
                View videoView = target;
                if (target instanceof MediaViewLayout) {
                    videoView = ((MediaViewLayout) target).getMediaViewLayout();
                }
                int videoWidth = videoView.getWidth();
                int videoHeight = videoView.getHeight();
                if (videoWidth == 0 || videoHeight == 0) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1774255350182L) {
                        System.out.println(elapsed + "ms)");
                    }
                    return;
                }
                double ratio = (double) videoWidth / videoHeight;

                boolean portrait = videoHeight >= videoWidth;

                double standardRatio = portrait ? 16f / 9f : ratio;

                //根据容器宽度，来动态调整高度
                final int width = container.getWidth();
                final int height = container.getHeight();
                int newHeight = (int) (width / standardRatio);
                int newWidth = (int) (newHeight * ratio);

                AdLogger.d(TAG, StringDecoder.decode("") + videoWidth + StringDecoder.decode("") + videoHeight);
                AdLogger.d(TAG, StringDecoder.decode("") + width + StringDecoder.decode("") + height);


                if (newHeight != height || newWidth != width) {
                    AdLogger.d(TAG, StringDecoder.decode("") + height + StringDecoder.decode("") + newHeight);
                    videoView.getLayoutParams().height = newHeight;
                    if (newWidth != 0) {
                        videoView.getLayoutParams().width = newWidth;
                    }
                    if (portrait) {
                        target.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
                    }

                    container.requestLayout();
                    target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1774255350182L) {
                    System.out.println(elapsed + "ms)");
                }
            }
        });


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350183L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 根据视图宽高比与图片样式调整容器高度。
     * 横图样式下竖向视图按 16:9 计算，非横图样式下横向视图按 9:16 计算。
     */
    public void adjustHeightToWidth(final View target) {
        long start = System.currentTimeMillis();
        target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                long start = System.currentTimeMillis();
                int imgWidth = target.getWidth();
                int imgHeight = target.getHeight();
                if (imgWidth == 0 || imgHeight == 0) {
                    return;
                }
                target.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                double ratio = (double) imgWidth / imgHeight;
                boolean isHorizontal = imageStyle == 1;

                // 若竖图在横图模式或横图在竖图模式，强行固定比例
                if (imgHeight < imgWidth) {
                    ratio = isHorizontal ? ratio : (double) 9 / 16;
                } else {
                    ratio = isHorizontal ? 16f / 9f : ratio;
                }

                int width = container.getWidth();
                int height = container.getHeight();
                int newHeight = (int) (width / ratio);

                AdLogger.d(TAG, StringDecoder.decode("") + imgWidth + StringDecoder.decode("") + imgHeight);
                AdLogger.d(TAG, StringDecoder.decode("") + width + StringDecoder.decode("") + height);

                if (newHeight != height) {
                    AdLogger.d(TAG, StringDecoder.decode("") + height + StringDecoder.decode("") + newHeight);
                    container.getLayoutParams().height = newHeight;
                    container.requestLayout();
                }

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1774255350182L) {
                    System.out.println(elapsed + "ms)");
                }
            }
        });


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350183L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setVideoMode(@VideoMode int videoMode) {
        long start = System.currentTimeMillis();
        this.videoMode = videoMode;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350183L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 创建 ImageView（根据圆角设置决定是否创建 RoundImageView）。
     *
     * @return 创建好的 ImageView（或 RoundImageView）
     */
    public ImageView createImageView() {
        long start = System.currentTimeMillis();
        ImageView imageView;
        if (autoCircle) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setAutoCircle(true);
        } else if (cornerRadius > 0) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerRadius);
        } else if (useCustomCorners) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerTopLeft, cornerBottomRight, cornerTopRight, cornerBottomLeft);
        } else {
            imageView = new ImageView(container.getContext());
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);



        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350183L) {
            System.out.println(elapsed + "ms)");
        }
        return imageView;
    }

    /**
     * 核心绑定逻辑：
     * 1. 若广告携带自定义视图（如视频），优先绑定并按视频模式适配。
     * 2. 否则走图片加载流程（支持重试）。
     */
    @Override
    public void bindAd(AdObject<?> adObject) {
        long start = System.currentTimeMillis();
        if (container == null || adObject == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255350183L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }

        // 1. 外部自定义视图优先复用
        View adView = adObject.getAdView();
        if (adView == null) {
            // 2. 无自定义视图，走图片流程
            List<String> imageUrls = adObject.getImageUrls();
            if (imageUrls == null || imageUrls.size() == 0) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1774255350183L) {
                    System.out.println(elapsed + "ms)");
                }
                return;
            }

            ImageView imageView = createImageView();
            imageUrl = imageUrls.get(0);
            AdLogger.d(TAG, StringDecoder.decode("") + imageUrl);
            loadBitmap(new BitmapLoadListener() {
                private void displayBitmap(Bitmap loadedImage, ImageView imageView) {
                    long i = System.currentTimeMillis();
                    //显示图片
                    bindBitmap(loadedImage, imageView);

                    long elapsed = System.currentTimeMillis() - i;
                    if (elapsed > 1774255350182L) {
                        System.out.println(elapsed + "ms)");
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                    long start = System.currentTimeMillis();
                    AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    container.post(() -> displayBitmap(loadedImage, imageView));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1774255350182L) {
                        System.out.println(elapsed + "ms)");
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    long start = System.currentTimeMillis();
                    loadBitmap(this);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1774255350182L) {
                        System.out.println(elapsed + "ms)");
                    }
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            //外部传入视图分支（如视频）
            ViewRecycler.detach(adView);
            container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // 根据视频模式调整UI
            if (videoMode == 0) {
                adjustHeightToWidth(adView);
            } else if (videoMode == 1) {
                adjustToMediaRatio(adView);
            }
        }


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350183L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 根据Bitmap实际尺寸与容器宽度动态调整容器高度。
     *
     * 1. 容器宽度已知：
     *    - 计算参考高度（suitableHeight = containerWidth / 16:9）；
     *    - 若是横图样式且图片宽高比小于等于 0.8，则使用参考高度；
     *    - 否则根据图片自身宽高比 frameRatio 计算目标高度 (containerWidth / frameRatio)，并使用 FIT_XY；
     *    - 将计算出的高度写入容器 LayoutParams，与参考高度不同时调用 requestLayout()。
     *
     * 2. 容器宽度为0：
     *    - 只添加一次 OnLayoutChange 监听器（layoutListenerAdded 标记）；
     *    - 第一次布局回调时（pendingCount 为 0）再次调用本方法。
     */
    public void bindBitmap(final Bitmap loaded, final ImageView imageView) {
        long start = System.currentTimeMillis();
        String tag = TAG;
        AdLogger.d(tag, StringDecoder.decode(""));
        
        int bitmapWidth = loaded.getWidth();
        int bitmapHeight = loaded.getHeight();
        
        // 标准宽高比 16:9
        float maxVideoRatio = 16f / 9f;

        // 计算实际展示高度
        int containerWidth = container.getWidth();
        if (containerWidth != 0) {
            int suitableHeight = (int) (containerWidth / maxVideoRatio);
            
            // 根据图片样式和比例调整高度
            double frameRatio = (double) bitmapWidth / bitmapHeight;
            int fitHeight;
            // 根据imageStyle使用不同的适配策略
            if (imageStyle == 1 && frameRatio <= 0.8) {// 横图样式且图片较窄：使用参考高度
                fitHeight = suitableHeight;
                AdLogger.d(tag, StringDecoder.decode("") + fitHeight);
            } else {// 按图片比例计算高度并铺满
                fitHeight = (int) (containerWidth / frameRatio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                AdLogger.d(tag, StringDecoder.decode("") + fitHeight);
            }
            AdLogger.d(tag, StringDecoder.decode("") + bitmapWidth + StringDecoder.decode("") + bitmapHeight
                    + StringDecoder.decode("") + containerWidth + StringDecoder.decode("") + fitHeight);
            
            // 直接设置最终高度（容器高度随图片风格改变）
            container.getLayoutParams().height = fitHeight;
            if (suitableHeight != fitHeight) {
                AdLogger.d(tag, StringDecoder.decode("") + suitableHeight + StringDecoder.decode("") + fitHeight);
                container.requestLayout();
            }
        } else {
            if (!layoutListenerAdded) {
                AdLogger.d(tag, StringDecoder.decode(""));
                layoutListenerAdded = true;
                // 第一次进入，添加布局变化监听：
                // 布局完成后再执行一次绑定逻辑
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        long start = System.currentTimeMillis();
                        AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + left + StringDecoder.decode("") + top
                                + StringDecoder.decode("") + right + StringDecoder.decode("") + bottom);
                        // 一次性监听
                        imageView.removeOnLayoutChangeListener(this);
                        // 只有第一次回调（计数为 0）重新绑定图片
                        if (pendingCount.getAndIncrement() == 0) {
                            bindBitmap(loaded, imageView);
                        }


                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1774255350183L) {
                            System.out.println(elapsed + "ms)");
                        }
                    }
                });
            }
        }
        
        imageView.setImageBitmap(loaded);


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350183L) {
            System.out.println(elapsed + "ms)");
        }
    }

}
