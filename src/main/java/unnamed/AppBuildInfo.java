package unnamed;

final public class AppBuildInfo {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String SOURCE_PACKAGE = "com.example.sdk.adsource.kuaishousource";
    public static final int VERSION_CODE = 30930;
    public static final String VERSION_NAME = "3.9.3.0";
}
