package unnamed;


import java.util.Map;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
public final class RecentEntryCache<K, V> extends CacheMap<K, V> {
  @CheckForNull private transient volatile Node<K, V> newer;
  @CheckForNull private transient volatile Node<K, V> older;

  public static final class Node<K, V> {
    public final K key;
    public final V value;

    public Node(K key, V value) {
      this.key = key;
      this.value = value;
    }
  }

  public RecentEntryCache(Map<K, V> delegate) {
    super(delegate);
  }

  private void addNewest(K key, V value) {
    pushNewest(new Node<>(key, value));
  }

  private void pushNewest(Node<K, V> node) {
    older = newer;
    newer = node;
  }

  @CheckForNull
  @Override
  public V get(Object key) {
    NullChecks.checkNotNull(key);
    V value = getIfPresent(key);
    if (value != null) {
      return value;
    } else {
      value = fetch(key);
      if (value != null) {
        addNewest((K) key, value);
      }
      return value;
    }
  }

  @Override
  public void clear() {
    super.clear();
    newer = null;
    older = null;
  }

  @CheckForNull
  @Override
  public V getIfPresent(@CheckForNull Object key) {
    V value = super.getIfPresent(key);
    if (value != null) {
      return value;
    }
    Node<K, V> n;
    if ((n = newer) != null && n.key == key) {
      return n.value;
    }
    if ((n = older) != null && n.key == key) {
      pushNewest(n);
      return n.value;
    }
    return null;
  }
}
