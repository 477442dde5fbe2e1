package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;

public class BrightnessTransformation extends GpuFilterTransformation {
    private static final String TRANSFORMATION_ID = "jp.wasabeef.glide.transformations.gpu.BrightnessFilterTransformation.1";

    private static final int VERSION = 1;

    private float brightness;

    public BrightnessTransformation(float brightness) {
        super(new GPUImageBrightnessFilter());
        this.brightness = brightness;
        ((GPUImageBrightnessFilter) getFilter()).setBrightness(this.brightness);
    }

    public BrightnessTransformation() {
        this(0.0f);
    }

    @Override
    public String toString() {
        return "BrightnessFilterTransformation(" + ("brightness=" + brightness) + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((TRANSFORMATION_ID + brightness).getBytes(Charsets.CHARSET));
    }

    @Override
    public int hashCode() {
        return -1311211954 + (int) (10 * (brightness + 1));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BrightnessTransformation && ((BrightnessTransformation) o).brightness == brightness;
    }
}
