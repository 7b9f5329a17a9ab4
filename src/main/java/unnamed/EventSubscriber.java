package unnamed;

import java.util.concurrent.Executor;

/** Takes callbacks that are run on the executor given with each (Firebase's Subscriber). */
public interface EventSubscriber {
    void registerListener(Executor executor, EventCallback callback);
}
