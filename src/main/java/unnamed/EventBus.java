package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Carries app events to their listeners: each posted event goes, on the posting thread, to every
 * listener registered at that time.
 */
public final class EventBus {
    /** The event that asks the screens to show their state again (Notifier2.update). */
    public static final Object REFRESH = new Object();

    private static final List<Consumer<Object>> listeners = new CopyOnWriteArrayList<>();

    public static void register(Consumer<Object> listener) {
        listeners.add(listener);
    }

    public static void unregister(Consumer<Object> listener) {
        listeners.remove(listener);
    }

    public static void post(Object event) {
        for (Consumer<Object> listener : listeners) {
            listener.accept(event);
        }
    }
}
