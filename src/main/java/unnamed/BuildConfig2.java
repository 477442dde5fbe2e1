package unnamed;

public final class BuildConfig2 {

    /**
     * Is this a debug build?
     */
    public static final boolean DEBUG = false;

    /**
     * The build variant of the library.
     */
    public static final String BUILD_TYPE = "release";

    /**
     * The package name of the library.
     */
    public static final String LIBRARY_PACKAGE_NAME = "com.luck.picture.lib";
}
