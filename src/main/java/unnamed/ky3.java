package unnamed;

import java.util.List;

/** protobuf-lite AbstractMessageLite.Builder.addAll: adds each value, refusing nulls. */
public final class ky3 {
    public static void d(Iterable values, List list) {
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException("Element at index " + list.size() + " is null.");
            }
            list.add(value);
        }
    }
}
