/*
 * Serializable counter state with a fixed limit; getCurrent reports the count only while the state
 * is enabled and not closed.
 */
package unnamed;

import java.io.Serializable;

public final class RetryState implements Serializable, Cloneable {
   public TimeSpan deadline;
   public int count;
   public int offset;
   public final int limit;
   public boolean enabled;
   public boolean closed;

   public RetryState(int limit) {
      super();
      this.limit = limit;
      this.enabled = false;
      this.closed = false;
   }

   public final int getCurrent() {
      // Returns Integer.MAX_VALUE whenever the state is disabled or closed.
      return this.enabled && !this.closed ? this.count : Integer.MAX_VALUE;
   }

   @Override
   public final RetryState clone() {
      // The copy is built through the constructor rather than Object.clone, and its deadline
      // reference is shared with the original, not duplicated.
      RetryState copy = new RetryState(this.limit);
      copy.deadline = this.deadline;
      copy.count = this.count;
      copy.offset = this.offset;
      copy.enabled = this.enabled;
      copy.closed = this.closed;
      return copy;
   }
}
