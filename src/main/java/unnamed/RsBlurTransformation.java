/*
 * Provides a Glide bitmap transformation that shrinks the source by the sampling factor and then
 * blurs the smaller copy with the given radius. It tries RenderScript first and falls back to
 * JavaBlur when RenderScript throws or the SDK is older than JELLY_BEAN_MR2. equals, hashCode and
 * updateDiskCacheKey all depend on radius and sampling, so Glide's caches keep different blur
 * settings apart.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.renderscript.RSRuntimeException;

import java.security.MessageDigest;

public class RsBlurTransformation extends BitmapTransformation {

    private static final int VERSION = 1;
    private static final String ID =
            "jp.wasabeef.glide.transformations.SupportRSBlurTransformation." + VERSION;

    private static int DEFAULT_RADIUS = 25;
    private static int DEFAULT_SAMPLING = 1;

    private int radius;
    private int sampling;

    /**
     * Constructor for RsBlurTransformation with default blur radius (25)
     * and default sampling (1).
     */
    public RsBlurTransformation() {
        this(DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    /**
     * Instantiates a new SupportRSBlurTransformation object.
     *
     * @param radius the blur radius
     */
    public RsBlurTransformation(int radius) {
        this(radius, DEFAULT_SAMPLING);
    }

    /**
     * Instantiates a new SupportRSBlurTransformation object.
     *
     * @param radius   the blur radius
     * @param sampling the down sampling rate
     */
    public RsBlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool,
                               @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;

        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling lets the full-size source be drawn at 0,0 and fill the
        // smaller bitmap. FILTER_BITMAP_FLAG smooths the reduction.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        Bitmap blurredBitmap;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                blurredBitmap = RenderScriptBlur.blur(context, bitmap, radius);
            } catch (RSRuntimeException e) {
                blurredBitmap = JavaBlur.blur(bitmap, radius, true);
            }
        } else {
            blurredBitmap = JavaBlur.blur(bitmap, radius, true);
        }

        return blurredBitmap;
    }

    @Override
    public String toString() {
        return "SupportRSBlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RsBlurTransformation) {
            RsBlurTransformation other = (RsBlurTransformation) o;
            return other.radius == radius && other.sampling == sampling;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With the defaults, radius 25 and sampling 1, this gives 1842095596 + 25000 + 10 =
        // 1842120606.
        return 1842095596 + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is the ID followed directly by the radius and sampling digits. Radius 25 and
        // sampling 1 append "251" to the ID before UTF-8 encoding.
        messageDigest.update((ID + radius + sampling).getBytes(Charsets.UTF_8));
    }
}
