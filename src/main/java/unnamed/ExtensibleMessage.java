/*
 * Holds extension field values in a FieldMap and writes single field values in protocol-buffer
 * wire format. makeImmutable walks the map's array entries and freezes each nested LiteMessage
 * through its schema. It then requires a still-mutable map to be empty, wraps the overflow and
 * descending maps read-only, and sets frozen so later calls return at once. Equality and hashing
 * depend only on the field map, and clone returns a new instance only when the map has no entries.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Extension field values kept in a field map, which is frozen once made immutable.
 */
public final class ExtensibleMessage {

    public static final int DEFAULT_TAG = 0;

    static {
        // Builds one instance when the class loads; the result is not kept.
        new ExtensibleMessage(0);
    }

    /**
     * The reference never changes, but the map's contents stay mutable until makeImmutable marks
     * it immutable.
     */
    public final FieldMap extensions;
    /**
     * Set only at the end of a completed makeImmutable; once true, that method returns at once.
     */
    public boolean frozen;

    /**
     * The first makeImmutable call sets frozen if it completes, so the second returns immediately.
     */
    public ExtensibleMessage(int ignored) {
        this.extensions = FieldMap.create();
        makeImmutable();
        makeImmutable();
    }

    /**
     * Writes one field value with its tag to {@code output}.
     */
    public static void writeField(WireWriter output,
            ValueKind type, int number, Object value) throws IOException {
        // Groups carry no length prefix: a start-group tag (wire type 3), the message body, then
        // an end-group tag (wire type 4) with the same field number.
        if (type == ValueKind.GROUP) {
            MessageBase group = ((MessageBase)value);
            output.writeTag(number, 3/* group tag */);
            group.writeTo(output);
            output.writeTag(number, 4/* end group tag */);
            return;
        }

        // Every other kind writes one tag with the kind's wire type, then a payload chosen by
        // ordinal; an ordinal outside 0 to 17 writes only the tag.
        output.writeTag(number, type.wireType);
        switch (type.ordinal()) {
            // Doubles and floats are written by their raw IEEE bit patterns, so NaN bit patterns
            // are kept as they are.
            case 0:  output.writeFixed64(Double.doubleToRawLongBits((Double) value)); break;
            case 1:  output.writeFixed32(Float.floatToRawIntBits((Float) value)); break;
            case 2:  output.writeVarint64((Long) value); break;
            case 3:  output.writeVarint64((Long) value); break;
            case 4:  output.writeInt32((Integer) value); break;
            case 5:  output.writeFixed64((Long) value); break;
            case 6:  output.writeFixed32((Integer) value); break;
            case 7:
                // A boolean takes one byte, 1 for true and 0 for false.
                output.writeByte((byte) (((Boolean) value) ? 1 : 0));
                break;
            case 8:
                // Text may arrive already encoded as a ByteSequence, which is written directly, or
                // as a String.
                if (value instanceof ByteSequence) {
                    output.writeBytes((ByteSequence) value);
                } else {
                    output.writeString((String) value);
                }
                break;
            // Ordinal 9 writes the message body with no length before it.
            case 9:
                ((MessageBase)value).writeTo(output); break;
            case 10: {
                MessageBase message = ((MessageBase)value);
                // Length-delimited message: the serialized size goes first as a varint so a reader
                // can find the body's end or skip it.
                output.writeVarint32(((LiteMessage) message).computeSerializedSize(null));
                message.writeTo(output); break;
            }
            case 11:
                if (value instanceof ByteSequence) {
                    output.writeBytes((ByteSequence) value);
                } else {
                    // A plain byte array is written as its length in a varint followed by the
                    // bytes themselves.
                    byte[] bytes = ((byte[])value);
                    output.writeVarint32(bytes.length);
                    output.writeRaw(bytes, 0, bytes.length);
                }
                break;
            case 12:
                output.writeVarint32((Integer) value); break;
            case 13:
                output.writeInt32((Integer) value); break;
            case 14:
                output.writeFixed32((Integer) value); break;
            case 15:
                output.writeFixed64((Long) value); break;
            case 16: {
                // zigzag encoding
                int number0 = (Integer) value;
                // Zigzag maps signed values to unsigned so small magnitudes stay short: 0 to 0, -1
                // to 1, 1 to 2, -2 to 3; for -1, (-1 << 1) is -2, (-1 >> 31) is -1, and -2 ^ -1 =
                // 1.
                output.writeVarint32((number0 << 1) ^ (number0 >> 31));
                break;
            }
            case 17: {
                // zigzag encoding
                long number1 = (Long) value;
                // The same mapping on 64 bits; the arithmetic shift by 63 gives all ones for a
                // negative value and zero otherwise.
                output.writeVarint64((number1 << 1) ^ (number1 >> 63));
                break;
            }
            default:
                break;
        }
    }

    public final void makeImmutable() {
        if (frozen) {
            return;
        }

        // Only indices below entries.size() are visited through getEntryAt; overflow entries are
        // not walked in this loop.
        FieldMap endTmp = this.extensions;
        int endI = endTmp.entries.size();
        for (int i = 0; i < endI; i++) {
            Map.Entry entry = endTmp.getEntryAt(i);
            if (entry.getValue() instanceof LiteMessage) {
                LiteMessage messageLite = (LiteMessage) entry.getValue();
                // Each nested message is frozen through the schema registered for its class and
                // then through its own makeImmutable.
                SchemaRegistry.INSTANCE.schemaFor(messageLite.getClass()).makeImmutable(messageLite);
                messageLite.makeImmutable();
            }
        }

        // A map that is not yet immutable must be empty here.
        if (!endTmp.immutable) {
            if (endTmp.entries.size() > 0) {
                // On a non-empty map Fail.unexpectedKey is called; returning here leaves frozen
                // false.
                Fail.unexpectedKey();
                return;
            }
            Iterator iterator = endTmp.getOverflowEntries().iterator();
            if (iterator.hasNext()) {
                Fail.unexpectedKey();
                return;
            }
        }

        if (!endTmp.immutable) {
            // An empty map is replaced by the shared empty map and any other is wrapped read-only,
            // so later writes through these fields throw UnsupportedOperationException.
            endTmp.overflowMap = endTmp.overflowMap.isEmpty() ? Collections.EMPTY_MAP
                    : Collections.unmodifiableMap(endTmp.overflowMap);
            endTmp.descendingMap = endTmp.descendingMap.isEmpty() ? Collections.EMPTY_MAP
                    : Collections.unmodifiableMap(endTmp.descendingMap);
            endTmp.immutable = true;
        }

        this.frozen = true;
    }

    // Only an empty set can be cloned.
    @Override
    public final Object clone() {
        // The new instance gets its own fresh map; entries of this one are never copied into it.
        ExtensibleMessage clone = new ExtensibleMessage();
        FieldMap endTmp = this.extensions;
        // Array entries are checked first, then overflow entries; the first entry found decides
        // the outcome.
        if (endTmp.entries.size() <= 0) {
            Iterator iterator = endTmp.getOverflowEntries().iterator();
            if (!iterator.hasNext()) {
                return clone;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            // A null key raises NullPointerException; any other key goes to Fail.unexpectedKey,
            // and null is returned if that call returns.
            if (entry.getKey() == null) {
                entry.getValue();
                throw new NullPointerException();
            }
            Fail.unexpectedKey();
            return null;
        }
        Map.Entry entry = endTmp.getEntryAt(0);
        if (entry.getKey() == null) {
            entry.getValue();
            throw new NullPointerException();
        }
        Fail.unexpectedKey();
        return null;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ExtensibleMessage)) {
            return false;
        }
        // Two instances are equal when their field maps are equal; frozen is not compared.
        return this.extensions.equals(((ExtensibleMessage)object).extensions);
    }

    @Override
    public final int hashCode() {
        // Hashes only the map, which keeps it consistent with equals.
        return extensions.hashCode();
    }

    /**
     * Leaves the map mutable and frozen false, unlike the int constructor.
     */
    public ExtensibleMessage() {
        this.extensions = FieldMap.create();
    }

}
