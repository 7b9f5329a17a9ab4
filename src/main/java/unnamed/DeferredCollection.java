package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A set filled from value holders (Firebase components' LazySet): holders wait in pending until
 * the set is resolved, then their values are added to resolved directly.
 */
public final class DeferredCollection {
    public final Set<ValueHolder> pending = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public volatile Set<Object> resolved;
}
