package unnamed;

import java.util.LinkedHashMap;

/**
 * The enum that SwitchMapHolder's switch table is built on. Its library is not known (no served
 * library holds an enum of this shape), so its constants are named by ordinal: twelve, the fewest
 * that the table's ordinals 8 and 11 need. REGISTRY looks them up by name.
 */
public enum LookupType {
    TYPE_0, TYPE_1, TYPE_2, TYPE_3, TYPE_4, TYPE_5, TYPE_6, TYPE_7, TYPE_8, TYPE_9, TYPE_10, TYPE_11;

    public static final LinkedHashMap<String, LookupType> REGISTRY = new LinkedHashMap<>();

    static {
        for (LookupType type : values()) {
            REGISTRY.put(type.name(), type);
        }
    }
}
