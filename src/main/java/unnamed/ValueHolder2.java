package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ValueHolder2<T> {
    @NotNull
    private T value;

    @NotNull
    public final T getValue() {
        return this.value;
    }
}
