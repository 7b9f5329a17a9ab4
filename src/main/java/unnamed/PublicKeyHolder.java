/*
 * Builds a public-key point from a 57-byte encoding, range-checking its words against
 * Ed25519Utils.order before decoding. Rejected or undecodable input logs "invalid public key" and
 * the constructor throws. A second constructor wraps an existing ExtendedPoint with no checks.
 */
package unnamed;

import org.bouncycastle.math.ec.rfc7748.X448Field;
import org.bouncycastle.util.Pack;

public final class PublicKeyHolder extends BaseKey {
   public final ExtendedPoint key;

   public PublicKeyHolder(byte[] rawBytes) {
      super(false);
      byte[] encoded = new byte[57];
      // Only the first 57 bytes are used; a shorter array makes System.arraycopy throw.
      System.arraycopy(rawBytes, 0, encoded, 0, 57);
      int[] order = Ed25519Utils.order;
      ExtendedPoint point = null;
      // only encodings whose words stay inside the bounds of the order table are decoded
      validation:
      if ((encoded[56] & 127) == 0) {
         int combined = Pack.littleEndianToInt(encoded, 52);
         int difference = order[13] ^ combined;
         // A word from 12 down to 1 is rejected only while all the words above it, starting at
         // word 13, have matched order exactly; combined records whether any of words 1 to 13 is
         // non-zero.
         for(int x = 12; x > 0; --x) {
            int word = Pack.littleEndianToInt(encoded, x * 4);
            if (difference == 0 && Integer.compareUnsigned(word, order[x]) > 0) {
               break validation;
            }

            combined |= word;
            difference |= word ^ order[x];
         }

         int lowWord = Pack.littleEndianToInt(encoded, 0);
         // The low word is rejected at 0 or 1 when all higher words are zero, and at order[0] - 1
         // or above when words 1 to 13 equal the table.
         if (combined == 0 && Integer.compareUnsigned(lowWord, 1) <= 0
               || difference == 0 && Integer.compareUnsigned(lowWord, order[0] - 1) >= 0) {
            break validation;
         }

         AffinePoint decoded = new AffinePoint(2);
         if (Ed25519Utils.decode(encoded, false, decoded)) {
            // X448Field.copy moves 16 ints, so x fills indices 0 to 15 and y fills 16 to 31.
            int[] coordinates = new int[32];
            X448Field.copy(decoded.x, 0, coordinates, 0);
            X448Field.copy(decoded.y, 0, coordinates, 16);
            point = new ExtendedPoint(13, coordinates);
         }
      }

      if (point == null) {
         AppLog.error("invalid public key");
         // throw null raises a NullPointerException.
         throw null;
      } else {
         this.key = point;
      }
   }

   public PublicKeyHolder(ExtendedPoint point) {
      super(false);
      this.key = point;
   }
}
