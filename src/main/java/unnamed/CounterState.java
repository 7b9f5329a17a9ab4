/*
 * Passes 0 to ParamsBase for type 1 and 1 for any other type; all three counters start at zero.
 */
package unnamed;

public final class CounterState extends ParamsBase {
   public int count;
   public int total;
   public int pending;

   public CounterState(int type) {
      super(type == 1 ? 0 : 1);
      this.count = 0;
      this.total = 0;
      this.pending = 0;
   }
}
