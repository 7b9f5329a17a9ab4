/*
 * Keeps the state that a clearing view model closes under one lock, with a helper that closes one
 * closeable and turns any failure into an unchecked one.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** The closeables a CloseableViewModel closes when cleared (androidx.lifecycle's ViewModelImpl). */
public final class CloseableRegistry {
    public final Object lock = new Object();
    public final Map<String, AutoCloseable> keyedCloseables = new HashMap<>();
    /**
     * LinkedHashSet keeps insertion order and ignores a duplicate add.
     */
    public final Set<AutoCloseable> closeableSet = new LinkedHashSet<>();
    public volatile boolean closed;

    public static void closeQuietly(AutoCloseable closeable) {
        try {
            closeable.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
