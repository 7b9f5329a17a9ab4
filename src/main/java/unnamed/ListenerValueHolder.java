package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A value shared by its listeners (ConfigPairs: a loader and the source it publishes to); when the
 * last listener leaves, the holder stops the work that produces the value.
 */
public final class ListenerValueHolder {
    public final Object monitor = new Object();
    /** The ConfigPairs registered. */
    public final List<Object> listeners = new ArrayList<>();
    public volatile Object currentValue;
    private final Runnable onStop;

    public ListenerValueHolder(Runnable onStop) {
        this.onStop = onStop;
    }

    /** Ends production: the value is dropped and onStop runs. */
    public void stop() {
        currentValue = null;
        onStop.run();
    }
}
