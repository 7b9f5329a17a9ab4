/*
 * Holds one public raw ArrayList chosen by a variant code: variant 1 presizes it to capacity 20,
 * and every other value uses the default.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayListHolder {
   public final ArrayList items;

   public ArrayListHolder(int variant) {
      switch (variant) {
         case 1:
            this.items = new ArrayList(20);
            return;
         case 2:
            this.items = new ArrayList();
            return;
         default:
            this.items = new ArrayList();
      }
   }
}
