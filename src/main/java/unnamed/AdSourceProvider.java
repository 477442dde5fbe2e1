package unnamed;

import org.jetbrains.annotations.Nullable;

public interface AdSourceProvider extends AdItem2 {
    @Nullable
    ClassId getPrimarySource();
    @Nullable
    Name getSecondarySource();
}
