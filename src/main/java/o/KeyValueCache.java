package o;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of o.ExpiringCache: the map of cached items, with put and get left to the subclass.
 */
public abstract class KeyValueCache<K, V> {
    private final Map<K, V> items = new HashMap<>();

    public Map<K, V> getItems() {
        return items;
    }

    public abstract void put(K key, V value);

    public abstract V get(K key);
}
