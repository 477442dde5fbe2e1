package unnamed;

import org.jetbrains.annotations.Nullable;

public interface BidResultCallback extends BidCallbackBase {
    boolean isReady();

    @Nullable
    BidCallbackBase getNextCallback();
}
