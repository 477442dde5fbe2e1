package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;

/**
 * Applies an invert color filter effect to the image.
 */
public class InvertColorTransformation extends GpuFilterTransformation {

  private static final int VERSION = 1;
  private static final String ID = "jp.wasabeef.glide.transformations.gpu.InvertFilterTransformation."
      + VERSION;

  public InvertColorTransformation() {
    super(new GPUImageColorInvertFilter());
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof InvertColorTransformation;
  }

  @Override
  public void updateDigest(@NonNull MessageDigest messageDigest) {
    messageDigest.update(ID.getBytes(Charsets.CHARSET));
  }

  @Override
  public int hashCode() {
    return 2014901395;
  }

  @Override
  public String toString() {
    return "InvertFilterTransformation()";
  }
}
