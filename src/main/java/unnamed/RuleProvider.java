package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RuleProvider {
    boolean canApply(@NotNull PlatformFqName fqName, @NotNull Name name);
    @Nullable
    ListNode findOne(@NotNull ClassId classId);
    @NotNull
    Collection<ListNode> findByTarget(@NotNull PlatformFqName fqName);
}
