package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/** Keeps the socket observers, keyed by their registration, under a lock. */
public final class SocketFactoryHolder {
    public final ReentrantLock lock = new ReentrantLock();
    public final Map<Object, SocketObserver> observers = new LinkedHashMap<>();
}
