package unnamed;

public final class HandshakeMessageBuilder extends BaseHandshakeMessage implements HandshakeFlags {
   public PointPair pointPair;
   public byte[] extra;
   public OptionSet options;

   @Override
   public final MessageBody buildBody() {
      // pair is read only when FLAG_A or FLAG_B is set; with neither, the body holds just extra,
      // or nothing when extra is null.
      PointPair pair = this.pointPair;
      ByteBuilder builder = new ByteBuilder(3);
      // each value is trimmed or left-padded to its fixed byte length
      if (this.options.contains(HandshakeFlags.FLAG_A)) {
         LazyUtils first = pair.first;
         // Trimming keeps the last bytes, so a 33-byte value with length 32 drops its first byte.
         // Padding fills on the left, so 30 bytes become 32 with two leading zeros.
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

         builder.add(new ByteSlice(firstBytes, 0));
         // second follows first with no separator, so the split point is given only by
         // firstLength.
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

         ByteSlice slice = new ByteSlice(secondBytes, 0);
         builder.add(slice);
      } else if (this.options.contains(HandshakeFlags.FLAG_B)) {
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

         builder.add(new ByteSlice(firstBytes, 0));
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

         ByteSlice slice = new ByteSlice(secondBytes, 0);
         builder.add(slice);
      }

      // extra is appended unchanged, after the pair.
      byte[] extraBytes = this.extra;
      if (extraBytes != null) {
         RawBytes raw = new RawBytes(extraBytes, 0);
         builder.add(raw);
      }

      EncodedBody body = new EncodedBody(builder, false);
      body.limit = -1;
      return body;
   }
}
