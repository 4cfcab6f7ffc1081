/*
 * A persistent sorted map. insert copies the whole TreeMap and adds to the copy, leaving the
 * original untouched, so each insert costs time linear in the map's size. Iteration runs in key
 * order and cannot change the map.
 */
package immutable;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class EntryMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final TreeMap<K, V> map = new TreeMap<>();

    public EntryMap<K, V> insert(K key, V value) {
        EntryMap<K, V> copy = new EntryMap<>();
        copy.map.putAll(map);
        copy.map.put(key, value);
        return copy;
    }

    public int size() { return map.size(); }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return Collections.unmodifiableMap(map).entrySet().iterator();
    }
}
