package unnamed;

/** A callback registered with a ListenerRegistry, run on its executor. */
public interface EventCallback {
}
