/*
 * Handle whose release atomically lowers an int counter that starts at zero; two static defaults
 * are built with fixed arguments.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class RefCountedHandle extends ReleasableHandle {
   public final AtomicInteger refCount = new AtomicInteger();
   public static final DefaultFactory FACTORY = new DefaultFactory(3);
   public static final DefaultAdapter ADAPTER = new DefaultAdapter(5);

   @Override
   public final void release() {
      this.refCount.decrementAndGet();
   }
}
