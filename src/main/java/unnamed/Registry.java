package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A keyed registry: its registrations (in transaction.registrations, by key) and the listeners
 * that its store tells of changes. AutoReleaser mode 1 removes one registration by key.
 */
public final class Registry {
    public Transaction transaction;
    public final Store store = new Store();

    /** The registry's listeners, by name. */
    public static final class Store {
        public final ConcurrentHashMap<String, Listener> listeners = new ConcurrentHashMap<>();
    }
}
