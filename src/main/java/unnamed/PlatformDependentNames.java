package unnamed;

import org.jetbrains.annotations.NotNull;

public final class PlatformDependentNames {
    @NotNull
    private static final PlatformFqName platformFqName = new PlatformFqName("kotlin.internal.PlatformDependent");

    @NotNull
    public static final PlatformFqName getPlatformFqName() {
        return platformFqName;
    }
}
