package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ClassDescriptor extends DescriptorMarker {

    @NotNull
    BuiltIns getVisibility();

    boolean isInline();

    @NotNull
    List<TextNode> getParameters();

    @Nullable
    CompanionDescriptor getCompanion();

    @NotNull
    Collection<ElementEntry> getSupertypes();

    @NotNull
    ClassDescriptor substitute(@NotNull TypeRefiner typeRefiner);

}
