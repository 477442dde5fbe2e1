package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ResultListener {

    public void onResult(@NotNull BuiltInsHolder builtInsHolder);
}
