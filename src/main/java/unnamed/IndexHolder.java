/*
 * TaskBase subclass carrying one int index fixed at construction.
 */
package unnamed;

public final class IndexHolder extends TaskBase {
   public final int index;

   public IndexHolder(int index) {
      super();
      this.index = index;
   }
}
