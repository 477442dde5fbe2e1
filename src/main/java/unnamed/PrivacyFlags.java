package unnamed;

import org.jetbrains.annotations.NotNull;

public interface PrivacyFlags {

    boolean isOptedOut();

    boolean isRestricted();

    boolean isDeferred();

    final class FlagsHolder {
        public static final FlagsHolder INSTANCE = new FlagsHolder();
        private FlagsHolder() {
        }
    }

    @NotNull
    public PrivacyFlags.FlagsHolder flags = PrivacyFlags.FlagsHolder.INSTANCE;

    public final class DefaultPrivacyFlags implements PrivacyFlags {
        @NotNull
        public static final PrivacyFlags.DefaultPrivacyFlags DEFAULT = new PrivacyFlags.DefaultPrivacyFlags();

        private DefaultPrivacyFlags() {
        }

        @Override
        public boolean isOptedOut() {
            return false;
        }

        @Override
        public boolean isRestricted() {
            return false;
        }

        @Override
        public boolean isDeferred() {
            return false;
        }
    }
}
