package unnamed;

import java.util.List;

/** The protobuf-lite Builder of LongListMessage: it edits a new instance. */
public final class LongListMessageBuilder {
    public final LongListMessage instance;

    public LongListMessageBuilder(LongListMessage defaultInstance) {
        this.instance = (LongListMessage) defaultInstance.dynamicMethod(4);
    }

    /** protobuf-lite AbstractMessageLite.Builder.addAll: adds each value, refusing nulls. */
    public static void addAll(Iterable values, List list) {
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException("Element at index " + list.size() + " is null.");
            }
            list.add(value);
        }
    }
}
