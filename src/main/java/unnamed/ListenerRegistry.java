/*
 * Stores each registered callback paired with its executor in a ConcurrentHashMap filed under
 * BitInterleaver.class inside a per-type map. Registration locks on the registry itself, while the
 * separate lock object guards the listener list.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ListenerRegistry implements EventSubscriber, EventPublisher {

    public final HashMap listenersByType = new HashMap();
    public ArrayDeque pendingTasks = new ArrayDeque();
    public final DirectDispatcher clock;
    /** Guards listeners, the ChangeListeners told of each Event. */
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();

    public ListenerRegistry() {
        clock = DirectDispatcher.INSTANCE;
    }

    public final void registerListener(Executor executor, EventCallback callback) {
        synchronized (this) {
            // Fails fast on a null executor.
            executor.getClass();
            // The inner map is created on the first registration, and later calls reuse it.
            if (!listenersByType.containsKey(BitInterleaver.class)) {
                listenersByType.put(BitInterleaver.class, new ConcurrentHashMap());
            }
            ((ConcurrentHashMap) listenersByType.get(BitInterleaver.class)).put(callback, executor);
        }
    }
}
