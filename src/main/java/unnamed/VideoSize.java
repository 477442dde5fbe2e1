package unnamed;

import android.os.Bundle;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

/** Represents the size and pixel width/height ratio of a video. */
public final class VideoSize implements BundleConvertible {

  /** A default instance with width and height of 0. */
  public static final VideoSize ZERO = new VideoSize(0, 0);

  private static final int FIELD_WIDTH = 0;
  private static final int FIELD_HEIGHT = 1;
  private static final int FIELD_UNAPPLIED_ROTATION_DEGREES = 2;
  private static final int FIELD_PIXEL_WIDTH_HEIGHT_RATIO = 3;

  /** The width of the video in pixels. */
  @IntRange(from = 0)
  public final int width;

  /** The height of the video in pixels. */
  @IntRange(from = 0)
  public final int height;

  /** The rotation in degrees that the application should apply for the video to be rendered in the
   * correct orientation. */
  @IntRange(from = 0, to = 359)
  public final int unappliedRotationDegrees;

  /** The width to height ratio of pixels in the video. */
  @FloatRange(from = 0, fromInclusive = false)
  public final float pixelWidthHeightRatio;

  private static final int DEFAULT_WIDTH = 0;
  private static final int DEFAULT_HEIGHT = 0;
  private static final int DEFAULT_UNAPPLIED_ROTATION_DEGREES = 0;
  private static final float DEFAULT_PIXEL_WIDTH_HEIGHT_RATIO = 1;

  /**
   * Creates an instance with {@link #unappliedRotationDegrees} of 0 and {@link
   * #pixelWidthHeightRatio} of 1.
   *
   * @param width The width of the video, in pixels.
   * @param height The height of the video, in pixels.
   */
  public VideoSize(@IntRange(from = 0) int width, @IntRange(from = 0) int height) {
    this(width, height, DEFAULT_UNAPPLIED_ROTATION_DEGREES, DEFAULT_PIXEL_WIDTH_HEIGHT_RATIO);
  }

  /**
   * Creates an instance.
   *
   * @param width The width of the video, in pixels.
   * @param height The height of the video, in pixels.
   * @param unappliedRotationDegrees The rotation in degrees that the application should apply for
   *     the video for it to be rendered in the correct orientation.
   * @param pixelWidthHeightRatio The width to height ratio of pixels in the video.
   */
  public VideoSize(
      @IntRange(from = 0) int width,
      @IntRange(from = 0) int height,
      @IntRange(from = 0, to = 359) int unappliedRotationDegrees,
      @FloatRange(from = 0, fromInclusive = false) float pixelWidthHeightRatio) {
    this.width = width;
    this.height = height;
    this.unappliedRotationDegrees = unappliedRotationDegrees;
    this.pixelWidthHeightRatio = pixelWidthHeightRatio;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof VideoSize) {
      VideoSize other = (VideoSize) obj;
      return width == other.width
          && height == other.height
          && unappliedRotationDegrees == other.unappliedRotationDegrees
          && pixelWidthHeightRatio == other.pixelWidthHeightRatio;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 7;
    result = 31 * result + width;
    result = 31 * result + height;
    result = 31 * result + unappliedRotationDegrees;
    result = 31 * result + Float.floatToRawIntBits(pixelWidthHeightRatio);
    return result;
  }

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt(fieldKey(FIELD_WIDTH), width);
    bundle.putInt(fieldKey(FIELD_HEIGHT), height);
    bundle.putInt(fieldKey(FIELD_UNAPPLIED_ROTATION_DEGREES), unappliedRotationDegrees);
    bundle.putFloat(fieldKey(FIELD_PIXEL_WIDTH_HEIGHT_RATIO), pixelWidthHeightRatio);
    return bundle;
  }

  public static final BundleCreator<VideoSize> CREATOR =
      bundle ->
          new VideoSize(
              bundle.getInt(fieldKey(FIELD_WIDTH), DEFAULT_WIDTH),
              bundle.getInt(fieldKey(FIELD_HEIGHT), DEFAULT_HEIGHT),
              bundle.getInt(
                  fieldKey(FIELD_UNAPPLIED_ROTATION_DEGREES),
                  DEFAULT_UNAPPLIED_ROTATION_DEGREES),
              bundle.getFloat(
                  fieldKey(FIELD_PIXEL_WIDTH_HEIGHT_RATIO), DEFAULT_PIXEL_WIDTH_HEIGHT_RATIO));

  private static String fieldKey(int field) {
    return Integer.toString(field, Character.MAX_RADIX);
  }
}
