package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** DataStore's MIGRATE_ALL_KEYS: the key set, matched by identity, that stands for every key. */
public final class UnitSet {
    public static final Set<String> ALL_KEYS = new LinkedHashSet<>();

    private UnitSet() {
    }
}
