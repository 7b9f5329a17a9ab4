package unnamed;

/** An observer registered with a SocketFactoryHolder. */
public interface SocketObserver {
}
