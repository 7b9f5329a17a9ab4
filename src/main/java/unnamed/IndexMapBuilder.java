package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Builds a read-only map from keys to list positions, in insertion order. */
public final class IndexMapBuilder {
    private final LinkedHashMap<Object, Integer> map = new LinkedHashMap<>();

    public void put(Object key, int position) {
        map.put(key, position);
    }

    public Map<Object, Integer> build() {
        return Collections.unmodifiableMap(map);
    }
}
