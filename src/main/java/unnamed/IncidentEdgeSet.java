package unnamed;


import java.util.AbstractSet;
import java.util.Set;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
public abstract class IncidentEdgeSet<N> extends AbstractSet<EndpointPair<N>> {
  public final BaseGraph<N> graph;
  public final N node;

  public IncidentEdgeSet(BaseGraph<N> graph, N node) {
    this.graph = graph;
    this.node = node;
  }

  @Override
  public boolean contains(@CheckForNull Object object) {
    if (!(object instanceof EndpointPair)) {
      return false;
    }
    EndpointPair<?> endpointPair = (EndpointPair<?>) object;
    if (graph.isDirected()) {
      if (!endpointPair.isOrdered()) {
        return false;
      }
      Object source = endpointPair.source();
      Object target = endpointPair.target();
      return (node.equals(source) && graph.successors(node).contains(target))
          || (node.equals(target) && graph.predecessors(node).contains(source));
    }
    if (endpointPair.isOrdered()) {
      return false;
    }
    Set<N> adjacent = graph.adjacentNodes(node);
    Object nodeU = endpointPair.nodeU();
    Object nodeV = endpointPair.nodeV();
    return (node.equals(nodeV) && adjacent.contains(nodeU))
        || (node.equals(nodeU) && adjacent.contains(nodeV));
  }

  @Override
  public boolean remove(@CheckForNull Object o) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int size() {
    return graph.isDirected()
        ? (graph.inDegree(node)
            + graph.outDegree(node)
            - (graph.successors(node).contains(node) ? 1 : 0))
        : graph.adjacentNodes(node).size();
  }
}
