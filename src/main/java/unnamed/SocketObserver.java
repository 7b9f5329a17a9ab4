package unnamed;

/** An observer registered with a SocketFactoryHolder. */
public interface SocketObserver {
    /** The sockets that are bound now. */
    void onSocketsBound(java.util.Set<?> boundSockets);
}
