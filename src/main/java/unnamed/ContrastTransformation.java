package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;

public class ContrastTransformation extends GpuFilterTransformation {

    private static final String TRANSFORMATION_ID =
            "jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation.1";
    private static final int VERSION = 1;

    private float contrast;

    public ContrastTransformation() {
        this(1.0f);
    }

    public ContrastTransformation(float contrast) {
        super(new GPUImageContrastFilter());
        this.contrast = contrast;
        GPUImageContrastFilter filter = (GPUImageContrastFilter) getFilter();

        filter.setContrast(contrast);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ContrastTransformation
                && Float.compare(((ContrastTransformation) o).contrast, contrast) == 0;
    }

    @Override
    public int hashCode() {
        return -306633601 + (int) (contrast * 10);
    }

    @Override
    public String toString() {
        return "ContrastFilterTransformation(contrast=" + contrast + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((TRANSFORMATION_ID + contrast).getBytes(CacheKey.CHARSET));
    }
}
