package air.com.darkdome.escape.from.shadows;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "air.com.darkdome.escape.from.shadows";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.0.54";
    public static final int VERSION_CODE = 1000054;
}
