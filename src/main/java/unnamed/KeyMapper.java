/*
 * Function whose mode selects the mapping: mode 0 formats a String with the "ecdsa-sha2-" prefix,
 * and every other mode returns the key of a KeyEntry.
 */
package unnamed;

import java.util.function.Function;

public final class KeyMapper implements Function {
   public final int mode;

   public KeyMapper(int mode) {
      super();
      this.mode = mode;
   }

   @Override
   public final Object apply(Object input) {
      switch (this.mode) {
         case 0:
            // The input must be a String in this mode and a KeyEntry in the other modes, or the
            // cast throws.
            return KeyTypeFormatter.format("ecdsa-sha2-", (String)input);
         case 1:
            return ((KeyEntry)input).key;
         default:
            return ((KeyEntry)input).key;
      }
   }
}
