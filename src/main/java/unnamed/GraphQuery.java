package unnamed;

import com.google.common.annotations.Beta;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

@ElementTypesAreNonnullByDefault
@Beta
public interface GraphQuery<N> extends GraphBase<N> {

    @CanIgnoreReturnValue
    boolean putEdge(EdgeRef<N> edge);

    @CanIgnoreReturnValue
    boolean addEdge(N nodeU, N nodeV);

    @CanIgnoreReturnValue
    boolean removeEdge(N nodeU, N nodeV);

    @CanIgnoreReturnValue
    boolean addNode(N node);

    @CanIgnoreReturnValue
    boolean removeNode(N node);

    @CanIgnoreReturnValue
    boolean discardEdge(EdgeRef<N> edge);
}
