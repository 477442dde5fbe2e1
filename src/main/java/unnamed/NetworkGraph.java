package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.graph.ElementOrder;
import com.google.errorprone.annotations.DoNotMock;

import java.util.Set;

import javax.annotation.CheckForNull;

/**
 * A graph whose edges are distinct objects of type {@code E}, connecting nodes of type {@code N}.
 *
 * @param <N> Node parameter type
 * @param <E> Edge parameter type
 */
@DoNotMock("Use NetworkBuilder to create a real instance")
@ElementTypesAreNonnullByDefault
@Beta
public interface NetworkGraph<N, E> extends SuccessorsLookup<N>, PredecessorsLookup<N> {
    @Override
    boolean equals(@CheckForNull Object object);

    @Override
    int hashCode();

    @Override
    Set<N> successors(N node);

    @Override
    Set<N> predecessors(N node);

    GraphView<N> asGraph();

    int inDegree(N node);

    boolean isDirected();

    boolean allowsSelfLoops();

    int outDegree(N node);

    Set<E> incidentEdges(N node);

    int degree(N node);

    Set<E> inEdges(N node);

    Set<E> outEdges(N node);

    @CheckForNull
    E edgeConnectingOrNull(N nodeU, N nodeV);

    boolean hasEdgeConnecting(N nodeU, N nodeV);

    boolean hasEdgeConnecting(EdgeRef<N> endpoints);


    boolean allowsParallelEdges();

    ElementOrder<N> nodeOrder();

    ElementOrder<E> edgeOrder();

    @CheckForNull
    E edgeFor(EdgeRef<N> endpoints);

    Set<N> nodes();

    Set<E> edges();


    EdgeRef<N> incidentNodes(E edge);


    Set<E> adjacentEdges(E edge);


    Set<E> edgesConnecting(N nodeU, N nodeV);


    Set<E> parallelEdges(EdgeRef<N> endpoints);

    Set<N> adjacentNodes(N node);
}
