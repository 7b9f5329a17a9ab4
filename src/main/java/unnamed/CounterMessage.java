/*
 * Holds an optional int count and an optional long timestamp in a lite generated message, with
 * bitField0 recording which ones were set. One default instance, registered with the base class
 * when the class loads, backs newBuilder and dynamicMethod. dynamicMethod returns, by code, the
 * initialized flag, the message info, a new instance, a builder, the default instance or a lazily
 * built parser.
 */
package unnamed;

public final class CounterMessage extends GeneratedMessageBase {
    private static final CounterMessage DEFAULT_INSTANCE;
    /**
     * Bit 1 marks count as set and bit 2 marks timestamp; the setters only turn bits on.
     */
    private int bitField0;
    private int count;
    /**
     * Volatile so that the double-checked locking in dynamicMethod publishes a fully built parser
     * to other threads.
     */
    private static volatile LiteParser PARSER = null;
    private long timestamp = 0;

    static {
        CounterMessage counterMessage = new CounterMessage();
        DEFAULT_INSTANCE = counterMessage;
        GeneratedMessageBase.registerDefaultInstance(CounterMessage.class, counterMessage);
    }

    public static CounterMessageBuilder newBuilder() {
        return (CounterMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted down by one, so code 1 returns the flag and code 7 the parser; code 2
        // and any code outside 1 to 7 reach the default.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new CounterMessage();
            case 4:
                return new CounterMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                LiteParser parser = PARSER;
                if (parser == null) {
                    synchronized (CounterMessage.class) {
                        // Read again under the class lock so two threads racing here build only
                        // one parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultLiteParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // throw null raises a NullPointerException for any unhandled code.
                throw null;
        }
    }

    public final int getCount() {
        return this.count;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasCount() {
        // Tells an explicitly set zero from an unset field, since getCount returns 0 in both
        // cases.
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0 & 2) != 0;
    }

    public final void setCount(int count) {
        this.bitField0 |= 1;
        this.count = count;
    }

    public final void setTimestamp(long timestamp) {
        this.bitField0 |= 2;
        this.timestamp = timestamp;
    }
}
