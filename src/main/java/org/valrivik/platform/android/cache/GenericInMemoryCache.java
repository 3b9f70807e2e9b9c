package org.valrivik.platform.android.cache;

import com.annimon.stream.function.Function;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the values made by the factory for the last maxSize keys used; the least recently used
 * is dropped first. A null key is allowed.
 */
public class GenericInMemoryCache<K, V> {

    private final Function<K, V> factory;
    private final Map<K, V> map;

    public GenericInMemoryCache(final int maxSize, Function<K, V> factory) {
        this.factory = factory;
        this.map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized V get(K key) {
        V value = map.get(key);
        if (value == null) {
            value = factory.apply(key);
            map.put(key, value);
        }
        return value;
    }

    /**
     * The value kept under oldKey is kept under newKey instead.
     */
    public synchronized void modifyKey(K oldKey, K newKey) {
        V value = map.remove(oldKey);
        if (value != null) {
            map.put(newKey, value);
        }
    }
}
