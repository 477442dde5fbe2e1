package unnamed;

public final class BuildConfig3 {
    /**
     * 是否调试
     */
    public final static boolean DEBUG = false;
    public final static String APPLICATION_ID = "com.zui.opendeviceidlibrary";
    public final static String CHANNEL = "";
    public final static int VERSION_CODE = 1;
    public final static String VERSION_NAME = "1.0";
    public final static String BUILD_TYPE = "release";
}
