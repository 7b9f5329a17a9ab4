/*
 * Holds one JSON scalar, a Boolean, Number or String passed to a constructor that rejects null,
 * and converts it on demand. The numeric getters use a stored Number directly or parse the String,
 * and getAsNumber wraps a String in Gson's LazilyParsedNumber. equals and hashCode compare numbers
 * by value across Java types, using isIntegral to choose between long, BigInteger, BigDecimal and
 * double comparison.
 */
package unnamed;

import com.google.gson.internal.LazilyParsedNumber;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonElement {
   public final Serializable value;

   public JsonPrimitive(Boolean value) {
      Objects.requireNonNull(value);
      this.value = value;
   }

   public static boolean isIntegral(JsonPrimitive primitive) {
      boolean integral;
      // Only a stored Number can count as integral, so a numeric String never does.
      if (primitive.value instanceof Number) {
         integral = primitive.getAsNumber() instanceof BigInteger || primitive.getAsNumber() instanceof Long || primitive.getAsNumber() instanceof Integer || primitive.getAsNumber() instanceof Short || primitive.getAsNumber() instanceof Byte;
      } else {
         integral = false;
      }

      return integral;
   }

   @Override
   public final int getAsInt() {
      // A Number is truncated by intValue, e.g. 3.7 gives 3. A String goes through
      // Integer.parseInt, so "3.7", or a Boolean's text "true", throws NumberFormatException.
      return this.value instanceof Number ? this.getAsNumber().intValue() : Integer.parseInt(this.getAsString());
   }

   @Override
   public final String getAsString() {
      if (this.value instanceof String) {
         return (String)this.value;
      } else if (this.value instanceof Number) {
         return this.getAsNumber().toString();
      } else if (this.value instanceof Boolean) {
         return ((Boolean)this.value).toString();
      } else {
         throw new AssertionError("Unexpected value type: " + this.value.getClass());
      }
   }

   public final BigInteger getAsBigInteger() {
      if (this.value instanceof BigInteger) {
         return (BigInteger)this.value;
      } else if (isIntegral(this)) {
         // Integral values other than BigInteger widen exactly through long.
         return BigInteger.valueOf(this.getAsNumber().longValue());
      } else {
         String text = this.getAsString();
         // Any other value is parsed from its text, and NumberTextLimits.check runs on that text
         // first.
         NumberTextLimits.check(text);
         return new BigInteger(text);
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         JsonPrimitive that = (JsonPrimitive)other;
         if (this.value == null) {
            return that.value == null;
         } else if (!isIntegral(this) || !isIntegral(that)) {
            if (!(this.value instanceof Number) || !(that.value instanceof Number)) {
               // If either side is not a Number, the values must match by their own equals, so
               // String "5" does not equal Integer 5.
               return this.value.equals(that.value);
            } else if (this.value instanceof BigDecimal && that.value instanceof BigDecimal) {
               // Two BigDecimals compare with compareTo, so 1.0 equals 1.00 even though their
               // scales differ.
               return (this.value instanceof BigDecimal ? (BigDecimal)this.value : NumberTextLimits.toBigDecimal(this.getAsString())).compareTo(that.value instanceof BigDecimal ? (BigDecimal)that.value : NumberTextLimits.toBigDecimal(that.getAsString())) == 0;
            } else {
               double thisDouble = this.getAsDouble();
               double thatDouble = that.getAsDouble();
               // Other number pairs compare as doubles, e.g. Integer 1 equals Double 1.0, and NaN
               // counts as equal to NaN.
               return thisDouble == thatDouble || Double.isNaN(thisDouble) && Double.isNaN(thatDouble);
            }
         } else if (!(this.value instanceof BigInteger) && !(that.value instanceof BigInteger)) {
            return this.getAsNumber().longValue() == that.getAsNumber().longValue();
         } else {
            return this.getAsBigInteger().equals(that.getAsBigInteger());
         }
      } else {
         return false;
      }
   }

   public final double getAsDouble() {
      return this.value instanceof Number ? this.getAsNumber().doubleValue() : Double.parseDouble(this.getAsString());
   }

   public final Number getAsNumber() {
      if (this.value instanceof Number) {
         return (Number)this.value;
      } else if (this.value instanceof String) {
         // The String is wrapped here, not parsed, so bad text fails only when a numeric method of
         // the result is called.
         return new LazilyParsedNumber((String)this.value);
      } else {
         // A Boolean value ends up here.
         throw new UnsupportedOperationException("Primitive is neither a number nor a string");
      }
   }

   @Override
   public final int hashCode() {
      if (this.value == null) {
         return 31;
      } else if (isIntegral(this)) {
         long bits = this.getAsNumber().longValue();
         // Integral values fold the high half of their long into the low half, so Integer 1 hashes
         // to 1.
         return (int)(bits ^ bits >>> 32);
      } else if (this.value instanceof Number) {
         // Non-integral numbers fold the bits of their double value in the same way.
         long bits = Double.doubleToLongBits(this.getAsNumber().doubleValue());
         return (int)(bits ^ bits >>> 32);
      } else {
         return this.value.hashCode();
      }
   }

   public JsonPrimitive(Number value) {
      Objects.requireNonNull(value);
      this.value = value;
   }

   public JsonPrimitive(String value) {
      Objects.requireNonNull(value);
      this.value = value;
   }
}
