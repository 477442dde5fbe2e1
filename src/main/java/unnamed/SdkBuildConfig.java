package unnamed;

public final class SdkBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "com.yao.guang.support";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.10.0.3.1";
  public static final int VERSION_CODE = 31003;
}
