package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;

public class SepiaFilterTransformation extends GpuFilterTransformation {

    private static final int VERSION = 1;
    private static final String CACHE_ID =
            "jp.wasabeef.glide.transformations.gpu.SepiaFilterTransformation." + VERSION;

    private float intensity;

    public SepiaFilterTransformation() {
        this(1.0f);
    }

    public SepiaFilterTransformation(float intensity) {
        super(new GPUImageSepiaFilter());

        this.intensity = intensity;
        ((GPUImageSepiaFilter) getFilter()).setIntensity(this.intensity);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SepiaFilterTransformation
                && ((SepiaFilterTransformation) o).intensity == this.intensity;
    }

    @Override
    public int hashCode() {
        return 895516065 + (int) (this.intensity * 10);
    }

    @Override
    public String toString() {
        return "SepiaFilterTransformation(intensity=" + this.intensity + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((CACHE_ID + this.intensity).getBytes(Charsets.CHARSET));
    }
}
