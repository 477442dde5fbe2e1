package unnamed;

import com.google.common.annotations.Beta;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.annotation.CheckForNull;

/**
 * A value graph whose nodes and edge values can be changed.
 *
 * @param <N> node type
 * @param <V> edge value type
 */
@ElementTypesAreNonnullByDefault
@Beta
public interface MutableValueGraph<N, V> extends ValueGraph<N, V> {
  /**
   * Adds {@code node}.
   *
   * @return {@code true} if the graph was modified as a result of this call
   */
  @CanIgnoreReturnValue
  boolean addNode(N node);

  /**
   * Sets the value of the edge given by {@code endpoints} to {@code value}.
   *
   * @return the value previously associated with the edge, or {@code null}
   */
  @CanIgnoreReturnValue
  @CheckForNull
  V putEdgeValue(EndpointPair<N> endpoints, V value);

  /**
   * Sets the value of the edge connecting {@code nodeU} to {@code nodeV} to {@code value}.
   *
   * @return the value previously associated with the edge, or {@code null}
   */
  @CanIgnoreReturnValue
  @CheckForNull
  V putEdgeValueBetween(N nodeU, N nodeV, V value);

  /**
   * Removes {@code node}.
   *
   * @return {@code true} if the graph was modified as a result of this call
   */
  @CanIgnoreReturnValue
  boolean removeNode(N node);

  /**
   * Removes the edge given by {@code endpoints}.
   *
   * @return the value previously associated with the edge, or {@code null}
   */
  @CanIgnoreReturnValue
  @CheckForNull
  V removeEdge(EndpointPair<N> endpoints);

  /**
   * Removes the edge connecting {@code nodeU} to {@code nodeV}.
   *
   * @return the value previously associated with the edge, or {@code null}
   */
  @CanIgnoreReturnValue
  @CheckForNull
  V removeEdgeBetween(N nodeU, N nodeV);
}
