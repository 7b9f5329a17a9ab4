package unnamed;

/** Where a constraint watcher sends each new constraint state (a coroutine channel's trySend). */
public interface ResultChannel {
    void publish(ConfigResult result);
}
