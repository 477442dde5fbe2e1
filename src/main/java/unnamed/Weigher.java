package unnamed;

import com.google.common.annotations.GwtCompatible;

/**
 * Calculates the weights of cache entries.
 */
@GwtCompatible
@ElementTypesAreNonnullByDefault
public interface Weigher<K, V> {
    /**
     * Returns the weight of a cache entry.
     *
     * @return the weight of the entry
     */
    int weigh(K key, V value);
}
