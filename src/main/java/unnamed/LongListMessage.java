/*
 * Protobuf-lite message with an optional int field and a repeated long field. dynamicMethod
 * answers the runtime's requests by code, creating instances, builders, the shared default
 * instance and a lazily built parser. New instances start with the shared immutable empty list.
 * addAllValues swaps it for a mutable copy before the first append. The int field's presence is
 * tracked separately from its value in bit 0 of bitField.
 */
package unnamed;

import java.util.List;

public final class LongListMessage extends GeneratedMessageBase {
    private static volatile LiteParser PARSER;
    private static final LongListMessage DEFAULT_INSTANCE = new LongListMessage();
    private int bitField;
    private int value;
    /**
     * Starts as the shared immutable empty list, so nothing may be added to it until it is
     * replaced with a mutable copy.
     */
    private LongList values = LongArrayList.EMPTY_LIST;
    static {
        registerDefaultInstance(LongListMessage.class, DEFAULT_INSTANCE);
    }

    public static LongListMessageBuilder newBuilder() {
        return (LongListMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Copies into a list with twice the current size as capacity (4 elements give room for 8), so
     * this instance never writes into a list it shares with others. LongListMessageBuilder.addAll
     * then appends the new elements.
     */
    public final void addAllValues(List list) {
        LongList current = this.values;
        if (!((AbstractProtobufList) current).isMutable) {
            LongArrayList longList = (LongArrayList) current;
            this.values = longList.mutableCopyWithCapacity(longList.size + longList.size);
        }
        LongListMessageBuilder.addAll(list, this.values);
    }


    @Override
    public final Object dynamicMethod(int i) {
        // Code 1 returns 1 as the memoized initialized state. Codes 3 to 7 give the message info,
        // a new instance, a new builder, the default instance and the parser. Code 2 and any other
        // code fall to default, where throw null throws a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new LongListMessage();
            case 4:
                return new LongListMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once the parser exists,
                // and the second read under the lock stops two threads from each creating one.
                LiteParser parser = PARSER;
                if (parser == null) {
                    synchronized (LongListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultLiteParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final boolean hasValue() {
        // setValue sets bit 0, so this stays false for a new message even though getValue already
        // returns 0.
        return (this.bitField & 1) != 0;
    }

    public final int getValue() {
        return this.value;
    }

    public final List getValuesList() {
        return this.values;
    }

    public final int getValuesCount() {
        return this.values.size();
    }

    public final long getValuesAt(int i) {
        // Assumes the list is a LongArrayList, which both the empty default and the mutable copy
        // are.
        return ((LongArrayList) this.values).getLong(i);
    }

    public final void setValue(int i) {
        this.bitField |= 1;
        this.value = i;
    }
}
