/*
 * Encodes its public fields as a DER sequence each time toASN1Primitive runs, with nothing cached.
 * options decides whether the two values in pointPair are written, each as an octet string of
 * fixed length. extra is appended as a bit string when it is non-null. The fields must be set
 * before encoding: a null options, or a null pointPair when a field type matches, throws a
 * NullPointerException.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

/**
 * BouncyCastle's X9Curve in its DER form: the curve's a and b for a prime or binary field, then
 * the seed.
 */
public final class X9Curve extends ASN1Object {
   /**
    * Supplies the two values written for a prime or binary field; the first value is always
    * written before the second.
    */
   public PointPair pointPair;
   /**
    * Written last as a bit string with 0 unused bits; null leaves it out.
    */
   public byte[] extra;
   /**
    * Selects the branch; the prime field is tested first, so if both identifiers are present only
    * the prime branch runs.
    */
   public OptionSet options;

   @Override
   public final ASN1Primitive toASN1Primitive() {
      // pair is read only for a prime or a binary field; with neither, the body holds just extra,
      // or nothing when extra is null.
      PointPair pair = this.pointPair;
      // Capacity 3 fits the two values plus extra; the sequence may end up with 0, 1, 2 or 3
      // elements.
      ASN1EncodableVector builder = new ASN1EncodableVector(3);
      // each value is trimmed or left-padded to its fixed byte length
      if (this.options.contains(X9ObjectIdentifiers.prime_field)) {
         LazyUtils first = pair.first;
         int firstLength = first.getByteLength();
         byte[] firstBytes = first.getValue().toByteArray();
         // Trimming keeps the trailing bytes: a 33-byte array with length 32 loses its first byte.
         if (firstLength < firstBytes.length) {
            byte[] trimmed = new byte[firstLength];
            System.arraycopy(firstBytes, firstBytes.length - firstLength, trimmed, 0, firstLength);
            firstBytes = trimmed;
         } else if (firstLength > firstBytes.length) {
            byte[] padded = new byte[firstLength];
            System.arraycopy(firstBytes, 0, padded, firstLength - firstBytes.length, firstBytes.length);
            firstBytes = padded;
         }

         builder.add(new DEROctetString(firstBytes));
         // The second value goes through the same trim or pad against its own getByteLength.
         LazyUtils second = pair.second;
         int secondLength = second.getByteLength();
         byte[] secondBytes = second.getValue().toByteArray();
         if (secondLength < secondBytes.length) {
            byte[] trimmed = new byte[secondLength];
            System.arraycopy(secondBytes, secondBytes.length - secondLength, trimmed, 0, secondLength);
            secondBytes = trimmed;
         } else if (secondLength > secondBytes.length) {
            byte[] padded = new byte[secondLength];
            System.arraycopy(secondBytes, 0, padded, secondLength - secondBytes.length, secondBytes.length);
            secondBytes = padded;
         }

         DEROctetString slice = new DEROctetString(secondBytes);
         builder.add(slice);
      } else if (this.options.contains(X9ObjectIdentifiers.characteristic_two_field)) {
         // This branch encodes the pair exactly as the prime branch does; only the matching
         // identifier differs.
         LazyUtils first = pair.first;
         int firstLength = first.getByteLength();
         byte[] firstBytes = first.getValue().toByteArray();
         if (firstLength < firstBytes.length) {
            byte[] trimmed = new byte[firstLength];
            System.arraycopy(firstBytes, firstBytes.length - firstLength, trimmed, 0, firstLength);
            firstBytes = trimmed;
         } else if (firstLength > firstBytes.length) {
            byte[] padded = new byte[firstLength];
            System.arraycopy(firstBytes, 0, padded, firstLength - firstBytes.length, firstBytes.length);
            firstBytes = padded;
         }

         builder.add(new DEROctetString(firstBytes));
         LazyUtils second = pair.second;
         int secondLength = second.getByteLength();
         byte[] secondBytes = second.getValue().toByteArray();
         if (secondLength < secondBytes.length) {
            byte[] trimmed = new byte[secondLength];
            System.arraycopy(secondBytes, secondBytes.length - secondLength, trimmed, 0, secondLength);
            secondBytes = trimmed;
         } else if (secondLength > secondBytes.length) {
            byte[] padded = new byte[secondLength];
            System.arraycopy(secondBytes, 0, padded, secondLength - secondBytes.length, secondBytes.length);
            secondBytes = padded;
         }

         DEROctetString slice = new DEROctetString(secondBytes);
         builder.add(slice);
      }

      // extra is added whichever branch ran, including when neither did.
      byte[] extraBytes = this.extra;
      if (extraBytes != null) {
         DERBitString raw = new DERBitString(extraBytes, 0);
         builder.add(raw);
      }

      // The elements keep the order in which they were added: first value, second value, then
      // extra.
      return new DERSequence(builder);
   }
}
