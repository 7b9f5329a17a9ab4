package unnamed;

import com.google.protobuf.AbstractMessageLite;
import java.util.List;

/** protobuf-lite AbstractMessageLite's static helpers as the generated messages call them. */
@SuppressWarnings("rawtypes")
public abstract class AbstractMessage extends AbstractMessageLite {
    /** Adds every value to list; a null value throws NullPointerException and adds none of them. */
    public static <T> void addAll(Iterable<T> values, List<? super T> list) {
        AbstractMessageLite.addAll(values, list);
    }

    /** Throws IllegalArgumentException unless value holds well-formed UTF-8. */
    public static void checkByteStringIsUtf8(ByteStringApi value) {
        if (!value.isValidUtf8()) {
            throw new IllegalArgumentException("Byte string is not UTF-8.");
        }
    }
}
