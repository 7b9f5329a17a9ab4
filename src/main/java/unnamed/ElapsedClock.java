/*
 * Reports elapsed realtime in nanoseconds, reading one of two system clocks chosen by unit.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedClock extends Clock {
   public final int unit;

   public ElapsedClock(int unit) {
      super();
      this.unit = unit;
   }

   @Override
   public final long elapsedNanos() {
      switch (this.unit) {
         case 0:
            return SystemClock.elapsedRealtimeNanos();
         default:
            // The millisecond clock is scaled to nanoseconds, e.g. 1500 ms becomes 1500000000, so
            // this branch has only millisecond resolution.
            return SystemClock.elapsedRealtime() * 1000000L;
      }
   }
}
