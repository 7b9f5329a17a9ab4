package unnamed;

/** Receives each network availability answer a NetworkWatcher check gets. */
public interface Producer {
    void send(boolean available);
}
