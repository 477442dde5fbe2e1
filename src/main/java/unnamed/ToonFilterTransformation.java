package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.GPUImageToonFilter;

public class ToonFilterTransformation extends GpuFilterTransformation {

    private static final int VERSION = 1;
    private static final String ID = "jp.wasabeef.glide.transformations.gpu.ToonFilterTransformation." + VERSION;

    private float threshold;
    private float quantizationLevels;

    public ToonFilterTransformation() {
        // INITIALIZE
        this(0.2f, 10f);
    }

    public ToonFilterTransformation(float threshold, float quantizationLevels) {
        // INITIALIZE

        super(new GPUImageToonFilter());
        this.threshold = threshold;
        this.quantizationLevels = quantizationLevels;

        GPUImageToonFilter filter = getFilter();
        filter.setThreshold(this.threshold);
        filter.setQuantizationLevels(this.quantizationLevels);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ToonFilterTransformation) {
            ToonFilterTransformation other = (ToonFilterTransformation) o;

            return other.threshold == threshold
                    && other.quantizationLevels == quantizationLevels;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1209810327
                + (int) (threshold * 1000)
                + (int) (quantizationLevels * 10);
    }

    @Override
    public String toString() {
        return "ToonFilterTransformation(threshold="
                + threshold
                + ",quantizationLevels="
                + quantizationLevels
                + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + threshold + quantizationLevels).getBytes(CacheKey.CHARSET));
    }
}
