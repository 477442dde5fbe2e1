package unnamed;

public final class AppConstants {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String EXOPLAYER_UPSTREAM_PACKAGE = "com.google.android.exoplayer2.upstream";
}
