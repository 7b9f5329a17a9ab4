/*
 * Closes every resource held in its CloseableRegistry once, then calls the onCleared hook that
 * subclasses may override.
 */
package unnamed;

import java.util.Iterator;

public abstract class CloseableViewModel {
   public final CloseableRegistry closeables = new CloseableRegistry();

   public final void clear() {
      CloseableRegistry registry = this.closeables;
      // The closed flag makes repeat calls skip the closing work, but onCleared still runs on
      // every call.
      if (registry != null && !registry.closed) {
         registry.closed = true;
         synchronized (registry.lock) {
            // Keyed closeables are closed and their map is kept; the unkeyed set is closed and
            // then emptied, all while holding the registry lock.
            for (AutoCloseable closeable : registry.keyedCloseables.values()) {
               CloseableRegistry.closeQuietly(closeable);
            }
            Iterator iterator = registry.closeableSet.iterator();
            while (iterator.hasNext()) {
               CloseableRegistry.closeQuietly((AutoCloseable) iterator.next());
            }
            registry.closeableSet.clear();
         }
      }

      this.onCleared();
   }

   public void onCleared() {
   }
}
