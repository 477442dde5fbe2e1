package unnamed;


import java.util.AbstractSet;
import java.util.Set;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
public abstract class lb0<N> extends AbstractSet<ab0<N>> {
  public final va0<N> graph;
  public final N node;

  public lb0(va0<N> graph, N node) {
    this.graph = graph;
    this.node = node;
  }

  @Override
  public boolean contains(@CheckForNull Object object) {
    if (!(object instanceof ab0)) {
      return false;
    }
    ab0<?> endpointPair = (ab0<?>) object;
    if (graph.转畅转畅玩玩玩想畅()) {
      if (!endpointPair.转想玩畅想()) {
        return false;
      }
      Object source = endpointPair.畅转想转();
      Object target = endpointPair.转畅转玩玩转想();
      return (node.equals(source) && graph.转想玩畅想(node).contains(target))
          || (node.equals(target) && graph.想想想想畅转转玩玩转(node).contains(source));
    }
    if (endpointPair.转想玩畅想()) {
      return false;
    }
    Set<N> adjacent = graph.转转转畅转想畅转畅想(node);
    Object nodeU = endpointPair.想畅畅畅转();
    Object nodeV = endpointPair.转畅转畅玩玩玩想畅();
    return (node.equals(nodeV) && adjacent.contains(nodeU))
        || (node.equals(nodeU) && adjacent.contains(nodeV));
  }

  @Override
  public boolean remove(@CheckForNull Object o) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int size() {
    return graph.转畅转畅玩玩玩想畅()
        ? (graph.转畅转玩玩转想(node)
            + graph.畅转想转(node)
            - (graph.转想玩畅想(node).contains(node) ? 1 : 0))
        : graph.转转转畅转想畅转畅想(node).size();
  }
}
