/*
 * Glide bitmap transformation that shrinks the input by an integer sampling factor and then blurs
 * the smaller copy. It uses RenderScriptBlur where the API level allows and falls back to FastBlur
 * otherwise. Radius and sampling are the only settings that decide equality, the hash code and the
 * disk cache key, so two instances with the same values share cached results.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    private static final String CACHE_KEY_SEED = StringDecoder.decode("");

    private static String charsetName = StringDecoder.decode("");
    /**
     * Charset.forName runs during class initialization, so an unsupported charset name makes the
     * class fail to load rather than failing later.
     */
    private static Charset charset = Charset.forName(charsetName);
    private static final byte[] keyBytes = CACHE_KEY_SEED.getBytes(charset);

    private static int defaultRadius = 25;
    private static int defaultSampling = 1;

    private int radius;
    private int sampling;
    private BitmapPool bitmapPool;
    private Context appContext;

    public BlurTransformation(Context context) {
        this(context, Glide.get(context).getBitmapPool(), defaultRadius, defaultSampling);
    }

    public BlurTransformation(Context context, BitmapPool bitmapPool) {
        this(context, bitmapPool, defaultRadius, defaultSampling);
    }

    public BlurTransformation(Context context, BitmapPool bitmapPool, int radius) {
        this(context, bitmapPool, radius, defaultSampling);
    }

    public BlurTransformation(Context context, int radius) {
        this(context, Glide.get(context).getBitmapPool(), radius, defaultSampling);
    }

    public BlurTransformation(Context context, int radius, int sampling) {
        this(context, Glide.get(context).getBitmapPool(), radius, sampling);
    }

    public BlurTransformation(Context context, BitmapPool bitmapPool, int radius, int sampling) {
        // Only the application context is kept, so the transformation never holds a reference to a
        // shorter-lived Activity context.
        this.appContext = context.getApplicationContext();
        this.bitmapPool = bitmapPool;
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap inputBitmap, int outWidth, int outHeight) {
        int originWidth = inputBitmap.getWidth();
        int originHeight = inputBitmap.getHeight();
        int scaledWidth = originWidth / sampling;
        int scaledHeight = originHeight / sampling;
        // The bitmap comes from the pool supplied at construction, not from the pool parameter; a
        // pool miss returns null and a new bitmap is allocated instead.
        Bitmap bitmap = bitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // With a scale of 1/sampling, drawing the full-size input at 0,0 exactly fills the smaller
        // bitmap; FILTER_BITMAP_FLAG smooths the downscale.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(inputBitmap, 0, 0, paint);

        // RenderScript blur where available, software blur otherwise or on RenderScript failure.
        Bitmap blurred;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                blurred = RenderScriptBlur.blur(appContext, bitmap, radius);
            } catch (RSRuntimeException e) {
                blurred = FastBlur.blur(bitmap, radius, true);
            }
        } else {
            blurred = FastBlur.blur(bitmap, radius, true);
        }
        return blurred;
    }

    @Override
    public boolean equals(Object o) {
        // The context and pool are not compared, so instances built from different contexts are
        // still equal when radius and sampling match.
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Built from the same fields as equals, which keeps equal instances at equal hash codes.
        return (CACHE_KEY_SEED.hashCode() * 31 + radius) * 31 + sampling;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(keyBytes);
        // Eight bytes hold radius then sampling as big-endian ints; radius 25 and sampling 1 give
        // 00 00 00 19 00 00 00 01.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(sampling).array());
    }
}
