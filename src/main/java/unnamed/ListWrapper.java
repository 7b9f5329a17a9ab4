/*
 * Keeps the given List reference as it is, in a final field.
 */
package unnamed;

import java.util.List;

public final class ListWrapper {
   public final List items;

   public ListWrapper(List list) {
      this.items = list;
   }
}
