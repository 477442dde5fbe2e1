package unnamed;

import org.jetbrains.annotations.NotNull;

public interface SourceProvider extends ClassDescriptor, ClassLike {
    @NotNull
    TypeProjection getSource();
}
