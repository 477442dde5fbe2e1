package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface QuoteNode extends TypeSupplier {
    @NotNull
    ValueType getValue();

    @Nullable
    QuoteNode substitute(@NotNull TypeSubstitutor substitutor);
}
