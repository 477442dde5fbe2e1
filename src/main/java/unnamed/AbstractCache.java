package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.cache.ElementTypesAreNonnullByDefault;
import com.google.common.cache.LongAddables;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;

/**
 * This class provides a skeletal implementation of the {@code Cache} interface. Most operations
 * throw {@link UnsupportedOperationException}; {@link #getAllPresent}, {@link #putAll} and
 * {@link #invalidateAll(Iterable)} are built on the single-entry methods.
 */
@GwtCompatible
@ElementTypesAreNonnullByDefault
public abstract class AbstractCache<K, V> implements Cache<K, V> {
  @Override
  public V get(K key, Callable<? extends V> valueLoader) throws ExecutionException {
    throw new UnsupportedOperationException();
  }

  @Override
  public ImmutableMap<K, V> getAllPresent(Iterable<? extends Object> keys) {
    Map<K, V> result = Maps.newLinkedHashMap();
    for (Object key : keys) {
      if (!result.containsKey(key)) {
        @SuppressWarnings("unchecked")
        K castKey = (K) key;
        V value = getIfPresent(key);
        if (value != null) {
          result.put(castKey, value);
        }
      }
    }
    return ImmutableMap.copyOf(result);
  }

  @Override
  public void put(K key, V value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void putAll(Map<? extends K, ? extends V> m) {
    for (Map.Entry<? extends K, ? extends V> entry : m.entrySet()) {
      put(entry.getKey(), entry.getValue());
    }
  }

  @Override
  public void invalidate(Object key) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void invalidateAll(Iterable<? extends Object> keys) {
    for (Object key : keys) {
      invalidate(key);
    }
  }

  @Override
  public void invalidateAll() {
    throw new UnsupportedOperationException();
  }

  @Override
  public long size() {
    throw new UnsupportedOperationException();
  }

  @Override
  public StatsSnapshot stats() {
    throw new UnsupportedOperationException();
  }

  @Override
  public ConcurrentMap<K, V> asMap() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void cleanUp() {}

  /**
   * Accumulates statistics during the operation of a {@link Cache} for presentation by {@link
   * Cache#stats}.
   */
  public interface StatsRecorder {

    /**
     * Records cache hits.
     *
     * @param count the number of hits to record
     */
    void recordHits(int count);

    /**
     * Records cache misses.
     *
     * @param count the number of misses to record
     */
    void recordMisses(int count);

    /**
     * Records the successful load of a new entry.
     *
     * @param loadTime the time spent loading the new value
     */
    void recordLoadSuccess(long loadTime);

    /**
     * Records the failed load of a new entry.
     *
     * @param loadTime the time spent loading before the failure
     */
    void recordLoadException(long loadTime);

    /**
     * Records the eviction of an entry from the cache.
     */
    void recordEviction();

    /**
     * Returns a snapshot of this recorder's stats.
     */
    StatsSnapshot snapshot();
  }

  /**
   * A {@link StatsRecorder} implementation that keeps each count in its own counter.
   */
  public static final class LongStatsRecorder implements StatsRecorder {
    private final LongCounter hitCount = LongAddables.create();
    private final LongCounter missCount = LongAddables.create();
    private final LongCounter loadSuccessCount = LongAddables.create();
    private final LongCounter loadExceptionCount = LongAddables.create();
    private final LongCounter totalLoadTime = LongAddables.create();
    private final LongCounter evictionCount = LongAddables.create();

    @Override
    public void recordHits(int count) {
      hitCount.add(count);
    }

    @Override
    public void recordMisses(int count) {
      missCount.add(count);
    }

    @Override
    public void recordLoadSuccess(long loadTime) {
      loadSuccessCount.increment();
      totalLoadTime.add(loadTime);
    }

    @Override
    public void recordLoadException(long loadTime) {
      loadExceptionCount.increment();
      totalLoadTime.add(loadTime);
    }

    @Override
    public void recordEviction() {
      evictionCount.increment();
    }

    @Override
    public StatsSnapshot snapshot() {
      return new StatsSnapshot(
          nonNegative(hitCount.sum()),
          nonNegative(missCount.sum()),
          nonNegative(loadSuccessCount.sum()),
          nonNegative(loadExceptionCount.sum()),
          nonNegative(totalLoadTime.sum()),
          nonNegative(evictionCount.sum()));
    }

    /**
     * Increments all counters by the values in {@code other}.
     */
    public void incrementBy(StatsRecorder other) {
      StatsSnapshot otherSnapshot = other.snapshot();
      hitCount.add(otherSnapshot.hitCount());
      missCount.add(otherSnapshot.missCount());
      loadSuccessCount.add(otherSnapshot.loadSuccessCount());
      loadExceptionCount.add(otherSnapshot.loadExceptionCount());
      totalLoadTime.add(otherSnapshot.totalLoadTime());
      evictionCount.add(otherSnapshot.evictionCount());
    }

    // Guards against wrap-around on overflow
    private static long nonNegative(long value) {
      return (value < 0) ? Long.MAX_VALUE : value;
    }
  }
}
