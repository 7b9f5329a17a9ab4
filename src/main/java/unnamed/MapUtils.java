package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds maps from named entries. */
public final class MapUtils {
    private MapUtils() {
    }

    /** The handlers by name, in array order; a repeated name keeps its last handler. */
    public static Map<String, Object> entries(NamedHandler[] handlers) {
        Map<String, Object> map = new LinkedHashMap<>(handlers.length * 2);
        for (NamedHandler handler : handlers) {
            map.put(handler.name, handler.handler);
        }
        return map;
    }

    /** Puts each pair's first as key and second as value into map. */
    @SuppressWarnings("unchecked")
    public static void putAll(Map map, KeyValuePair[] pairs) {
        for (KeyValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }
}
