package unnamed;

import com.google.common.graph.GraphConstants;

@ElementTypesAreNonnullByDefault
public final class GraphWrapper<N> extends cb0<N> implements GraphQuery<N> {
  private final MutableValueGraph<N, GraphConstants.Presence> graph;

  public GraphWrapper(ra0<? super N> builder) {
    this.graph = new yb0<>(builder);
  }

  @Override
  public boolean putEdge(EdgeRef<N> endpoints) {
    checkEdge(endpoints);
    return insertEdge(endpoints.source(), endpoints.target());
  }

  @Override
  public Graph<N> adjacency() {
    return graph;
  }

  @Override
  public boolean insertEdge(N lhs, N rhs) {
    return graph.putEdgeValueBetween(lhs, rhs, GraphConstants.Presence.EDGE_EXISTS) == null;
  }

  @Override
  public boolean removeEdge(N lhs, N rhs) {
    return graph.removeEdgeValue(lhs, rhs) != null;
  }

  @Override
  public boolean addNode(N node) {
    return graph.addNode(node);
  }

  @Override
  public boolean removeNode(N node) {
    return graph.removeNode(node);
  }

  @Override
  public boolean discardEdge(EdgeRef<N> edge) {
    checkEdge(edge);
    return removeEdge(edge.source(), edge.target());
  }
}
