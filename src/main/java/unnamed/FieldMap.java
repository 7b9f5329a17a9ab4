package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * protobuf-lite SmallSortedMap as an extension set keeps its fields: the first entries in a sorted
 * list, the rest in an overflow map (with its descending view). Once immutable is set, the maps
 * are read-only.
 */
public final class FieldMap {
    public final List<Map.Entry<Object, Object>> entries = new ArrayList<>();
    public Map<Object, Object> overflowMap = Collections.emptyMap();
    public Map<Object, Object> descendingMap = Collections.emptyMap();
    public boolean immutable;

    private FieldMap() {
    }

    public static FieldMap create() {
        return new FieldMap();
    }

    public Map.Entry<Object, Object> getEntryAt(int index) {
        return entries.get(index);
    }

    public Iterable<Map.Entry<Object, Object>> getOverflowEntries() {
        return overflowMap.entrySet();
    }

    /** Equal when both hold the same entries in the list and the same overflow. */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FieldMap)) {
            return false;
        }
        FieldMap other = (FieldMap) object;
        return entries.equals(other.entries) && overflowMap.equals(other.overflowMap);
    }

    /** The sum of the entries' hashes, as for any map. */
    @Override
    public int hashCode() {
        int hash = 0;
        for (Map.Entry<Object, Object> entry : entries) {
            hash += entry.hashCode();
        }
        return hash + overflowMap.hashCode();
    }
}
