package unnamed;

public class PlaybackConstants {

    public static final int NO_INDEX = -1;
    public static final int UNSET_VALUE = -2;
    public static final int DEFAULT_FLAGS = FlagsProvider.getDefaultFlags();
    public static final int DEFAULT_MODE = FlagsProvider.getDefaultMode();
}
